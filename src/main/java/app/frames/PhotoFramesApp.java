/*
 * Application base whose static flag records whether an activity is resumed.
 */
package app.frames;

import android.app.Application;

public abstract class PhotoFramesApp extends Application {

    public static boolean isInForeground;

}
