// Stand-in for AppCompat CascadingMenuPopup's delayed submenu show: closes the deeper popup and opens the entry's submenu.
package menuview;

import app.menu.MultiDelegate;

public class SubmenuShowTask implements Runnable {
    private final MultiDelegate owner;
    private final PopupInfo next;
    private final MenuEntry entry;

    public SubmenuShowTask(MultiDelegate owner, PopupInfo next, MenuEntry entry, MenuModel menu, int flags) {
        this.owner = owner;
        this.next = next;
        this.entry = entry;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.value;
        int at = popup.showingMenus.indexOf(next);
        if (at >= 0) {
            popup.showingMenus.subList(at, popup.showingMenus.size()).clear();
        }
        // Pushes the submenu directly; AppCompat instead checks the item is enabled and calls
        // performItemAction with the flags.
        if (entry != null && entry.subMenu != null) {
            popup.showingMenus.add(new PopupInfo(entry.subMenu));
        }
    }
}
