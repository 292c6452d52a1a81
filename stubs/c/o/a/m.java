// Stand-in for the support-library Fragment (shrunk name c.o.a.m), built on the framework android.app.Fragment.
package c.o.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("deprecation")
public class m extends Fragment {
    /** The arguments bundle. */
    public Bundle s;
    /** Set by subclasses when their W() (onDestroy) ran. */
    public boolean P;
    /** True while the fragment is hidden. */
    public boolean L;
    /** The child fragment manager, set on attach. */
    public b0 E;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        E = new b0(getChildFragmentManager());
        if (s == null) s = getArguments();
        N(context);
    }

    public void N(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Q(savedInstanceState);
    }

    public void Q(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        W();
    }

    public void W() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        L = hidden;
    }

    public p i() {
        return (p) getActivity();
    }

    public Context m() {
        return getContext();
    }

    public Context s0() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public Resources A() {
        return getResources();
    }

    public String E(int resId) {
        return getString(resId);
    }

    public void G0(Intent intent) {
        startActivity(intent);
    }

    public void y0(Bundle args) {
        setArguments(args);
        s = args;
    }

    public b0 l() {
        // This is null before onAttach, whereas the library's child-manager getter throws when the
        // fragment is not attached.
        return E;
    }
}
