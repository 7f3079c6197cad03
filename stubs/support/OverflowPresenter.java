// Stand-in for AppCompat ActionMenuPresenter: tracks whether the overflow menu is showing.
package support;

public class OverflowPresenter {
    public boolean showing;

    public boolean isOverflowShowing() {
        return showing;
    }

    public boolean showOverflow() {
        if (showing) return false;
        showing = true;
        return true;
    }
}
