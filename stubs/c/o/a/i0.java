// Stand-in for androidx.fragment.app.FragmentPagerAdapter (shrunk name c.o.a.i0), on framework fragments.
// A page that goes has its fragment removed; when it comes back, g(position) makes it anew.
package c.o.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

public abstract class i0 extends c.e0.a.a {
    public final b0 manager;
    public FragmentTransaction transaction;
    public Fragment primary;

    public i0(b0 fm, int behaviour) {
        // The behaviour argument is ignored, whereas the library uses it to choose between
        // user-visible hints and max-lifecycle limits on pages that are not current.
        this.manager = fm;
    }

    /** The fragment of a page. */
    public abstract m g(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.fm.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = g(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.fm.beginTransaction();
        }
        // The library detaches the fragment here instead, which keeps it in the manager for
        // reattachment.
        transaction.remove((Fragment) object);
        if (object == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) {
            return;
        }
        if (primary != null) {
            primary.setMenuVisibility(false);
            primary.setUserVisibleHint(false);
        }
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
        primary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction t = transaction;
            transaction = null;
            t.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
