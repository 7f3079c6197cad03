// Stand-in for a GMS queued service operation: the work comes from the subclass.
package services;

public abstract class PendingOperation {
    public abstract void perform();
}
