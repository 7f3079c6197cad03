// Stand-in for an AppCompat panel-callback marker interface.
package widget;

public interface PanelCallback {
}
