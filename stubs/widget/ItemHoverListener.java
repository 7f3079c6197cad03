// Stand-in for AppCompat MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import menuview.MenuEntry;
import menuview.MenuModel;

public interface ItemHoverListener {
    void scheduleMenuShow(MenuModel menu, MenuEntry item);

    void cancelMenuCallbacks(MenuModel menu, MenuItem item);
}
