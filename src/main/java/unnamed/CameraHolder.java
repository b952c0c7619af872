/*
 * Pairs a camera with a changeable selection flag, which starts unselected.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;

public class CameraHolder {
  public Camera camera;
  public boolean selected = false;

  public CameraHolder(Camera camera) {
    this.camera = camera;
  }
}
