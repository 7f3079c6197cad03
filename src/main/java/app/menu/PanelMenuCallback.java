package app.menu;

import android.view.Window;

import menuview.MenuModel;
import menuview.PresenterCallback;
import widget.PanelCallback;

/**
 * Forwards the menu presenter events of a panel menu to its PanelDelegate.
 */
public final class PanelMenuCallback implements PresenterCallback, PanelCallback  {
    public final PanelDelegate owner;

    public PanelMenuCallback(PanelDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseMenu(MenuModel menuBuilder, boolean closeAll) {
        MenuModel rootMenu = menuBuilder.getRootMenu();
        // A submenu's root menu differs from the submenu itself, so a closing submenu resolves to
        // the panel that owns its root menu.
        boolean isSubMenuClosing = rootMenu != menuBuilder;
        MenuModel targetMenu = isSubMenuClosing ? rootMenu : menuBuilder;
        PanelState targetPanel = findPanelForMenu(targetMenu);

        // If no panel holds the menu, nothing is closed.
        if (targetPanel != null) {
            if (isSubMenuClosing) {
                // Continue closing the whole panel when a submenu is closed
                owner.notifyPanelClosed(targetPanel.featureId, targetPanel, rootMenu);
                // For a submenu the closeAll argument is ignored and the whole panel is always
                // closed.
                owner.closePanel(targetPanel, true);
            } else {
                owner.closePanel(targetPanel, closeAll);
            }
        }
    }

    private PanelState findPanelForMenu(MenuModel menu) {
        PanelState[] panels = owner.panels;
        // A null panel array is treated as empty, so the lookup returns null.
        int count = panels != null ? panels.length : 0;
        for (int i = 0; i < count; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == menu) {
                return panel;
            }
        }
        return null;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        // Only the root menu is reported to the window callback
        if (subMenu == subMenu.getRootMenu() && owner.isMenuEnabled) {
            Window.Callback callback = owner.window.getCallback();
            if (callback != null && !owner.isDestroyed) {
                // 108: feature id of the support action bar
                callback.onMenuOpened(108, subMenu);
            }
        }
        // This always returns true, even when no window callback is told.
        return true;
    }
}
