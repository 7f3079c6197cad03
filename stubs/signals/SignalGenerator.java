// Stand-in for the GMS signal generator: its ping reporter and request info, and the web view initialization it retries.
package signals;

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
}
