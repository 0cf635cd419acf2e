/*
 * Opens the resource that an incoming link names. execute checks the action, shows the loading
 * view, builds a request chain and subscribes an ActionResultObserver that navigates to the result
 * or shows an error. An action with a file goes through a gallery lookup with retries and a 30
 * second timeout. An action without one is rewritten to gallery URL version 2 and passed on
 * directly. Two ResourceLoadStep stages follow on a background scheduler, and results arrive on
 * the main thread. The activity is held only through a weak reference that each execute call
 * replaces.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class UrlActionHandler {

    public static final String TAG = UrlActionHandler.class.getSimpleName();

    private final ResourceRepository repository;
    /**
     * Starts out empty, so setProgressVisible does nothing before the first execute call.
     */
    private WeakReference<AuthenticationActivity> activityRef;

    public UrlActionHandler(ResourceRepository repository) {
        this.repository = repository;
        this.activityRef = new WeakReference<>(null);
    }

    public final void setProgressVisible(boolean visible, long startOffset) {
        View view;
        AuthenticationActivity activity = activityRef.get();
        if (activity == null || (view = activity.findViewById(R.id.loading_progress_view)) == null) {
            return;
        }
        if (visible) {
            // A positive offset reveals the view later through ViewRevealTask; otherwise the view
            // becomes fully opaque and visible at once.
            if (startOffset > 0) {
                view.postDelayed(new ViewRevealTask(view), startOffset);
                return;
            }
            view.setAlpha(1.0f);
            view.setVisibility(0);
            return;
        }
        // Hiding fades the view to transparent over 250 ms after the given delay, and
        // ViewHidingListener takes over when the fade ends.
        ViewAnimation z = ViewAnimations.animate(view);
        z.setStartDelay(startOffset);
        z.alpha(0.0f);
        z.setDuration(250L);
        z.setListener(new ViewHidingListener(view));
    }

    public final void execute(UrlIntentAction action, AuthenticationActivity activity) {
        // The reference is stored before the checks, so setProgressVisible and the observer use
        // this activity even when it is null.
        this.activityRef = new WeakReference<>(activity);
        if (!(action instanceof UrlIntentAction)) {
            return;
        }
        if (activity == null) {
            Log.e(TAG, "Cannot execute an action with a null activity.");
            return;
        }
        // Type 1 (UNKNOWN in int2str) means no project, collection, version or file is set, so
        // there is nothing to open.
        if (action.getActionType() == 1) {
            String str = TAG;
            String valueOf = String.valueOf(action.getActionType() != 0 ? int2str(action.getActionType()) : "null");
            Log.e(str, valueOf.length() != 0 ? "Unknown action type ".concat(valueOf) : new String("Unknown action type "));
            return;
        }
        setProgressVisible(true, 0L);
        FragmentManager2 fragmentManager = activity.getHostFragmentManager();
        String.valueOf(String.valueOf(action)).length();
        ResourceRepository repository = this.repository;
        DeferredResult stream;
        // A version 2 action needs no lookup and enters the chain unchanged.
        if (action.galleryUrlVersion == 2) {
            stream = DeferredResult.just(action);
        } else if (!action.file.isPresent()) {
            UrlIntentActionBuilder builder = UrlIntentAction.builder();
            builder.setResourceName(action.resourceName);
            builder.setProject(action.project);
            builder.galleryUrlVersion = 2;
            stream = DeferredResult.just(builder.build());
        } else {
            ProjectApiClient client = repository.client;
            String fileName = (String) action.file.get();
            DesignsService clientImpl;
            // The lookup by file name runs on a background scheduler, is retried under the
            // client's settings and fails after 30000 ms. Its response goes to
            // LookupResponseHandler together with the original action.
            stream = DeferredResult.create(new GalleryApiCall(clientImpl = (DesignsService) client, fileName, (float[][]) null), BackpressureMode.MISSING)
                    .compose(client.createRetryHandler(clientImpl.settings))
                    .timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.background())
                    .then(new LookupResponseHandler(repository, action));
        }
        // observeOn delivers results to the observer on the main thread, where the fragment
        // transactions run. doFinally runs HideCallback whether the chain completes or fails.
        DeferredResult map = stream.then(new ResourceLoadStep(repository, (byte[]) null)).then(new ResourceLoadStep(repository, (short[]) null)).subscribeOn(Schedulers.background()).observeOn(MainThreadScheduler.get()).doFinally(new HideCallback(this));
        ActionResultObserver observer = new ActionResultObserver<>(activityRef, action.getActionType(), action.resourceName, fragmentManager);
        map.subscribe(observer);
        // Registering the observer with the activity lets the activity dispose of the
        // subscription.
        activity.addDisposable(observer);
    }

    /**
     * Maps the type codes from UrlIntentAction.getActionType to names for logging; codes outside
     * 1..5 give null.
     */
    private static String int2str(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "PROJECT";
        }
        if (i == 3) {
            return "COLLECTION";
        }
        if (i == 4) {
            return "VERSION";
        }
        if (i == 5) {
            return "FILE";
        }
        return null;
    }
}
