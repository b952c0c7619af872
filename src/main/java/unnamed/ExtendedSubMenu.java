package unnamed;

import android.view.SubMenu;

/**
 * A {@link android.view.SubMenu SubMenu} that is also an {@link ExtendedMenu}.
 */
public interface ExtendedSubMenu extends SubMenu, ExtendedMenu {
}
