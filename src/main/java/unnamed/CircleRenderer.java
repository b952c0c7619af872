/*
 * Draws a circle highlight centred on a given point, with its size taken from a view target's
 * bounds. The radius is half the larger side, so a 120×80 target gives radius 60 and size 120. The
 * offset set through setOffset enlarges only the drawn radius, not the size that getSize reports.
 * While autoSize is true, updateTarget recomputes the radius from the new bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleRenderer implements HighlightShape {
  public boolean autoSize;
  public int radius;
  public int offset;

  public CircleRenderer(HighlightTarget target) {
    // The target must be a ViewTarget; any other HighlightTarget fails this cast with a
    // ClassCastException.
    Rect bounds = ((ViewTarget) target).getBounds();
    int maxDimension = Math.max(bounds.width(), bounds.height());
    this.radius = 200;
    this.autoSize = true;
    this.radius = maxDimension / 2;
  }

  @Override
  public void draw(Canvas canvas, Paint paint, int x, int y) {
    // A radius of zero or less draws nothing, even when an offset is set.
    if (this.radius > 0) {
      canvas.drawCircle((float)x, (float)y, (float)(this.radius + this.offset), paint);
    }

  }

  @Override
  public void setOffset(int value) {
    this.offset = value;
  }

  @Override
  public int getSize() {
    return this.radius * 2;
  }

  @Override
  public void updateTarget(HighlightTarget target) {

    if (this.autoSize) {
      Rect bounds = ((ViewTarget) target).getBounds();
      int maxDimension = Math.max(bounds.width(), bounds.height());
      this.radius = maxDimension / 2;
    }
  }
}
