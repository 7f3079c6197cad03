// Stand-in for AndroidX DefaultItemAnimator: accepted by RecyclerView, which does not animate.
package Z;

public class k_2 {
}
