package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fragments of an activity, or the child fragments of a fragment: runs transactions
 * that add, replace and remove them in their containers, moves each through the lifecycle of its
 * host and keeps the back stack that back and pop undo.
 */
public class FragmentManager {
    private static final String TAG = "FragmentManager";
    private static final String KEY_FRAGMENTS = "fragments";

    final FragmentHostActivity activity;
    /** The fragment whose children these are; null for the activity's own manager. */
    final ActivityFragment parent;
    final ArrayList<ActivityFragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable executor = this::executePendingTransactions;
    /** Listeners told after every change of the back stack; callers create the list when needed. */
    public ArrayList<BackStackListener> g;
    /** The fragments that outlive the recreation of their activity. */
    public final Retained v = new Retained();
    /** The state, one of ActivityFragment's, that the added fragments are moved to. */
    int state = ActivityFragment.INITIALIZING;
    boolean stateSaved;
    private boolean executing;

    FragmentManager(FragmentHostActivity activity, ActivityFragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /** The fragments that are kept across a recreation of the activity. */
    public static final class Retained {
        final ArrayList<ActivityFragment> fragments = new ArrayList<>();

        public final void b(ActivityFragment fragment) {
            if (!fragments.contains(fragment)) {
                fragments.add(fragment);
            }
        }
    }

    public final FragmentTransaction beginTransaction() {
        return new fd(this);
    }

    public final fd c() {
        return new fd(this);
    }

    public final FragmentTransaction startTransaction() {
        return beginTransaction();
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public final ActivityFragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        // Fragments taken off by a transaction on the back stack are still found.
        for (FragmentTransaction transaction : backStack) {
            for (FragmentTransaction.Op op : transaction.ops) {
                if (op.fragment != null && tag.equals(op.fragment.tag)) {
                    return op.fragment;
                }
            }
        }
        return null;
    }

    public final ActivityFragment v(String tag) {
        return findFragmentByTag(tag);
    }

    public final ActivityFragment findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    public final List<ActivityFragment> getFragments() {
        return new ArrayList<>(added);
    }

    public final List<ActivityFragment> getFragmentList() {
        return getFragments();
    }

    public final int getBackStackEntryCount() {
        return backStack.size();
    }

    public final int h() {
        return getBackStackEntryCount();
    }

    public final int getBackStackCount() {
        return getBackStackEntryCount();
    }

    /** Pops the top of the back stack once pending transactions have run. */
    public final void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public final void f() {
        popBackStack();
    }

    public final void popBack() {
        popBackStack();
    }

    /** Undoes the transaction on top of the back stack now; false when the stack is empty. */
    public final boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).undo();
        backStackChanged();
        return true;
    }

    /**
     * Undoes the entries above the one with this name (or, with a null name, this index), and that
     * one too when inclusive; with neither, the top entry, or all when inclusive. False when
     * nothing was popped.
     */
    final boolean popBackStackImmediate(String name, int id, boolean inclusive) {
        executePendingTransactions();
        int last = backStack.size() - 1;
        int index;
        if (name != null || id >= 0) {
            index = last;
            while (index >= 0 && (name != null ? !name.equals(backStack.get(index).name) : index != id)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if (inclusive) {
                index--;
            }
        } else {
            index = inclusive ? -1 : Math.max(last - 1, -1);
        }
        if (index >= last) {
            return false;
        }
        while (backStack.size() - 1 > index) {
            backStack.remove(backStack.size() - 1).undo();
        }
        backStackChanged();
        return true;
    }

    /** Runs the pop once pending transactions have run. */
    public final void y(PopBackStackState pop, boolean allowStateLoss) {
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        handler.post(pop::run);
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        if (pending.size() == 1) {
            handler.post(executor);
        }
    }

    /** Runs the committed transactions now. */
    public final boolean executePendingTransactions() {
        if (executing) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        boolean ran = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                FragmentTransaction transaction = pending.remove(0);
                transaction.run();
                ran = true;
                if (transaction.addToBackStack) {
                    backStack.add(transaction);
                    backStackChanged();
                }
            }
        } finally {
            executing = false;
        }
        handler.removeCallbacks(executor);
        return ran;
    }

    void runNow(FragmentTransaction transaction) {
        boolean wasExecuting = executing;
        executing = true;
        try {
            transaction.run();
        } finally {
            executing = wasExecuting;
        }
    }

    private void backStackChanged() {
        if (g != null) {
            for (BackStackListener listener : new ArrayList<>(g)) {
                listener.onBackStackChanged();
            }
        }
    }

    void addFragment(ActivityFragment fragment) {
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
        fragment.removing = false;
        fragment.added = true;
        moveToState(fragment, state);
    }

    /** Takes the fragment off; one kept by the back stack keeps its instance but loses its view. */
    void removeFragment(ActivityFragment fragment, boolean keep) {
        added.remove(fragment);
        fragment.removing = true;
        fragment.added = false;
        moveToState(fragment, keep ? Math.min(state, ActivityFragment.CREATED) : ActivityFragment.INITIALIZING);
    }

    void showFragment(ActivityFragment fragment, boolean show) {
        if (fragment.hidden == !show) {
            return;
        }
        fragment.hidden = !show;
        if (fragment.rootView != null) {
            fragment.rootView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        fragment.dispatchHiddenChanged(!show);
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }

    /** Moves every fragment here to the host's new state. */
    void dispatchState(int newState) {
        state = newState;
        if (newState >= ActivityFragment.STARTED) {
            stateSaved = false;
        }
        for (ActivityFragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, newState);
        }
        if (newState == ActivityFragment.INITIALIZING) {
            // Fragments only the back stack still holds end with their host too.
            for (FragmentTransaction transaction : backStack) {
                for (FragmentTransaction.Op op : transaction.ops) {
                    moveToState(op.fragment, newState);
                    for (ActivityFragment old : op.replaced) {
                        moveToState(old, newState);
                    }
                }
            }
        }
        if (newState >= ActivityFragment.STARTED && !pending.isEmpty()) {
            executePendingTransactions();
        }
    }

    void moveToState(ActivityFragment fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case ActivityFragment.INITIALIZING:
                    fragment.performAttach(this);
                    break;
                case ActivityFragment.CREATED:
                    fragment.performCreateView(LayoutInflater.from(activity), findContainer(fragment.containerId));
                    break;
                case ActivityFragment.VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
        }
        while (fragment.state > target) {
            switch (fragment.state) {
                case ActivityFragment.RESUMED:
                    fragment.performPause();
                    break;
                case ActivityFragment.STARTED:
                    fragment.performStop();
                    break;
                case ActivityFragment.VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDetach(v.fragments.contains(fragment) && activity.keepingRetained);
                    break;
            }
        }
    }

    ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent != null ? parent.rootView : activity.getWindow().getDecorView();
        return root == null ? null : (ViewGroup) root.findViewById(id);
    }

    /** Keeps the added fragments, except retained ones, as class names and their saved state. */
    Bundle saveState() {
        executePendingTransactions();
        stateSaved = true;
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (ActivityFragment fragment : added) {
            if (!v.fragments.contains(fragment)) {
                fragments.add(fragment.saveState());
            }
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList(KEY_FRAGMENTS, fragments);
        return state;
    }

    /** Brings back the retained fragments and re-creates the saved ones, before any is added anew. */
    void restoreState(Bundle state, List<ActivityFragment> retained) {
        if (retained != null) {
            for (ActivityFragment fragment : retained) {
                v.b(fragment);
                added.add(fragment);
            }
        }
        if (state == null) {
            return;
        }
        ArrayList<Bundle> fragments = state.getParcelableArrayList(KEY_FRAGMENTS);
        for (Bundle saved : fragments) {
            added.add(ActivityFragment.restore(saved, activity.getClassLoader()));
        }
    }

    void dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (ActivityFragment fragment : added) {
            if (fragment.showsMenu()) {
                fragment.onCreateOptionsMenu(menu, inflater);
                fragment.childFragments().dispatchCreateOptionsMenu(menu, inflater);
            }
        }
    }

    void dispatchPrepareOptionsMenu(Menu menu) {
        for (ActivityFragment fragment : added) {
            if (fragment.showsMenu()) {
                fragment.onPrepareOptionsMenu(menu);
                fragment.af(menu);
                fragment.childFragments().dispatchPrepareOptionsMenu(menu);
            }
        }
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (ActivityFragment fragment : new ArrayList<>(added)) {
            if (fragment.showsMenu() && (fragment.onOptionsItemSelected(item) || fragment.ag(item)
                    || fragment.childFragments().dispatchOptionsItemSelected(item))) {
                return true;
            }
        }
        return false;
    }
}
