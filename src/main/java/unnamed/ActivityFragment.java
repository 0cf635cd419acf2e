package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A part of an activity's screen with its own view and lifecycle, run by a {@link FragmentManager}.
 * Several names of a callback (onCreateView and X, …) are called one after the other, so a
 * subclass may override any of them; onCreate's three names run as one chain instead.
 */
public class ActivityFragment implements n {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    // Numbered as the framework's fragment states: callers compare with them (ActionModeCallback: 7 resumed).
    static final int STARTED = 5;
    static final int RESUMED = 7;

    private static final String KEY_CLASS = "class";
    private static final String KEY_TAG = "tag";
    private static final String KEY_CONTAINER = "container";
    private static final String KEY_ARGUMENTS = "arguments";
    private static final String KEY_HIDDEN = "hidden";
    private static final String KEY_STATE = "state";
    private static final String KEY_CHILDREN = "children";

    int state = INITIALIZING;
    int containerId;
    String tag;
    public Bundle arguments;
    Bundle savedState;
    private boolean created;
    boolean hasMenu;
    private boolean menuVisible = true;
    private final Lifecycle lifecycle = new Lifecycle();
    private LifecycleHolder viewLifecycle;
    /** Gets the view's lifecycle when the view is made, and null when it is destroyed. */
    public final x<LifecycleHolder> viewOwnerData = new x<>();
    private FragmentManager2 children;
    private final Map<String, ac> viewModels = new HashMap<>();
    private ActivityFragment targetFragment;
    public int requestCode;

    /** The manager this fragment is added to. */
    public FragmentManager2 A;
    /** Kept across recreation of the activity instead of being destroyed. */
    public boolean J;
    /** Set when J changed while the fragment was not attached. */
    public boolean K;
    /** Injects the child fragments of this one; set by this fragment's own injector. */
    public DispatchingInjector<Object> androidInjector;
    /** The fragment whose child this is, or null. */
    public ActivityFragment parentFragment;
    /** The view made by onCreateView while it exists, under each name callers read it by. */
    public View rootView;
    public View fragmentView;
    public View view;
    public boolean added;
    public boolean removing;
    public boolean hidden;
    /** Cleared by a pager for the pages it does not show. */
    public boolean userVisible = true;

