// Stand-in for AppCompat CascadingMenuPopup: the stack of showing submenu popups and the handler their shows are posted on.
package menuview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupInfo> showingMenus = new ArrayList<>();
}
