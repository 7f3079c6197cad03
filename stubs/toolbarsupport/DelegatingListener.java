// Stand-in for AppCompat Toolbar's menu-click forwarder: points back at its Toolbar.
package toolbarsupport;

import widget.ItemClickListener;

public class DelegatingListener implements ItemClickListener {
    public final Object target;

    public DelegatingListener(Object target) {
        this.target = target;
    }
}