    // Transitions run when a transaction puts this fragment's view in or takes it out.
    Object enterTransition;
    Object exitTransition;
    Object reenterTransition;
    Object returnTransition;
    private Object sharedElementEnterTransition;
    boolean allowEnterTransitionOverlap = true;
    boolean allowReturnTransitionOverlap = true;
    /** The view is held hidden until startPostponedEnterTransition. */
    private boolean postponed;
    // Kept for the shared-element transitions; transactions here play no shared elements yet.
    SharedElementCallbackBase enterSharedElementCallback;
    SharedElementCallbackBase exitSharedElementCallback;
    /** Values the view's show and hide effects keep; null until one is kept. */
    AnimationState animationInfo;

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    // Callbacks, in the order they run.

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    // j and onCreate2 hand on to onCreate, so a subclass's work before its super call runs before
    // its base class's onCreate.
    public void onCreate2(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void j(Bundle savedInstanceState) {
        onCreate2(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void Y(View view, Bundle savedInstanceState) {}

    public void onActivityCreated(Bundle savedInstanceState) {}

    public void p(Bundle savedInstanceState) {}

    public void onStart() {}

    public void q() {}

    public void onResume() {}

    public void ab() {}

    public void onPause() {}

    public void ac() {}

    public void onStop() {}

    public void s() {}

    public void onDestroyView() {}

    public void t() {}

    public void onDestroy() {}

    public void onDetach() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void r(Bundle outState) {}

    public void onHiddenChanged(boolean hidden) {}

    public void P(boolean hidden) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void S(int requestCode, int resultCode, Intent data) {}

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {}

    public void onPermissionResult(int requestCode, int[] grantResults) {}

    public void onPermissionsResult(int requestCode, int[] grantResults) {}

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}

    public void onPrepareOptionsMenu(Menu menu) {}

    public void af(Menu menu) {}

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public boolean ag(MenuItem item) {
        return false;
    }

    // Lifecycle steps the manager runs.

    void performAttach(FragmentManager manager) {
        A = (FragmentManager2) manager;
        parentFragment = manager.parent;
        onAttach(manager.activity);
        state = CREATED;
        if (!created) {
            created = true;
            lifecycle.setState(Lifecycle.CREATED);
            Bundle saved = savedState;
            if (saved != null && saved.getBundle(KEY_CHILDREN) != null) {
                childFragments().restoreState(saved.getBundle(KEY_CHILDREN), null);
            }
            j(saved);
        }
        if (children != null) {
            children.dispatchState(CREATED);
        }
    }

    void performCreateView(LayoutInflater inflater, ViewGroup container) {
        Bundle saved = savedState;
        View made = onCreateView(inflater, container, saved);
        if (made == null) {
            made = X(inflater, container, saved);
        }
        state = VIEW_CREATED;
        if (made != null) {
            setView(made);
            viewLifecycle = new LifecycleHolder();
            viewLifecycle.setState(Lifecycle.CREATED);
            if (container != null) {
                container.addView(made);
            }
            if (hidden) {
                made.setVisibility(View.GONE);
            }
            viewOwnerData.h(viewLifecycle);
            onViewCreated(made, saved);
            Y(made, saved);
            if (postponed) {
                made.setVisibility(View.INVISIBLE);
            }
        }
        onActivityCreated(saved);
        p(saved);
        savedState = null;
        if (children != null) {
            children.dispatchState(VIEW_CREATED);
        }
    }

    void performStart() {
        onStart();
        q();
        state = STARTED;
        lifecycle.setState(Lifecycle.STARTED);
        if (viewLifecycle != null) {
            viewLifecycle.setState(Lifecycle.STARTED);
        }
        if (children != null) {
            children.dispatchState(STARTED);
        }
    }

    void performResume() {
        onResume();
        ab();
        state = RESUMED;
        lifecycle.setState(Lifecycle.RESUMED);
        if (viewLifecycle != null) {
            viewLifecycle.setState(Lifecycle.RESUMED);
        }
        if (children != null) {
            children.dispatchState(RESUMED);
        }
    }

    void performPause() {
        if (children != null) {
            children.dispatchState(STARTED);
        }
        if (viewLifecycle != null) {
            viewLifecycle.setState(Lifecycle.STARTED);
        }
        lifecycle.setState(Lifecycle.STARTED);
        ac();
        onPause();
        state = STARTED;
    }

    void performStop() {
        if (children != null) {
            children.dispatchState(VIEW_CREATED);
        }
        if (viewLifecycle != null) {
            viewLifecycle.setState(Lifecycle.CREATED);
        }
        lifecycle.setState(Lifecycle.CREATED);
        s();
        onStop();
        state = VIEW_CREATED;
    }

    void performDestroyView() {
        if (children != null) {
            children.dispatchState(CREATED);
        }
        if (viewLifecycle != null) {
            viewLifecycle.setState(Lifecycle.DESTROYED);
            viewLifecycle = null;
            viewOwnerData.h(null);
        }
        t();
        onDestroyView();
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        setView(null);
        state = CREATED;
    }

    /** Destroys the fragment unless it is retained and its activity is being recreated. */
    void performDetach(boolean keep) {
        if (!keep) {
            if (children != null) {
                children.dispatchState(INITIALIZING);
            }
            lifecycle.setState(Lifecycle.DESTROYED);
            onDestroy();
            viewModels.clear();
        }
        onDetach();
        if (keep) {
            // The child manager belongs to the old activity; a new one comes with the next attach.
            children = null;
        }
        A = null;
        state = INITIALIZING;
    }

    private void setView(View newView) {
        rootView = newView;
        fragmentView = newView;
        view = newView;
    }

    /** The view, failing when the fragment has none (before onCreateView or after onDestroyView). */
    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /** Keeps the view that had focus, so it can take focus again once the view is shown. */
    final void setFocusedView(View focused) {
        if (animationInfo == null) {
            animationInfo = new AnimationState();
        }
        animationInfo.focusedView = focused;
    }

    /**
     * Marks the page a pager shows or lets go; the pages hear it through onHiddenChanged and P,
     * whose argument is true for the page now shown.
     */
    void setUserVisibleHint(boolean visible) {
        userVisible = visible;
        onHiddenChanged(visible);
        P(visible);
    }

    void dispatchHiddenChanged(boolean nowHidden) {
        onHiddenChanged(nowHidden);
        P(nowHidden);
    }

    boolean showsMenu() {
        return hasMenu && menuVisible && !hidden && rootView != null;
    }

    FragmentManager2 childFragments() {
        if (children == null) {
            children = new FragmentManager2(A.activity, this);
            children.state = Math.min(state, RESUMED);
        }
        return children;
    }

    Bundle saveState() {
        Bundle out = new Bundle();
        out.putString(KEY_CLASS, getClass().getName());
        out.putString(KEY_TAG, tag);
        out.putInt(KEY_CONTAINER, containerId);
        out.putBundle(KEY_ARGUMENTS, arguments);
        out.putBoolean(KEY_HIDDEN, hidden);
        Bundle state = new Bundle();
        onSaveInstanceState(state);
        r(state);
        if (children != null) {
            state.putBundle(KEY_CHILDREN, children.saveState());
        }
        out.putBundle(KEY_STATE, state);
        return out;
    }

    static ActivityFragment restore(Bundle saved, ClassLoader loader) {
        ActivityFragment fragment;
        try {
            fragment = (ActivityFragment) Class.forName(saved.getString(KEY_CLASS), true, loader)
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + saved.getString(KEY_CLASS), e);
        }
        fragment.tag = saved.getString(KEY_TAG);
        fragment.containerId = saved.getInt(KEY_CONTAINER);
        fragment.arguments = saved.getBundle(KEY_ARGUMENTS);
        fragment.hidden = saved.getBoolean(KEY_HIDDEN);
        fragment.savedState = saved.getBundle(KEY_STATE);
        fragment.added = true;
        return fragment;
    }

    public final void setEnterTransition(Object transition) {
        enterTransition = transition;
    }

    public final void setEnterEffect(Object transition) {
        setEnterTransition(transition);
    }

    public final void aj(Object transition) {
        setEnterTransition(transition);
    }

    /** The enter transition, which children watch to time their own work. */
    public final Object getOverlay() {
        return enterTransition;
    }

    public final void setExitTransition(Object transition) {
        exitTransition = transition;
    }

    public final void ak(Object transition) {
        setExitTransition(transition);
    }

    /** The transition of this fragment's view coming back when a pop takes off the one above. */
    public final void setRetainInstance(Object transition) {
        reenterTransition = transition;
    }

    public final void am(Object transition) {
        setRetainInstance(transition);
    }

    /** The transition of this fragment's view leaving when a pop takes it off. */
    public final void setReturnTransition(Object transition) {
        returnTransition = transition;
    }

    public final void ah(Object transition) {
        setReturnTransition(transition);
    }

    public final void setSharedEnterEffect(Object transition) {
        sharedElementEnterTransition = transition;
    }

    public final void an(Object transition) {
        setSharedEnterEffect(transition);
    }

    public final void showOverlay(Object transition) {
        setSharedEnterEffect(transition);
    }

    public final void setSharedTransition(Object transition) {
        setSharedEnterEffect(transition);
    }

    public final Object getSharedTransition() {
        return sharedElementEnterTransition;
    }

    /** With false, this fragment's enter waits for the exit of the fragment it replaces. */
    public final void setAllowEnterTransitionOverlap(boolean allow) {
        allowEnterTransitionOverlap = allow;
    }

    public final void setAllowEnterOverlap(boolean allow) {
        setAllowEnterTransitionOverlap(allow);
    }

    public final void ap(boolean allow) {
        setAllowEnterTransitionOverlap(allow);
    }

    /** With false, on a pop the reenter of the fragment below waits for this one's return. */
    public final void setAllowReturnTransitionOverlap(boolean allow) {
        allowReturnTransitionOverlap = allow;
    }

    public final void setAllowReturnOverlap(boolean allow) {
        setAllowReturnTransitionOverlap(allow);
    }

    public final void aq(boolean allow) {
        setAllowReturnTransitionOverlap(allow);
    }

    public final void setEnterSharedElementCallback(SharedElementCallbackBase callback) {
        enterSharedElementCallback = callback;
    }

    public final void aH(SharedElementCallbackBase callback) {
        setEnterSharedElementCallback(callback);
    }

    public final void setExitSharedElementCallback(SharedElementCallbackBase callback) {
        exitSharedElementCallback = callback;
    }

    /** Keeps the view hidden until startPostponedEnterTransition, e.g. until its images load. */
    public final void postponeEnterTransition() {
        postponed = true;
        if (rootView != null) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    public final void postponeTransition() {
        postponeEnterTransition();
    }

    public final void ar() {
        postponeEnterTransition();
    }

    public final void startPostponedEnterTransition() {
        if (!postponed) {
            return;
        }
        postponed = false;
        if (rootView != null && !hidden) {
            if (rootView.getParent() instanceof ViewGroup && enterTransition instanceof Transition) {
                TransitionManager.beginDelayedTransition((ViewGroup) rootView.getParent(), (Transition) enterTransition);
            }
            rootView.setVisibility(View.VISIBLE);
        }
    }

    // What fragments ask of their host.

    public final HostActivity getActivity() {
        return A == null ? null : (HostActivity) A.activity;
    }

    public final HostActivity activity() {
        return getActivity();
    }

    public final HostActivity getHostActivity() {
        return getActivity();
    }

    public final HostActivity requireActivity() {
        HostActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final HostActivity requireHostActivity() {
        return requireActivity();
    }

    public final HostActivity E() {
        return getActivity();
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context getFragmentContext() {
        return getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context requireFragmentContext() {
        return requireContext();
    }

    public final Context C() {
        return requireContext();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final Resources H() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String I(int resId) {
        return getString(resId);
    }

    public final FragmentManager2 getFragmentManager() {
        return A;
    }

    public final FragmentManager2 getParentFragmentManager() {
        if (A == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return A;
    }

    public final FragmentManager2 getParentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager2 K() {
        return getParentFragmentManager();
    }

    public final FragmentManager2 getChildFragmentManager() {
        if (A == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childFragments();
    }

    public final FragmentManager2 getChildManager() {
        return getChildFragmentManager();
    }

    public final FragmentManager2 L() {
        return getChildFragmentManager();
    }

    /** The lifecycle of the current view; only valid between onCreateView and onDestroyView. */
    public final LifecycleHolder getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when the fragment has no view");
        }
        return viewLifecycle;
    }

    public final LifecycleHolder getViewOwner() {
        return getViewLifecycleOwner();
    }

    public final LifecycleHolder u() {
        return getViewLifecycleOwner();
    }

    /** The view models of this fragment; they are cleared when it is destroyed. */
    public final Map<String, ac> getViewModelStore() {
        return viewModels;
    }

    public final Map<String, ac> getModelStore() {
        return viewModels;
    }

    public final Map<String, ac> getStoreOwner() {
        return viewModels;
    }

    public final Map<String, ac> getViewModelOwner() {
        return viewModels;
    }

    public final Map<String, ac> cb() {
        return viewModels;
    }

    /** The injector that sets this fragment's fields, through its parent screen or activity. */
    public Injector getInjector() {
        return new Injector(this);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        if (A != null && A.stateSaved) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        arguments = args;
    }

    public final void y(Bundle args) {
        setArguments(args);
    }

    public void setTargetFragment(ActivityFragment fragment, int requestCode) {
        targetFragment = fragment;
        this.requestCode = requestCode;
    }

    public final void A(ActivityFragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }

    public final ActivityFragment getTargetFragment() {
        return targetFragment;
    }

    public final boolean isAdded() {
        return A != null && added;
    }

    /** Whether this fragment adds items to the options menu while it is shown. */
    public final void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded() && !hidden) {
                A.activity.invalidateOptionsMenu();
            }
        }
    }

    /** Whether this fragment's menu items are shown; a subclass may hide those its base adds. */
    public final void setMenuVisibility(boolean visible) {
        if (this.menuVisible != visible) {
            this.menuVisible = visible;
            if (hasMenu && isAdded() && !hidden) {
                A.activity.invalidateOptionsMenu();
            }
        }
    }

    public final void N(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final void enableOptionsMenu(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public final void startActivityForResult(Intent intent, int requestCode) {
        FragmentHostActivity activity = requireActivity();
        activity.startActivityForResult(intent, activity.requestFor(this, requestCode));
    }

    /** The result comes back to this fragment's onRequestPermissionsResult. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        FragmentHostActivity activity = requireActivity();
        activity.requestPermissions(permissions, activity.requestFor(this, requestCode));
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
        S(requestCode, resultCode, data);
    }

    void dispatchPermissionsResult(int requestCode, int[] grantResults) {
        onRequestPermissionsResult(requestCode, grantResults);
        onPermissionResult(requestCode, grantResults);
        onPermissionsResult(requestCode, grantResults);
    }
}
