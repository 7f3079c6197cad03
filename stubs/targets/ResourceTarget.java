// Stand-in for Glide's CustomTarget: receives the decoded resource.
package targets;

public abstract class ResourceTarget {
    public abstract void onResourceReady(Object resource);
}
