// Stand-in for the GMS signal generator: its ping reporter and request info, and the web view initialization it retries.
package signals;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final List<Map<String, Object>> reporter = new CopyOnWriteArrayList<>();
    public final Map<String, Object> requestInfo;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    private final Runnable initializer;

    public SignalGenerator(Map<String, Object> requestInfo, Runnable initializer) {
        this.requestInfo = requestInfo;
        this.initializer = initializer;
    }

    public void retryInitialization() {
        initializer.run();
    }

    // Adds one event to the reporter (a List of Maps): the request info, then the action, then the pairs.
    @SuppressWarnings("unchecked")
    public static void addEvent(Object reporter, Object requestInfo, String action, Pair... params) {
        Map<String, Object> event = new LinkedHashMap<>((Map<String, Object>) requestInfo);
        event.put("action", action);
        for (Pair p : params) {
            event.put((String) p.first, p.second);
        }
        ((List<Map<String, Object>>) reporter).add(event);
    }
}
