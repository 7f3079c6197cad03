// Stands in for AppCompat's PanelFeatureState: one panel's feature id, menu and open flag.
package app.menu;

import menuview.MenuModel;

public class PanelState {
    public final int featureId;
    public final MenuModel menu;
    /**
     * Starts open, so the first notifyPanelClosed reaches the callback.
     */
    public boolean open = true;

    public PanelState(int featureId, MenuModel menu) {
        this.featureId = featureId;
        this.menu = menu;
    }
}
