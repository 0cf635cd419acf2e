/*
 * Subscriber for runAfterAuth. It ignores emitted items and runs the given Runnable on completion,
 * or on any error the host activity does not classify as fatal.
 */
package unnamed;

final class SignInSubscriber extends BaseAsyncTask {
    final SignInFragment fragment;
    final Runnable onComplete;

    public SignInSubscriber(SignInFragment fragment, Runnable onComplete) {
        this.fragment = fragment;
        this.onComplete = onComplete;
    }

    @Override
    public final void onComplete() {
        this.onComplete.run();
    }

    @Override
    public final void onError(Throwable th) {
        HostActivity activity = this.fragment.getActivity();
        // A fatal error cancels sign-in, resets the root view group and shows the error container
        // instead of running the callback.
        if ((activity instanceof ErrorClassifier) && ((ErrorClassifier) activity).isFatal(th)) {
            this.fragment.cancelSignIn();
            UiUtil.resetGroup(this.fragment.errorView.getRootView());
            this.fragment.errorView.setVisibility(0);
            return;
        }
        this.onComplete.run();
    }

    @Override
    public final void onNext(Object obj) {
    }
}
