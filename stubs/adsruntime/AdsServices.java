// Stand-in for the GMS runtime singleton: its error reporter writes to the log.
package adsruntime;

import android.util.Log;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
