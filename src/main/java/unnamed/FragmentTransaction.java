package unnamed;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adds, replaces, removes, hides and shows fragments of one {@link FragmentManager} as one step,
 * which the back stack can undo when it was added to it.
 */
public class FragmentTransaction {
    static final int ADD = 1;
    static final int REPLACE = 2;
    static final int REMOVE = 3;
    static final int HIDE = 4;
    static final int SHOW = 5;

    static final class Op {
        final int cmd;
        final ActivityFragment fragment;
        /** The fragments a replace took off, so undoing it can put them back. */
        final ArrayList<ActivityFragment> replaced = new ArrayList<>();

        Op(int cmd, ActivityFragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;
    private boolean committed;
    public ArrayList<String> sharedElementSourceNames;
    public ArrayList<String> sharedElementTargetNames;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(int cmd, int containerId, ActivityFragment fragment, String tag) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was "
                        + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerId != 0) {
            fragment.containerId = containerId;
        }
        ops.add(new Op(cmd, fragment));
        return this;
    }

    /** Adds a fragment with no view in a container, such as a dialog or a data holder. */
    public final FragmentTransaction add(ActivityFragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    public final FragmentTransaction o(ActivityFragment fragment, String tag) {
        return add(fragment, tag);
    }

    /** Adds a fragment whose view goes into the container with this id. */
    public final FragmentTransaction add(int containerId, ActivityFragment fragment, String tag) {
        return op(ADD, containerId, fragment, tag);
    }

    public final FragmentTransaction n(int containerId, ActivityFragment fragment, String tag) {
        return add(containerId, fragment, tag);
    }

    /** Takes off every fragment in the container and adds this one there. */
    public final FragmentTransaction replace(int containerId, ActivityFragment fragment, String tag) {
        return op(REPLACE, containerId, fragment, tag);
    }

    public final FragmentTransaction replace(int containerId, ActivityFragment fragment) {
        return replace(containerId, fragment, null);
    }

    public final FragmentTransaction replaceWithTag(int containerId, ActivityFragment fragment, String tag) {
        return replace(containerId, fragment, tag);
    }

    public final FragmentTransaction r(int containerId, ActivityFragment fragment, String tag) {
        return replace(containerId, fragment, tag);
    }

    public final FragmentTransaction remove(ActivityFragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public final FragmentTransaction hide(ActivityFragment fragment) {
        return op(HIDE, 0, fragment, null);
    }

    public final FragmentTransaction show(ActivityFragment fragment) {
        return op(SHOW, 0, fragment, null);
    }

    public final FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public final FragmentTransaction p(String name) {
        return addToBackStack(name);
    }

    /** Allows running the operations in another order; this manager always keeps their order. */
    public final FragmentTransaction setReorderingAllowed() {
        return this;
    }

    /** Runs the transaction on the main thread soon; state must not have been saved. */
    public final void commit() {
        if (manager.stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        commitAllowingStateLoss();
    }

    public final void h() {
        commit();
    }

    /** Like commit, but a transaction made after the state was saved is lost with a recreation. */
    public final void commitAllowingStateLoss() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
    }

    public final void i() {
        commitAllowingStateLoss();
    }

    /** Runs the transaction now, before returning; it cannot go on the back stack. */
    public final void commitNow() {
        if (addToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        committed = true;
        manager.runNow(this);
    }

    public final void e() {
        commitNow();
    }

    void run() {
        beginTransitions(false);
        for (Op op : ops) {
            switch (op.cmd) {
                case ADD:
                    manager.addFragment(op.fragment);
                    break;
                case REPLACE:
                    op.replaced.clear();
                    for (ActivityFragment old : new ArrayList<>(manager.added)) {
                        if (old.containerId == op.fragment.containerId && old != op.fragment) {
                            op.replaced.add(old);
                            manager.removeFragment(old, addToBackStack);
                        }
                    }
                    manager.addFragment(op.fragment);
                    break;
                case REMOVE:
                    manager.removeFragment(op.fragment, addToBackStack);
                    break;
                default:
                    manager.showFragment(op.fragment, op.cmd == SHOW);
                    break;
            }
        }
    }

    /**
     * Starts, in each container this transaction changes, the transitions of the views going out
     * and then those coming in; on a pop the return and reenter ones. Only framework transitions
     * run.
     */
    private void beginTransitions(boolean pop) {
        SparseArray<TransitionSet[]> sets = new SparseArray<>();
        for (Op op : ops) {
            boolean in = op.cmd == ADD || op.cmd == REPLACE || op.cmd == SHOW;
            if (op.cmd == REPLACE) {
                for (ActivityFragment old : pop ? op.replaced : manager.added) {
                    if (old.containerId == op.fragment.containerId && old != op.fragment) {
                        addTransition(sets, old, in == pop, pop);
                    }
                }
            }
            addTransition(sets, op.fragment, in != pop, pop);
        }
        for (int i = 0; i < sets.size(); i++) {
            ViewGroup container = manager.findContainer(sets.keyAt(i));
            TransitionSet[] pair = sets.valueAt(i);
            if (container != null) {
                TransitionSet set = new TransitionSet().setOrdering(pair[2] != null
                        ? TransitionSet.ORDERING_SEQUENTIAL : TransitionSet.ORDERING_TOGETHER);
                TransitionManager.beginDelayedTransition(container, set.addTransition(pair[0]).addTransition(pair[1]));
            }
        }
    }

    /** Puts the fragment's transition in its container's set: [0] out, [1] in, [2] set when they may not overlap. */
    private static void addTransition(SparseArray<TransitionSet[]> sets, ActivityFragment fragment, boolean in, boolean pop) {
        Object transition = in ? (pop ? fragment.reenterTransition : fragment.enterTransition)
                : (pop ? fragment.returnTransition : fragment.exitTransition);
        if (fragment.containerId == 0 || !(transition instanceof Transition)) {
            return;
        }
        TransitionSet[] pair = sets.get(fragment.containerId);
        if (pair == null) {
            pair = new TransitionSet[] {new TransitionSet(), new TransitionSet(), null};
            sets.put(fragment.containerId, pair);
        }
        pair[in ? 1 : 0].addTransition(((Transition) transition).clone());
        boolean overlap = pop ? fragment.allowReturnTransitionOverlap : fragment.allowEnterTransitionOverlap;
        if (!overlap && (in != pop)) {
            pair[2] = pair[0];
        }
    }

    /** Puts things back as they were before this transaction ran, last operation first. */
    void undo() {
        beginTransitions(true);
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            switch (op.cmd) {
                case ADD:
                    manager.removeFragment(op.fragment, false);
                    break;
                case REPLACE:
                    manager.removeFragment(op.fragment, false);
                    for (ActivityFragment old : op.replaced) {
                        manager.addFragment(old);
                    }
                    break;
                case REMOVE:
                    manager.addFragment(op.fragment);
                    break;
                default:
                    manager.showFragment(op.fragment, op.cmd == HIDE);
                    break;
            }
        }
    }
}
