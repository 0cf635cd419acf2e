/*
 * Lifecycle callbacks that record startup timing into a shared StartupTimestamps. Creation, start
 * and resume times go into two ActivityTimes slots, firstActivity and nextActivity. Each resume
 * also attaches first-draw and first-pre-draw listeners to the activity's content view, and the
 * first-draw path later unregisters this object from the application. Pause, stop, save and
 * destroy are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class StartupActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    final StartupTimestamps state;

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    public StartupActivityCallbacks(StartupTimestamps state, Application application) {
        this.state = state;
        this.application = application;
    }

    /**
     * The first creation fills firstActivity, and every later creation overwrites nextActivity,
     * which therefore holds the most recent one. Example: A created at 100 ms fills firstActivity,
     * then B at 500 ms and C at 900 ms each replace nextActivity.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityTimes activityTimes;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.state.firstActivity.createdTime == null) {
            activityTimes = this.state.firstActivity;
        } else {
            activityTimes = this.state.nextActivity;
        }
        activityTimes.activityName = activity.getClass().getSimpleName();
        activityTimes.createdTime = Long.valueOf(elapsedRealtime);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityTimes activityTimes;
        // The slot depends only on whether a second creation has happened, not on which activity
        // is calling: before it, starts go to firstActivity, and after it to nextActivity. Each
        // slot keeps only its earliest start.
        if (this.state.nextActivity.createdTime == null) {
            activityTimes = this.state.firstActivity;
        } else {
            activityTimes = this.state.nextActivity;
        }
        if (activityTimes.startedTime == null) {
            activityTimes.startedTime = Long.valueOf(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTimes activityTimes;
        if (this.state.nextActivity.createdTime == null) {
            activityTimes = this.state.firstActivity;
        } else {
            activityTimes = this.state.nextActivity;
        }
        // As with starts, a slot keeps its first resume time, and later resumes leave it.
        if (activityTimes.resumedTime == null) {
            activityTimes.resumedTime = Long.valueOf(SystemClock.elapsedRealtime());
        }
        // Listeners are added on every resume, but each acts once and the shared times are written
        // only while unset. A RuntimeException, such as from a missing content view, skips the
        // hooking without failing the callback.
        try {
            View contentView = activity.findViewById(android.R.id.content);
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            viewTreeObserver.addOnDrawListener(new FirstDrawListener(this, contentView, null));
            viewTreeObserver.addOnPreDrawListener(new FirstPreDrawListener(this, contentView));
        } catch (RuntimeException e) {
        }
    }
}
