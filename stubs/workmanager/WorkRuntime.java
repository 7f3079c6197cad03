// Stand-in for WorkManager WorkManagerImpl: one per process, with the work specs stored by id.
package workmanager;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.WorkDefinition;

public class WorkRuntime {
    private static final WorkRuntime INSTANCE = new WorkRuntime();
    public final Store database = new Store();

    /**
     * Ignores the context and returns one shared instance; real WorkManager may use the context to
     * initialize itself.
     */
    public static WorkRuntime getInstance(Context context) {
        return INSTANCE;
    }

    public static class Store {
        public final Map<String, WorkDefinition> specs = new ConcurrentHashMap<>();

        public Store workSpecDao() {
            return this;
        }

        public WorkDefinition getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
