/*
 * Wraps a PopupMenu: callers inflate menu resources into menu, set itemClickListener, then call
 * show, which installs a handler that forwards each clicked item to that listener.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * A popup menu anchored to a view. Items are inflated into menu; itemClickListener receives the
 * clicks once the popup is shown.
 */
public class MenuPopup {
    public final PopupMenu popupMenu;
    public final Menu menu;
    public ItemClickListener itemClickListener;

    public MenuPopup(Context context, View anchor, int gravity) {
        popupMenu = new PopupMenu(context, anchor, gravity);
        menu = popupMenu.getMenu();
    }

    public void inflate(int menuRes) {
        popupMenu.getMenuInflater().inflate(menuRes, menu);
    }

    public void show() {
        // The handler reads itemClickListener at click time, so the listener may be set or
        // replaced after show; with none set, clicks return false and stay unhandled.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return itemClickListener != null && itemClickListener.onMenuItemClick(item);
            }
        });
        popupMenu.show();
    }

    public void dismiss() {
        popupMenu.dismiss();
    }

    public interface ItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
