/*
 * Maps a cursor to a TimeRange by moving to its next row and pairing that row's first column, read
 * as a long, with the stored rowId.
 */
package unnamed;

import android.database.Cursor;

public final class LongCursorMapper implements EventStore.Function {

  public final long rowId;

  public LongCursorMapper(long rowId) {
    this.rowId = rowId;
  }

  @Override
  public final Object map(Object t) {
    long row = this.rowId;
    Cursor cursor = (Cursor) t;
    cursor.moveToNext();
    long id = cursor.getLong(0);
    return new TimeRange(id, row);
  }
}
