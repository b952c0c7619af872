/*
 * Shape with a size and a position, plus a helper that derives an offset from a scale.
 */
package unnamed;

public class PositionedShape extends ShapeBase {
  public static final int DEFAULT_MODE = 0;
  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0D));
  public float size;
  public float posX;
  public float posY;

  public static float computeOffset(float scale, float maxOffset, boolean flag) {
    // Without the flag the result is 1.5 times scale. With the flag, (1 − cos 45°) ≈ 0.293 of
    // maxOffset is added, so scale 2 and maxOffset 10 give about 5.93.
    return flag ? (float)((double)(scale * 1.5F) + (1.0D - COS_45_DEGREES) * (double)maxOffset) : scale * 1.5F;
  }

  public void moveTo(float x, float y) {
    throw null;
  }

  protected PositionedShape() {
    super(null);
  }
}
