// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: orientation (0 horizontal, 1 vertical) and reverse order.
package androidx.recyclerview.widget;

/**
 * The constructor drops AndroidX's Context argument and only stores both values.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
