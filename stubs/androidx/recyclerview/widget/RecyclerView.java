// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling list that makes and binds one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        bindAll();
    }

    public void setAdapter(Adapter newAdapter) {
        adapter = newAdapter;
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void bindAll() {
        list.removeAllViews();
        boolean reverse = false;
        // Any other layout manager leaves items stacked vertically; androidx lets it lay them out.
        if (layoutManager instanceof LinearLayoutManager) {
            list.setOrientation(((LinearLayoutManager) layoutManager).orientation);
            reverse = ((LinearLayoutManager) layoutManager).reverseLayout;
        }
        if (adapter == null) return;
        // Makes and binds a holder for every item at once, never recycling; androidx binds only
        // those on screen and reuses holders.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView, reverse ? 0 : list.getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
