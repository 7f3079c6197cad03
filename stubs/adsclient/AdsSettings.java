// Stand-in for the GMS flag store: a flag's override, or its default.
package adsclient;

import com.google.android.gms.internal.ads.f7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public final Map<f7, Object> overrides = new ConcurrentHashMap<>();

        public Object getValue(f7 flag) {
            return overrides.getOrDefault(flag, flag.defaultValue);
        }
    }
}
