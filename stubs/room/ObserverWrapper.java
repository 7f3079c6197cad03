// Stand-in for Room InvalidationTracker.ObserverWrapper.
package room;

public class ObserverWrapper {
}
