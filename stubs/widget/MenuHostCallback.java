// Stand-in for an AppCompat menu-host marker interface.
package widget;

public interface MenuHostCallback {
}
