// Stand-in for AppCompat MenuBuilder: a menu that knows its root menu; it holds no items.
package menuview;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class MenuModel implements Menu {
    private final MenuModel root;

    public MenuModel(MenuModel root) {
        this.root = root;
    }

    public MenuModel getRootMenu() {
        return root != null ? root.getRootMenu() : this;
    }

    /**
     * Every add returns null and the menu stays empty, unlike MenuBuilder, which creates and
     * returns the new item.
     */
    public MenuItem add(CharSequence t) { return null; }
    public MenuItem add(int t) { return null; }
    public MenuItem add(int g, int i, int o, CharSequence t) { return null; }
    public MenuItem add(int g, int i, int o, int t) { return null; }
    public SubMenu addSubMenu(CharSequence t) { return null; }
    public SubMenu addSubMenu(int t) { return null; }
    public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
    public SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
    /**
     * Queries no activities and adds nothing, where MenuBuilder adds one item per matching
     * activity.
     */
    public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] r) {
        return 0;
    }
    public void removeItem(int id) { }
    public void removeGroup(int g) { }
    public void clear() { }
    public void setGroupCheckable(int g, boolean c, boolean e) { }
    public void setGroupVisible(int g, boolean v) { }
    public void setGroupEnabled(int g, boolean e) { }
    public boolean hasVisibleItems() { return false; }
    public MenuItem findItem(int id) { return null; }
    public int size() { return 0; }
    public MenuItem getItem(int i) { throw new IndexOutOfBoundsException(); }
    public void close() { }
    public boolean performShortcut(int k, KeyEvent e, int f) { return false; }
    public boolean isShortcutKey(int k, KeyEvent e) { return false; }
    public boolean performIdentifierAction(int id, int f) { return false; }
    public void setQwertyMode(boolean q) { }
}
