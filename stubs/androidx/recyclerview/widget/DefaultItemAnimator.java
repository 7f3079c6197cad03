// Stand-in for AndroidX DefaultItemAnimator: accepted by RecyclerView, which does not animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
