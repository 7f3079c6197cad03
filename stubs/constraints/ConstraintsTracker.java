// Stand-in for WorkManager WorkConstraintsTracker: checks the tracked specs' charging constraint.
package constraints;

import android.content.Context;
import android.os.BatteryManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import model.WorkDefinition;

public class ConstraintsTracker {
    private final Context context;
    private final List<WorkDefinition> specs = new ArrayList<>();

    /**
     * The executor and callback are ignored, so, unlike WorkManager's tracker, no constraint
     * change is ever reported.
     */
    public ConstraintsTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
        this.context = context;
    }

    public void replace(Collection<WorkDefinition> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean areAllConstraintsMet(String id) {
        boolean charging = context.getSystemService(BatteryManager.class).isCharging();
        return specs.stream().noneMatch(s -> s.id.equals(id) && s.requiresCharging && !charging);
    }
}
