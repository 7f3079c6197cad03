// Stand-in for AppCompat MenuItemImpl: an item whose submenu a cascading popup opens.
package menuview;

public class MenuEntry {
    public final MenuModel subMenu;

    public MenuEntry(MenuModel subMenu) {
        this.subMenu = subMenu;
    }
}
