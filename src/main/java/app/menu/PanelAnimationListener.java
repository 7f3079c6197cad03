/*
 * Finishes panel fade animations by type code: code 0 targets a PanelHost's panel, code 1 a
 * PanelDelegate, and any other code a PopupHost's panel. On start, codes 0 and 1 make the content
 * container visible. On end, the shown panels are left fully opaque, while the popup case hides
 * its container and then dismisses the popup window or refreshes insets.
 */
package app.menu;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import viewcompat.ViewHelper;

/**
 * Updates the panel views from animation callbacks.
 */
public final class PanelAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    /**
     * Codes other than 0 and 1 do nothing when the animation starts.
     */
    public final int type;

    public final Object data;

    public PanelAnimationListener(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void onStart() {
        switch (type) {
            case 0:
                final PanelHost host = (PanelHost)data;
                host.panel.contentContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                final PanelDelegate header = (PanelDelegate) data;
                header.contentContainer.setVisibility(View.VISIBLE);
                // Asking the parent to re-apply insets lets it lay out around the newly visible
                // container.
                if (header.contentContainer.getParent() instanceof View parent) {
                    ViewHelper.requestApplyInsets(parent);
                }
                break;
        }
    }

    @Override
    public void onEnd() {
        switch (type) {
            case 0:
                final PanelHost host = (PanelHost)data;
                // Leaves the content fully opaque, then unhooks and clears the finished animation
                // so that this listener gets no further callbacks from it.
                host.panel.contentContainer.setAlpha(1f);
                host.panel.fadeAnimation.setListener(null);
                host.panel.fadeAnimation = null;
                break;
            case 1:
                final PanelDelegate header = (PanelDelegate)data;
                header.contentContainer.setAlpha(1f);
                header.fadeAnimation.setListener(null);
                header.fadeAnimation = null;
                break;
            default:
                final PopupHost popup = (PopupHost)data;
                // Hide path: the container is removed from layout, and then the popup window is
                // dismissed or, when the panel is inline, the parent re-applies insets. After
                // that, the mode is cleared, the animation is released and the root view
                // re-applies insets.
                popup.panel.contentContainer.setVisibility(View.GONE);
                if (popup.panel.popupWindow != null) {
                    popup.panel.popupWindow.dismiss();
                } else if (popup.panel.contentContainer.getParent() instanceof View parent) {
                    ViewHelper.requestApplyInsets(parent);
                }

                popup.panel.contentContainer.clearMode();
                popup.panel.fadeAnimation.setListener(null);
                popup.panel.fadeAnimation = null;
                ViewHelper.requestApplyInsets(popup.panel.rootView);
                break;
        }
    }

}
