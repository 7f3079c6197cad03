// Stand-in for a GMS deferred task: the work comes from the subclass.
package tasks;

public abstract class DeferredTask {
    public abstract void execute();
}
