// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo: one showing popup and its menu.
package menuview;

public class PopupInfo {
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
