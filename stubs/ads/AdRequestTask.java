// Stand-in for a GMS ad request in flight: the listener told of its outcome.
package ads;

public class AdRequestTask {
    public final AdEventListener listener;

    public AdRequestTask(AdEventListener listener) {
        this.listener = listener;
    }
}
