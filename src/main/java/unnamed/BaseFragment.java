package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The app's fragment base. While attached it holds the host's context, the launch arguments and
 * the fragment's own service bindings, whose lookups go on to the host activity's. Subclasses
 * register what they offer in onInitialize, which runs at the start of onCreate.
 */
public abstract class BaseFragment extends Fragment {
    /** The fragment's view, from onViewCreated until onDestroyView. */
    public View rootView;
    /** The host's context while attached. */
    public EditorContext context;
    public EditorContext hostContext;
    public EditorContext visualContext;
    public FragmentHost host;
    /** The manager the fragment was added with, while attached. */
    public FragmentManager fragmentManager;
    /** The launch arguments, read when attached. */
    public Bundle arguments;
    public Bundle fragmentArguments;
    public final ServiceLocator binder = new ServiceLocator(this);
    public final Lifecycle lifecycle = getLifecycle();
    /** What the fragment's logged interactions are attributed to: its binder, which holds its screen. */
    public final Object analyticsSource = binder;

    @Override
    public void onAttach(Context attachedTo) {
        super.onAttach(attachedTo);
        context = new EditorContext(attachedTo);
        hostContext = context;
        visualContext = context;
        arguments = getArguments();
        fragmentArguments = arguments;
        fragmentManager = getFragmentManager();
        host = new FragmentHost(attachedTo, new unnamed.FragmentManager(fragmentManager));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        fragmentManager = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onInitialize(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** Called first in onCreate; subclasses register their bindings here. */
    protected void onInitialize(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * Once the view, the host and the child fragments' views exist: the saved state first, then
     * the views.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onRestoreState(savedInstanceState);
        onViewReady();
    }

    /** Reads back what onSaveInstanceState wrote; the bundle is null on a fresh start. */
    public void onRestoreState(Bundle savedInstanceState) {
    }

    /** Called once the fragment's view exists, after onRestoreState. */
    public void onViewReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public final HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    public final HostActivity hostActivity() {
        return getHostActivity();
    }

    public final Context getHostContext() {
        return context;
    }

    public final Resources getHostResources() {
        return getResources();
    }

    public final Resources resources() {
        return getResources();
    }

    /** Rewritten getChildFragmentManager. */
    public final FragmentManager childFragments() {
        return getChildFragmentManager();
    }

    /** Rewritten getString(resId). */
    public final String getStringResource(int resId) {
        return getString(resId);
    }

    /** Rewritten getString(resId, formatArgs). */
    public final String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** True while the fragment keeps back presses to itself; none does by default. */
    public boolean isEnabled() {
        return false;
    }
}
