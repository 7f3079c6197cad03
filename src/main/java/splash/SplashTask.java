/*
 * Holds the splash screen, typed as Object, for a task that receives it later.
 */
package splash;

import com.draladex.photoframes.SplashScreen;

public final class SplashTask {
    public final Object activity;

    public SplashTask(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }
}
