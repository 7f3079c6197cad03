// Stand-in for AndroidX GridLayoutManager: accepted by RecyclerView, which stacks its rows.
package androidx.recyclerview.widget;

public class GridLayoutManager {
}
