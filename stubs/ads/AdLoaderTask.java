// Stand-in for a GMS ad loader step: reports through the request that owns it.
package ads;

public class AdLoaderTask {
    public final AdRequestTask owner;

    public AdLoaderTask(AdRequestTask owner) {
        this.owner = owner;
    }
}
