// Stand-in for AppCompat Toolbar: its menu view and its menu host's providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public ActionMenuView menuView;
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
