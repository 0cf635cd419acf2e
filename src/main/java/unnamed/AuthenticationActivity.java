/*
 * Base activity that authenticates the current account and reports the outcome. authenticate
 * allows one run at a time through authInProgress, runs an AuthTokenCallable for the current
 * account on the io scheduler, sends failures to the consumer from getErrorConsumer, and clears
 * the flag in a finally action. Errors the user can resolve start a resolution screen whose result
 * returns to onActivityResult under code 1001, and other failures end in showAuthFailure.
 * isRetryable and isFatal classify API errors by status code and message prefix, and the view
 * attach callbacks show or hide the loading animation.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthenticationActivity extends DisposingActivity implements ViewAttachListener, ErrorClassifier, SchedulerProvider {
    public AccountTokenService authClient;
    public AccountController accountProvider;
    public VisualElementLogger navigator;
    public SharedPreferences prefs;
    public LoadingController loadingController;
    public ProjectEventBus configStore;
    public Provider2<AnalyticsLogger> startupInitializer;
    public AtomicBoolean authInProgress;
    public AtomicBoolean dialogShowing;
    protected Handler mainHandler;

    public static final String TAG = AuthenticationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned value is discarded; only the effect of obtaining it matters here.
        this.startupInitializer.get();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Both flags start false; ResetAuthFlagAction and ResetDialogFlagListener set them back to
        // false.
        this.authInProgress = new AtomicBoolean();
        this.dialogShowing = new AtomicBoolean();
        RetainedDataFragment.getOrCreate(this);
        this.configStore.authStates.observe(this, new AuthObserver(this, null));
        this.configStore.firstRunComplete.observe(this, new AuthObserver(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingController controller = this.loadingController;
        // The loading delegate is shown in every case except one: flags not loaded, and after the
        // flush neither pending nor deferred.
        Flags.ensureLoaded();
        if (!Flags.isLoaded()) {
            Flags.provider.get().flush();
            if (Flags.isPending()) {
                controller.delegate.show();
            } else if (Flags.isDeferred()) {
                controller.delegate.show();
            }
        } else {
            controller.delegate.show();
        }

    }

    @Override
    public Consumer<Throwable> getErrorConsumer() {
        return new AuthErrorHandler(this);
    }

    @Override
    public boolean isRetryable(Throwable throwable) {
        // True only for an ApiException with a non-null error, code NOT_FOUND and a message
        // starting with "Organization domain"; NOT_FOUND with a null message gives false.
        if (throwable instanceof ApiException) {
            ApiError error = ((ApiException) throwable).error;
            if (error != null) {
                if (!ObjectUtils.equal(error.code, StatusCode.NOT_FOUND)) {
                    return false;
                }

                String message;
                return (message = error.message) != null && message.startsWith("Organization domain");
            }
        }

        return false;
    }

    @Override
    public boolean isFatal(Throwable throwable) {
        // True only for PERMISSION_DENIED with the admin-disabled message prefix; any other
        // exception, or an ApiException whose error is null, is not fatal.
        if (throwable instanceof ApiException) {
            ApiError error = ((ApiException) throwable).error;
            if (error != null) {
                if (!ObjectUtils.equal(error.code, StatusCode.PERMISSION_DENIED)) {
                    return false;
                }

                String message;
                return (message = error.message) != null && message.startsWith("Dasher Admin has disabled this service");
            }
        }

        return false;
    }

    @Override
    public void onViewDetached(View root) {
        if (root == null) {
            String tag = TAG;
            String message = "Root view for hidings loading animation was null";
            Log.e(tag, message);
        } else {
            View animation = root.findViewById(R.id.loading_animation);
            if (animation != null) {
                // 8 is View.GONE.
                animation.setVisibility(8);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the code AuthErrorHandler uses. A result of 0 (RESULT_CANCELED) shows the
        // failure toast; any other result for 1001 does nothing and never reaches the superclass.
        if (requestCode == 1001) {
            if (resultCode == 0) {
                this.showAuthFailure();
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onViewAttached(View root) {
        if (root == null) {
            String tag = TAG;
            String message = "Root view for showing loading animation was null";
            Log.e(tag, message);
        } else {
            View animation = root.findViewById(R.id.loading_animation);
            if (animation != null) {
                // 0 is View.VISIBLE.
                animation.setVisibility(0);
            }
        }

    }

    public final void authenticate(SchedulerProvider provider) {
        // Only one authentication runs at a time; the flag is cleared when it finishes.
        if (this.authInProgress.getAndSet(true)) {
            return;
        }

        AccountTokenService service = this.authClient;
        Account account = this.accountProvider.getCurrentAccount();
        // Failures go to the provider's consumer; when this activity is the provider, that
        // consumer is an AuthErrorHandler.
        DeferredResult request = DeferredResult.fromCallable(new AuthTokenCallable(service, account, null)).doOnError(provider.getErrorConsumer());
        // Despite its name, getScheduler supplies the completion action; this activity returns
        // ActionFlagResetter.NOOP_INSTANCE.
        Action onComplete = provider.getScheduler();
        // ResetAuthFlagAction in doFinally clears authInProgress once the request ends, so a later
        // authenticate call can start. The work subscribes on the io scheduler, observes on the
        // main thread, and its disposable is tracked by the activity.
        this.addDisposable(request.doOnEvents(NoOpCallbacks.EMPTY, NoOpCallbacks.EMPTY, onComplete)
                .doFinally(new ResetAuthFlagAction(this))
                .observeOn(UiSchedulers.mainThread()).subscribeOn(WorkerSchedulers.io()).subscribe());
    }

    protected final boolean hasStoredAccount() {
        // True only when CURRENT_ACCOUNT_NAME holds a value that StringUtil.isEmpty does not treat
        // as empty.
        String accountName = this.prefs.getString("CURRENT_ACCOUNT_NAME", (String) null);
        return !StringUtil.isEmpty(accountName);
    }

    public final void showAuthFailure() {
        String tag = TAG;
        String message = "Failed to authenticate the user.";
        // The RuntimeException is never thrown; it only attaches a stack trace to the log entry.
        // The toast duration 0 is Toast.LENGTH_SHORT.
        RuntimeException cause = new RuntimeException("Authentication issue");
        Log.e(tag, message, cause);
        Toast.makeText(this, R.string.error_authentication_failed, 0).show();
    }

    @Override
    public final Action getScheduler() {
        return ActionFlagResetter.NOOP_INSTANCE;
    }

}
