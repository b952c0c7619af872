package unnamed;

/**
 * A screen of the delete device flow; its pages (intro, warning, reason, confirm) are fragments
 * whose buttons the screen handles.
 */
public interface DeleteScreen extends android.view.View.OnClickListener, DeleteDeviceCallback {
}
