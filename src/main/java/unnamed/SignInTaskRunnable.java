/*
 * Runnable that carries one of three sign-in steps, chosen by constructor: showing the sign-in
 * error, swapping in the account tabs screen, or recording success. The success step sets
 * signInState to true and asks a MainActivity host to load the account. It also posts the swap
 * step to the fragment's main handler, so the fragment replacement runs on a later pass of the
 * main loop.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.improv.main.activity.MainActivity;

final class SignInTaskRunnable implements Runnable {
    // Picks the action run() performs; set by the constructor that was used.
    private final int selector;
    private final SignInFragment fragment;

    public SignInTaskRunnable(SignInFragment signInFragment) {
        this.selector = 0;
        this.fragment = signInFragment;
    }

    /**
     * The array argument is unused; a typed null only selects this constructor.
     */
    public SignInTaskRunnable(SignInFragment fragment, byte[] b) {
        this.selector = 1;
        this.fragment = fragment;
    }

    public SignInTaskRunnable(SignInFragment fragment, char[] c) {
        this.selector = 2;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                SignInFragment signInFragment = fragment;
                View view = signInFragment.fragmentView;
                // Without a fragment view nothing is cancelled or shown.
                if (view == null) {
                    return;
                }
                signInFragment.cancelSignIn();
                MotionAnimators.make(view, R.string.error_sign_in, -1).show();
                return;
            case 1:
                SignInFragment signInFragment2 = fragment;
                ActivityFragment accountTabsFragment = new AccountTabsFragment();
                HostActivity activity = signInFragment2.getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = activity.getIntent();
                // The activity's intent extras become the new fragment's arguments; a missing
                // intent leaves it with none.
                if (intent != null) {
                    accountTabsFragment.setArguments(intent.getExtras());
                }
                FragmentTransaction c = signInFragment2.getParentManager().beginTransaction();
                // Replaces whatever fragment_container holds in the parent manager, tagged with
                // the class's simple name.
                c.replace(R.id.fragment_container, accountTabsFragment, AccountTabsFragment.class.getSimpleName());
                c.commit();
                return;
            default:
                SignInFragment signInFragment3 = fragment;
                signInFragment3.signInState.set(true);
                signInFragment3.mainHandler.post(new SignInTaskRunnable(signInFragment3, (byte[]) null));
                HostActivity activity2 = signInFragment3.getActivity();
                if (activity2 instanceof MainActivity) {
                    ((MainActivity) activity2).loadAccount();
                    return;
                }
                return;
        }
    }
}
