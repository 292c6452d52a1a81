// Stand-in for androidx.viewpager.widget.ViewPager: pages side by side, one shown, swiped left/right.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewPager extends ViewGroup {

    /** Page change listener: a scrolled, b drag state (1 dragging, 0 idle), c page selected. */
    public interface i {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    public c.e0.a.a adapter;
    public int current;
    public int limit = 1;
    public final Map<Integer, Object> items = new HashMap<>();
    public final List<i> listeners = new ArrayList<>();
    public boolean firstLayout = true;
    public boolean inLayout;
    public boolean dragging;
    public float downX, downY;
    public final int touchSlop;
    public final int flingDistance;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        flingDistance = (int) (25 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(c.e0.a.a newAdapter) {
        if (adapter != null) {
            synchronized (adapter) {
                adapter.b = null;
            }
            adapter.startUpdate(this);
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
            }
            adapter.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            synchronized (adapter) {
                adapter.b = observer;
            }
        }
        update();
    }

    public c.e0.a.a getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        w(item, false);
    }

    /** setCurrentItem(item, smoothScroll); the move is immediate either way. */
    public void w(int item, boolean smoothScroll) {
        if (adapter == null || adapter.c() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != current;
        current = item;
        update();
        if (changed) {
            for (i l : new ArrayList<>(listeners)) {
                l.c(item);
            }
        }
    }

    public void setOffscreenPageLimit(int pages) {
        pages = Math.max(1, pages);
        if (pages != limit) {
            limit = pages;
            update();
        }
    }

    /** addOnPageChangeListener. */
    public void b(i listener) {
        listeners.add(listener);
    }

    void update() {
        if (!firstLayout) {
            populate();
            scrollTo(current * getWidth(), 0);
        }
        requestLayout();
    }

    void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        boolean started = false;
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (adapter.d(e.getValue()) == -1) {
                continue;
            }
            if (!started) {
                adapter.startUpdate(this);
                started = true;
            }
            adapter.destroyItem(this, e.getKey(), e.getValue());
            it.remove();
        }
        if (started) {
            adapter.finishUpdate(this);
        }
        if (adapter.c() > 0 && current >= adapter.c()) {
            current = adapter.c() - 1;
        }
        update();
    }

    /** Instantiates the current page and its neighbours within the limit, destroys the others. */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        int lo = current - limit;
        int hi = Math.min(count - 1, current + limit);
        adapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (e.getKey() < lo || e.getKey() > hi) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        for (int p = Math.max(0, lo); p <= hi; p++) {
            if (!items.containsKey(p)) {
                items.put(p, adapter.instantiateItem(this, p));
            }
        }
        Object primary = items.get(current);
        if (primary != null) {
            adapter.setPrimaryItem(this, current, primary);
        }
        adapter.finishUpdate(this);
    }

    /** The page position a child view belongs to, or -1. */
    int positionOf(View child) {
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            if (adapter.isViewFromObject(child, e.getValue())) {
                return e.getKey();
            }
        }
        return -1;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (inLayout) {
            // pages added while populating from onMeasure are measured there
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        inLayout = true;
        try {
            populate();
        } finally {
            inLayout = false;
        }
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            int position = positionOf(child);
            if (position >= 0) {
                // Each page is exactly the pager's width with no margin; androidx sizes pages by
                // the adapter's page width and the page margin.
                child.layout(position * width, 0, (position + 1) * width, b - t);
            }
        }
        firstLayout = false;
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0) {
            for (i listener : new ArrayList<>(listeners)) {
                listener.a(l / width, (l % width) / (float) width, l % width);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            // Drag starts without checking whether a child can scroll horizontally, which androidx
            // checks first.
            startDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.c() == 0) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(ev);
                }
                if (dragging) {
                    int max = (adapter.c() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, (int) (current * getWidth() - dx))), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int target = current;
                    // Only distance decides, 25 dp or more moving one page; androidx also needs
                    // enough fling velocity, and otherwise settles on whichever page is mostly
                    // shown.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) >= flingDistance) {
                        target = dx < 0 ? current + 1 : current - 1;
                    }
                    w(target, true);
                    scrollTo(current * getWidth(), 0);
                    // The state goes from dragging straight to idle; androidx reports settling in
                    // between while it animates.
                    for (i l : new ArrayList<>(listeners)) {
                        l.b(0);
                    }
                }
                break;
        }
        return true;
    }

    void startDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // Any move past the slop that is more horizontal than vertical counts; androidx needs the
        // horizontal distance to exceed twice the vertical.
        if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            for (i l : new ArrayList<>(listeners)) {
                l.b(1);
            }
        }
    }
}
