// Stand-in for the GMS runtime singleton: its error reporter keeps what was reported.
package adsruntime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public final List<String> reports = new CopyOnWriteArrayList<>();

        public void report(String where, Throwable error) {
            reports.add(where + ": " + error);
        }
    }
}
