/*
 * Click handler from AccountTabsFragment whose action depends on the kind fixed by its
 * constructor. Kind 0 opens feedback from a MainActivity host: it checks the package with
 * SignatureVerifier, builds options from a builder carrying the current account and a theme color,
 * submits them, and reports completion through ContentSnackbarTask on the main executor. Kind 1
 * starts SettingsActivity.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.apps.improv.main.activity.MainActivity;
import com.google.android.apps.improv.main.activity.SettingsActivity;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;

import java.util.concurrent.Executor;

final class ProjectMenuClickListener implements View.OnClickListener {
    private final int kind;
    private final AccountTabsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HostActivity hostActivity = this.fragment.getActivity();
                // With any other host activity the click does nothing.
                if (hostActivity instanceof MainActivity) {
                    AuthenticationActivity activity = (MainActivity) hostActivity;
                    // If SignatureVerifier rejects the package name, an error is logged and no
                    // feedback is sent.
                    if (!SignatureVerifier.getInstance(activity).isTrustedPackage(activity.getPackageName())) {
                        Log.e(AuthenticationActivity.TAG, "Cannot launch Feedback on debug/test keys.");
                        return;
                    }
                    FeedbackContext feedbackContext = Feedbacks.create(activity);
                    FeedbackBuilder feedbackBuilder = new FeedbackBuilder(activity);
                    // The account is set only when one exists; otherwise the builder's account
                    // stays unset and is copied into the options as is.
                    if (activity.accountProvider.hasAccount()) {
                        feedbackBuilder.account = activity.accountProvider.getCurrentAccount();
                    }
                    ThemeSettings themeSettings = new ThemeSettings(3, 0);
                    themeSettings.a = 0;
                    themeSettings.b = ResourceUtils2.getColor(activity, R.color.feedback_primary);
                    feedbackBuilder.theme = themeSettings;
                    // The options object is constructed, then its fields are assigned one by one,
                    // several of them from feedbackBuilder.
                    FeedbackOptions options = new FeedbackOptions(null, null, null, new ApplicationErrorReport(), null, null, null, null, true, null, null, false, null, null, false, 0L);
                    options.m = null;
                    options.f = null;
                    options.a = feedbackBuilder.account;
                    options.c = null;
                    options.b = feedbackBuilder.productData;
                    options.e = null;
                    options.h = feedbackBuilder.attachments;
                    options.i = false;
                    options.j = feedbackBuilder.theme;
                    options.k = null;
                    options.l = false;
                    options.n = feedbackBuilder.extraData;
                    options.o = false;
                    options.p = 0L;
                    BaseTask task = TaskUtils.wrap(Feedbacks.submit(feedbackContext.config, options));
                    ContentSnackbarTask listener = new ContentSnackbarTask(activity);
                    // Completion is delivered on MainExecutors.main to a ContentSnackbarTask bound
                    // to the same activity.
                    Executor executor = MainExecutors.main;
                    ((TaskImpl) task).addOnCompleteListener(executor, listener);
                }
                return;
            }
            default: {
                ActivityFragment fragment = this.fragment;
                // SettingsActivity is started with the application context as the intent's source.
                fragment.startActivity(new Intent(fragment.getContext().getApplicationContext(), SettingsActivity.class));
                return;
            }
        }
    }

    public ProjectMenuClickListener(AccountTabsFragment accountTabsFragment) {
        this.kind = 0;
        this.fragment = accountTabsFragment;
    }

    /**
     * The array argument is never read; it only selects this overload, which gives kind 1,
     * settings.
     */
    public ProjectMenuClickListener(AccountTabsFragment accountTabsFragment, byte[] byArray) {
        this.kind = 1;
        this.fragment = accountTabsFragment;
    }
}
