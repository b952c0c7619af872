package unnamed;

/**
 * What DeleteDeviceFragment requires of its host activity: it is told when the page enters
 * delete mode.
 */
public interface DeleteDeviceController {
    void setDeleteMode(boolean deleteMode);
}
