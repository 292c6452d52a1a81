// Stand-in for androidx.viewpager.widget.PagerAdapter (shrunk name c.e0.a.a).
package c.e0.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class a {
    /** Observers registered by others. */
    public final DataSetObservable a_4 = new DataSetObservable();
    /** The observer of the ViewPager this adapter is set on. */
    public DataSetObserver b;

    /** Page count. */
    public abstract int c();

    /** Position of a page object: -1 unchanged (default), -2 gone. */
    public int d(Object object) {
        return -1;
    }

    public void startUpdate(ViewGroup container) {
    }

    /**
     * This is abstract here, whereas the library gives a default that throws
     * UnsupportedOperationException when not overridden.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
