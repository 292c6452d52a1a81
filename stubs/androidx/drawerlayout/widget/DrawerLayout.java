// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose layout_gravity="start" child is the drawer,
// GONE while closed and shown over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import c.b.a.h_2;

public class DrawerLayout extends FrameLayout {
    public h_2 listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer starts closed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == drawer()) child.setVisibility(View.GONE);
    }

    /** The child laid out at the start edge. */
    public View drawer() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(h_2 toggle) {
        listener = toggle;
    }

    /** Is the drawer open? */
    public boolean n(int gravity) {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    /**
     * Here and in b, gravity is ignored and a missing drawer just returns; androidx throws
     * IllegalArgumentException then, and slides the drawer rather than showing it at once.
     */
    public void openDrawer(int gravity) {
        View drawer = drawer();
        if (drawer == null || n(gravity)) return;
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        if (listener != null) listener.onDrawerOpened(drawer);
    }

    /** Closes the drawer. */
    public void b(int gravity) {
        View drawer = drawer();
        if (drawer == null || !n(gravity)) return;
        drawer.setVisibility(View.GONE);
        if (listener != null) listener.onDrawerClosed(drawer);
    }

    /** While open, a touch on the content outside the drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = drawer();
        if (drawer != null && n(Gravity.START) && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (event.getX() < drawer.getLeft() || event.getX() >= drawer.getRight())) {
            b(Gravity.START);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
