// Stand-in for AppCompat DropDownListView: drawable state updates wait while a callback is pending.
package support;

import android.content.Context;
import android.widget.ListView;

public class StatefulListView extends ListView {
    public Runnable pendingCallback;

    public StatefulListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (pendingCallback == null) super.drawableStateChanged();
    }
}
