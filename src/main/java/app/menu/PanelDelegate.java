// Stands in for AppCompat's AppCompatDelegateImpl: the panels, the action-mode bar and its fade.
package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import menuview.MenuModel;

public class PanelDelegate {
    public PanelState[] panels;
    public boolean isMenuEnabled;
    public Window window;
    public boolean isDestroyed;
    public ContextBar contentContainer;
    public ViewPropertyAnimator fadeAnimation;
    public PopupWindow popupWindow;
    public View rootView;

    // Tells the window callback once, while the panel is still open.
    public void notifyPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        Window.Callback callback = window.getCallback();
        // Clearing open before the callback makes later calls return early, so the callback fires
        // once. If the delegate is destroyed or has no callback, no one is told.
        if (panel.open && callback != null && !isDestroyed) {
            panel.open = false;
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean notify) {
        if (notify) notifyPanelClosed(panel.featureId, panel, panel.menu);
        // Runs even when notify is false, so a panel closed silently never notifies later.
        panel.open = false;
    }

    // Stands in for AppCompat's ActionBarContextView: clearing the mode drops its views.
    public static class ContextBar extends FrameLayout {
        public ContextBar(Context context) {
            super(context);
        }

        public void clearMode() {
            removeAllViews();
        }
    }
}
