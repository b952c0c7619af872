package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.util.Comparator;

/**
 * Orders cameras for the plan screen: the user's own cameras first, then the ones shared with
 * the user, each group by name (case-insensitive).
 */
public class CameraOwnershipComparator implements Comparator<Camera> {
    public final User user;

    public CameraOwnershipComparator(User user) {
        this.user = user;
    }

    @Override
    public int compare(Camera first, Camera second) {
        boolean firstOwned = user.isOwnerOf(first);
        boolean secondOwned = user.isOwnerOf(second);
        if (firstOwned != secondOwned) {
            // Owned cameras sort before shared ones, whatever their names.
            return firstOwned ? -1 : 1;
        }
        // A null name sorts as empty, before any named camera in its group. For example, an owned
        // "Porch" comes before a shared "Attic".
        String firstName = first.getName() != null ? first.getName() : "";
        String secondName = second.getName() != null ? second.getName() : "";
        return firstName.compareToIgnoreCase(secondName);
    }
}
