package unnamed;

/**
 * Draws a texture, transformed by the given 4x4 texture matrix, to the current surface.
 */
public interface TextureDrawer {
  /**
   * texMatrix holds the 16 values of the 4x4 matrix.
   */
  void draw(int textureId, float[] texMatrix);
}
