/*
 * Robolectric tests of the panel fade listener and the panel menu callback, around a PanelDelegate
 * wired by hand into a real activity window. The instance initializer places the content container
 * inside a root layout and replaces the window callback with a recording proxy. This lets tests
 * assert which panel events reach the callback and for which menu. Each fade runs a 100 ms alpha
 * animation with a PanelAnimationListener, then advances the looper one second so the listener's
 * end handling has run.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import menuview.MenuModel;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelCallbacksTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final PanelDelegate delegate = new PanelDelegate();

    {
        // The container gets one child so the popup case can show it being emptied.
        FrameLayout root = new FrameLayout(activity);
        delegate.contentContainer = new PanelDelegate.ContextBar(activity);
        delegate.contentContainer.addView(new View(activity));
        root.addView(delegate.contentContainer);
        activity.setContentView(root);
        delegate.rootView = root;
        delegate.window = activity.getWindow();
        // Records the panel events the window callback gets, with the menu they name.
        delegate.window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().matches("onMenuOpened|onPanelClosed")) {
                        calls.add(method.getName() + args[0] + "/" + args[1].hashCode());
                    }
                    // Boolean methods must return a primitive, so the proxy answers false there
                    // and null for every other method.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
    }

    /**
     * Stores the animation in fadeAnimation as the delegate would, so the tests can check that the
     * listener cleared it.
     */
    private void fade(float alpha, int type, Object holder) {
        delegate.fadeAnimation = delegate.contentContainer.animate().alpha(alpha).setDuration(100)
                .setListener(new PanelAnimationListener(type, holder));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void animationShowsFadesAndClosesPanel() {
        // Type 0 with a PanelHost makes a hidden container visible and restores full alpha, even
        // though the fade aimed at 0.5.
        delegate.contentContainer.setVisibility(View.GONE);
        fade(0.5f, 0, new PanelHost(delegate));
        assertEquals(View.VISIBLE, delegate.contentContainer.getVisibility());
        assertEquals(1f, delegate.contentContainer.getAlpha(), 0f);
        assertNull(delegate.fadeAnimation);

        delegate.contentContainer.setVisibility(View.GONE);
        // Type 1 with the delegate itself as holder also makes the container visible.
        fade(0.5f, 1, delegate);
        assertEquals(View.VISIBLE, delegate.contentContainer.getVisibility());

        // Type 2 with a PopupHost hides the container, dismisses the showing popup and removes the
        // container's children.
        delegate.popupWindow = new PopupWindow(new View(activity), 10, 10);
        delegate.popupWindow.showAtLocation(delegate.rootView, Gravity.TOP, 0, 0);
        fade(0f, 2, new PopupHost(delegate));
        assertEquals(View.GONE, delegate.contentContainer.getVisibility());
        assertFalse(delegate.popupWindow.isShowing());
        assertEquals(0, delegate.contentContainer.getChildCount());
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void menuCallbackFindsPanelByMenu() {
        MenuModel root = new MenuModel(null);
        PanelState panel = new PanelState(0, root);
        delegate.panels = new PanelState[] {null, panel};
        PanelMenuCallback callback = new PanelMenuCallback(delegate);
        // The record expected when panel 0 closes with root as its menu.
        String closed = "onPanelClosed0/" + root.hashCode();

        // A menu that belongs to no panel leaves the panel open and records nothing.
        callback.onCloseMenu(new MenuModel(null), true);
        assertTrue(panel.open);
        // Closing root with false closes the panel and records it; the call with true adds no
        // record, and open is reset only to set up the next case.
        callback.onCloseMenu(root, false);
        assertFalse(panel.open);
        panel.open = true;
        callback.onCloseMenu(root, true);
        panel.open = true;
        // A closing submenu closes its root menu's panel, telling the callback once.
        callback.onCloseMenu(new MenuModel(root), false);
        assertFalse(panel.open);
        assertEquals(List.of(closed, closed), calls);

        calls.clear();
        // With the menu enabled, a menu with a parent is accepted without a record, and root
        // records onMenuOpened with 108. Once destroyed, nothing more is recorded, though true is
        // still returned.
        delegate.isMenuEnabled = true;
        assertTrue(callback.onOpenSubMenu(new MenuModel(root)));
        assertTrue(callback.onOpenSubMenu(root));
        delegate.isDestroyed = true;
        assertTrue(callback.onOpenSubMenu(root));
        assertEquals(List.of("onMenuOpened108/" + root.hashCode()), calls);
    }
}
