// Stands in for AppCompat's action-mode callback wrapper that fades the mode bar out.
package app.menu;

/**
 * The delegate is fixed at construction.
 */
public class PopupHost {
    public final PanelDelegate panel;

    public PopupHost(PanelDelegate panel) {
        this.panel = panel;
    }
}
