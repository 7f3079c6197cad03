// Stand-in for AppCompat ActionMenuView: its click listener, menu callback and overflow presenter.
package androidx.appcompat.widget;

import menuview.MenuCallback;
import support.OverflowPresenter;
import widget.ItemClickListener;

public class ActionMenuView {
    public ItemClickListener onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;
    public OverflowPresenter presenter;
}
