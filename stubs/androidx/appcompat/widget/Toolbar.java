// Stand-in for AppCompat Toolbar: its menu view and its menu host's providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public ActionMenuView h;
    public final MenuHost N = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<Object> j = new CopyOnWriteArrayList<>();
    }
}
