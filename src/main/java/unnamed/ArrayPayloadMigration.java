/*
 * Migration step that adds a payload_encoding text column to the events table, shared through the
 * single INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ArrayPayloadMigration implements DatabaseMigrations.MigrationStep {
    public static final ArrayPayloadMigration INSTANCE = new ArrayPayloadMigration();

    public ArrayPayloadMigration() {
        super();
    }

    @Override  // unnamed.DatabaseMigrations$MigrationStep
    public final void migrate(SQLiteDatabase database) {
        String schemaSql = DatabaseMigrations.schemaSql;
        // SQLite's ADD COLUMN leaves every existing row with NULL in the new column.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
