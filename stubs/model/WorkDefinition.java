// Stand-in for WorkManager WorkSpec: the id of a work item and its charging constraint.
package model;

public class WorkDefinition {
    public final String id;
    public final boolean requiresCharging;

    public WorkDefinition(String id, boolean requiresCharging) {
        this.id = id;
        this.requiresCharging = requiresCharging;
    }
}
