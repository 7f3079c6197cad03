// Stand-in for WorkManager Data: the input values by key.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    public final Map<String, Object> values = new HashMap<>();
}
