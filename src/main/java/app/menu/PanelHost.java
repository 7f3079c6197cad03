// Stands in for AppCompat's action-mode wrapper that fades the mode bar in.
package app.menu;

/**
 * The delegate is fixed at construction.
 */
public class PanelHost {
    public final PanelDelegate panel;

    public PanelHost(PanelDelegate panel) {
        this.panel = panel;
    }
}
