package unnamed;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

/**
 * A {@link android.view.SubMenu SubMenu} that is also a {@link SupportMenu}.
 */
public interface ExtendedSubMenu extends SubMenu, SupportMenu {
}
