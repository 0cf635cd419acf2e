/*
 * Runs a started and bound service that uploads batches of files to one version on Gallery and
 * reports progress through a notification and local broadcasts. onStartCommand dispatches three
 * actions: start, which files each request under its version name in activeUploads and subscribes
 * one reactive upload chain per request; stop, which disposes a version's chains and clears its
 * requests; and opening the app from the notification. Counts per version in activeUploads,
 * failedUploads and completedUploads drive buildProgressNotification and the broadcast extras, and
 * compound reads are guarded by lock. A partial wake lock is held while uploads run, and
 * clearVersionAndMaybeStop schedules StopForegroundRunnable once no uploads are active for any
 * version.
 */
package com.google.android.apps.improv.service.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.improv.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.LocalBroadcasts;
import unnamed.AccountController;
import unnamed.CredentialsManager;
import unnamed.GalleryChannelFactory;
import unnamed.UploadResponseHandler;
import unnamed.UploadUrlHandler;
import unnamed.ProjectApiClient;
import unnamed.GalleryApiCall;
import unnamed.TypeConverter;
import unnamed.DesignsService;
import unnamed.UploadRequest;
import unnamed.MultiDisposableService;
import unnamed.StopForegroundRunnable;
import unnamed.UploadServiceCallback;
import unnamed.UploadServiceBinder;
import unnamed.UiUtil;
import unnamed.UriUtil;
import unnamed.FileStore;
import unnamed.Iterables;
import unnamed.ActivityUtils;
import unnamed.ListMultiMap;
import unnamed.EntryMessage;
import unnamed.ThreadPolicy;
import unnamed.DeferredResult;
import unnamed.Provider2;
import unnamed.Schedulers;
import unnamed.NotificationBuilder;
import unnamed.NotificationPoster;
import unnamed.MultiValueMap;
import unnamed.MainThreadScheduler;
import unnamed.DisposableSet;

/**
 * A service that uploads files to a specified version on Gallery.
 */
public class GalleryUploadService extends MultiDisposableService {

    public static final String TAG = GalleryUploadService.class.getSimpleName();

    /**
     * Extra on ACTION_STOP_UPLOAD intents naming the version whose uploads should be stopped.
     */
    public static final String EXTRA_PENDING_VERSION_NAME =
            "EXTRA_PENDING_VERSION_NAME";

    /**
     * Extra holding an array of UploadRequest parcelables; all of them are filed under the version
     * name of the first element.
     */
    public static final String EXTRA_UPLOAD_REQUESTS =
            "EXTRA_UPLOAD_REQUESTS";

    /**
     * Broadcast extra with the failed requests of a version, present only when that version has at
     * least one failure.
     */
    public static final String EXTRA_FAILED_UPLOAD_REQUESTS =
            "EXTRA_FAILED_UPLOAD_REQUESTS";

    public static final String EXTRA_VERSION_NAME =
            "EXTRA_VERSION_NAME";

    public static final String EXTRA_ACTIVE_UPLOADS_COUNT =
            "EXTRA_ACTIVE_UPLOADS_COUNT";

    public static final String EXTRA_FAILED_UPLOADS_COUNT =
            "EXTRA_FAILED_UPLOADS_COUNT";

    /**
     * Holds failed plus completed, so it counts finished attempts whatever their outcome.
     */
    public static final String EXTRA_EXECUTED_UPLOADS_COUNT =
            "EXTRA_EXECUTED_UPLOADS_COUNT";

    private static final String ACTION_START_UPLOAD =
            "ACTION_START_UPLOAD";

    private static final String ACTION_STOP_UPLOAD =
            "com.google.android.apps.improv.UploadService.ACTION_STOP";

    private static final String ACTION_START_ACTIVITY =
            "com.google.android.apps.improv.UploadService.ACTION_START_ACTIVITY";

    private static final String ACTION_UPLOAD_STARTING =
            "ACTION_UPLOAD_STARTING";

    private static final String ACTION_UPLOAD_STOPPED =
            "ACTION_UPLOAD_STOPPED";

    private static final String ACTION_UPLOAD_COMPLETED =
            "ACTION_UPLOAD_COMPLETED";

    private static final String CHANNEL_ID = "gallery_uploads_channel_id";

    /**
     * One id shared by every version, so a notification for a new version replaces the one shown
     * for an earlier version.
     */
    private static final int NOTIFICATION_ID = 87134;

    /**
     * Public injected collaborators; uploadFactory must be set before onCreate, which reads its
     * credentials without a null check.
     */
    public AccountController settings;
    public CredentialsManager uploadFactory;
    public Provider2<FileStore> configProvider;
    public Provider2<SharedPreferences> preferencesProvider;
    public NotificationPoster notificationManager;
    public PowerManager powerManager;
    public LocalBroadcasts broadcastManager;

    // versionName -> UploadRequest map.
    public MultiValueMap<String, UploadRequest> activeUploads;
    // versionName -> UploadRequest map.
    public MultiValueMap<String, UploadRequest> failedUploads;
    // versionName -> EntryMessage map.
    public MultiValueMap<String, EntryMessage> completedUploads;
    /**
     * Cast to DesignsService for each request, so the credentials object must also be a
     * DesignsService.
     */
    private ProjectApiClient uploadClient;
    /**
     * Guards multi-step reads and updates across the three maps; Java monitors are reentrant, so
     * nested synchronized blocks on it do not deadlock.
     */
    public final Object lock = new Object();

    /**
     * Background-priority thread whose looper only runs the delayed StopForegroundRunnable posts.
     */
    private HandlerThread workerThread;

    private final IBinder binder = new UploadServiceBinder(this);

    /**
     * Set once so createNotificationChannel attempts channel creation a single time per service
     * instance.
     */
    public final AtomicBoolean channelCreated = new AtomicBoolean();

    // Wake lock held while uploads are in progress.
    private PowerManager.WakeLock wakeLock;

    /**
     * Clears the given version and stops the service once no uploads are active.
     */
    public static void clearVersion(GalleryUploadService service, String versionName) {
        // Passes false as the success flag given to StopForegroundRunnable.
        service.clearVersionAndMaybeStop(versionName, false);
    }

    private final void putFailedRequests(Intent intent, String versionName) {
        // Skips the extra entirely when the version has no failures, so receivers see it missing
        // rather than as an empty array.
        if (countFailedUploads(versionName) > 0) {
            intent.putExtra(GalleryUploadService.EXTRA_FAILED_UPLOAD_REQUESTS,
                    failedUploads.get(versionName)
                            .toArray(new UploadRequest[0]));
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Only assigned here, so until some client binds, every broadcast in this class is skipped
        // by the null checks.
        broadcastManager = LocalBroadcasts.getInstance(this);
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The maps are synchronized individually, but reads that must agree with each other still
        // take lock.
        activeUploads = Iterables.synchronizedMultimap(ListMultiMap.create());
        failedUploads = Iterables.synchronizedMultimap(ListMultiMap.create());
        completedUploads = Iterables.synchronizedMultimap(ListMultiMap.create());

        workerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();

        // The upload client is fixed at creation; later changes to uploadFactory are not picked
        // up.
        uploadClient = uploadFactory.credentials;
    }

    @Override
    public final void onDestroy() {
        // Releases any wake lock before the worker thread stops, so a lock is not left held after
        // destruction.
        updateWakeLock(false);
        workerThread.quit();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an action does nothing, and every path returns
        // START_NOT_STICKY so the system does not restart the service with a null intent.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            String actionValue = String.valueOf(action);
            if (actionValue.length() != 0) {
                "Gallery upload service action: ".concat(actionValue);
            } else {
                new String("Gallery upload service action: ");
            }
            switch (action) {
                case ACTION_START_UPLOAD:
                    // Without an account the batch is refused and the service stops itself before
                    // any wake lock is taken.
                    if (!settings.hasAccount()) {
                        Toast.makeText(this, R.string.toast_need_account, Toast.LENGTH_LONG)
                                .show();
                        stopSelf();
                        return START_NOT_STICKY;
                    }

                    Parcelable[] parcelableRequests =
                            intent.getParcelableArrayExtra(EXTRA_UPLOAD_REQUESTS);
                    // A missing or empty array only logs; no wake lock is taken and no
                    // notification is posted.
                    if (parcelableRequests == null || parcelableRequests.length <= 0) {
                        Log.e(TAG, "Error uploading to Gallery. Missing expected target Uri's.");
                        break;
                    }
                    int numRequests = parcelableRequests.length;
                    // Taken before the chains start; a second batch replaces the lock and restarts
                    // its 10-minute timeout.
                    updateWakeLock(true);
                    // All requests in the batch are filed under the first request's version name,
                    // even if their own versionName fields differ.
                    String versionName = ((UploadRequest) parcelableRequests[0]).versionName;
                    synchronized (lock) {
                        List<UploadRequest> activeUploadsForVersion = activeUploads.get(versionName);
                        // When the version already has active uploads, the new requests get
                        // consecutive retry numbers continuing from the last active one, with a
                        // floor of 1; if the last has retries 2, three new requests get 3, 4 and
                        // 5, and if it has -1 they get 1, 2 and 3. With no active uploads the
                        // parceled values are kept.
                        if (!activeUploadsForVersion.isEmpty()) {
                            int lastUploadRequestRetry =
                                    activeUploadsForVersion.get(activeUploadsForVersion.size() - 1)
                                            .retries;
                            int retries = Math.max(1, lastUploadRequestRetry + 1);
                            for (int i = 0; i < numRequests; i++) {
                                UploadRequest request = (UploadRequest) parcelableRequests[i];
                                // Holds because numbering starts at 1 or more and only increases,
                                // barring int overflow.
                                ActivityUtils.checkArgument(retries >= -1);
                                request.retries = retries;
                                retries++;
                            }
                        }
                    }

                    for (Parcelable r : parcelableRequests) {
                        UploadRequest request = (UploadRequest) r;
                        // Added before the chain is subscribed, so the progress notification built
                        // below already counts every request of this batch.
                        activeUploads.put(versionName, request);
                        ProjectApiClient client = uploadClient;
                        String newPath = request.path;
                        String name = request.versionName;
                        DesignsService designsService = (DesignsService) client;
                        UploadServiceCallback callback = new UploadServiceCallback(this, request, versionName);
                        // Per request: a GalleryApiCall for the request path, converted by
                        // TypeConverter.byteCube, wrapped in a retry handler built from the
                        // designs API client, then UploadUrlHandler with the MIME type resolved
                        // from request.url, then UploadResponseHandler and a second retry handler
                        // built from the client config; work runs on the io scheduler, fails after
                        // 3 minutes and reports to callback on the main thread.
                        DeferredResult.create(new GalleryApiCall(designsService, newPath, (short[][][]) null), ThreadPolicy.MISSING)
                                .map(TypeConverter.byteCube)
                                .compose(client.createRetryHandler(designsService.apiClient))
                                .flatMap(new UploadUrlHandler(client, request, UriUtil.getMimeType(client.contentResolver, request.url)))
                                .flatMap(new UploadResponseHandler(client, request))
                                .compose(client.createRetryHandler(client.config))
                                .subscribeOn(Schedulers.io())
                                .timeout(3L, TimeUnit.MINUTES)
                                .observeOn(MainThreadScheduler.get())
                                .subscribe(callback);
                        // Track the upload so it can be disposed when the version is stopped.
                        DisposableSet versionDisposables = disposables.get(versionName);
                        // The set for a version is created on its first request and reused by
                        // later batches of the same version.
                        if (versionDisposables == null) {
                            versionDisposables = new DisposableSet();
                            disposables.put(versionName, versionDisposables);
                        }
                        versionDisposables.add(callback);
                    }

                    // Built after all requests are in activeUploads, so the counts include the
                    // whole batch.
                    startForeground(NOTIFICATION_ID, buildProgressNotification(versionName));

                    synchronized (lock) {
                        // The starting broadcast carries the counts for the version, taken under
                        // lock so they form one snapshot.
                        if (broadcastManager != null) {
                            Intent startingIntent = new Intent(ACTION_UPLOAD_STARTING);
                            synchronized (lock) {
                                putUploadCounts(startingIntent, versionName);
                            }
                            broadcastManager.sendBroadcast(startingIntent);
                        }
                    }

                    break;
                case ACTION_STOP_UPLOAD:
                    // The version name comes from the extra the stop PendingIntent attaches in
                    // buildProgressNotification.
                    String stopVersionName = intent.getStringExtra(EXTRA_PENDING_VERSION_NAME);
                    if (stopVersionName == null) {
                        Log.e(TAG, "Cannot stop an upload with a null version name");
                        break;
                    }

                    // Runs before the broadcast, so the counts sent reflect the cleared state: no
                    // active uploads for the version, and failed and completed may already be
                    // removed too.
                    stopUploads(stopVersionName);
                    if (broadcastManager != null) {
                        Intent stoppedIntent = new Intent(ACTION_UPLOAD_STOPPED);
                        synchronized (lock) {
                            putUploadCounts(stoppedIntent, stopVersionName);
                            putFailedRequests(stoppedIntent, stopVersionName);
                        }
                        broadcastManager.sendBroadcast(stoppedIntent);
                    }
                    break;
                case ACTION_START_ACTIVITY:
                    // Data is either a version name or, for a single completed upload, the entry
                    // name set in buildProgressNotification.
                    Uri versionUri = intent.getData();
                    Intent mainActivityIntent = new Intent()
                            .setComponent(
                                    new ComponentName(
                                            this, "com.google.android.apps.improv.main.activity.MainActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    String googleDriveEmail = settings.getAccountName();
                    SharedPreferences preferences = preferencesProvider.get();
                    // A null host or missing data leaves the intent without data, so the main
                    // activity opens with no target.
                    String host = GalleryChannelFactory.resolveHost(googleDriveEmail, preferences);

                    if (versionUri == null || host == null) {
                        Log.e(TAG,
                                "Failed resolving the host while generating a version Uri. "
                                        + "Defaulting to the main activity.");
                    } else {
                        String path = versionUri.toString();
                        mainActivityIntent.setData(Uri.parse(String.format(
                                Locale.ENGLISH, "https://%s/%s", host, path)));
                    }

                    startActivity(mainActivityIntent);

                    // The data string is used as the version key, and the notification is
                    // cancelled only when that key has neither active nor failed uploads.
                    if (versionUri != null) {
                        String pendingVersionName = versionUri.toString();
                        if (countActiveUploads(pendingVersionName) == 0
                                && countFailedUploads(pendingVersionName) == 0) {
                            notificationManager.manager.cancel(null, NOTIFICATION_ID);
                        }
                    }

                    break;
                default:
                    // Unknown actions are logged and ignored.
                    Log.e(TAG, "Unsupported command action - " + action);
            }
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    /**
     * Only acts when no version has active uploads; while another version is still uploading,
     * nothing is cleared or stopped.
     */
    private final void clearVersionAndMaybeStop(String versionName, boolean isSuccess) {
        if (activeUploads.values().isEmpty()) {
            synchronized (lock) {
                activeUploads.removeAll(versionName);
                failedUploads.removeAll(versionName);
                completedUploads.removeAll(versionName);
            }
            removeDisposable(versionName);
            // A new Handler on the worker looper each call; the runnable runs 500 ms later with
            // the given success flag.
            Handler workerHandler = new Handler(workerThread.getLooper());
            workerHandler.postDelayed(new StopForegroundRunnable(this, isSuccess), 500L);
        }
    }

    private final synchronized void createNotificationChannel() {
        if (!channelCreated.getAndSet(true)) {
            // Channels exist only from API 26; on older versions the flag is still set and nothing
            // is created.
            if (UiUtil.SDK_AT_LEAST_26) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                CharSequence name = getString(R.string.uploads_channel_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                channel.enableLights(true);
                // ARGB colour with full alpha, red and green, and no blue.
                channel.setLightColor(0xFFFFFF00);

                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Relies on get returning an empty list, not null, for a version with no entries, so an
     * unknown version counts as 0.
     */
    public final int countActiveUploads(String versionName) {
        synchronized (lock) {
            return activeUploads.get(versionName).size();
        }
    }

    public final int countFailedUploads(String versionName) {
        synchronized (lock) {
            return failedUploads.get(versionName).size();
        }
    }

    public final int countCompletedUploads(String versionName) {
        synchronized (lock) {
            return completedUploads.get(versionName).size();
        }
    }

    public final void stopUploads(String versionName) {
        // A null name is logged and ignored.
        if (versionName == null) {
            Log.e(TAG, "Cannot stop an upload with a null version name");
            return;
        }

        String valueOf = String.valueOf(versionName);
        if (valueOf.length() != 0) {
            "Stopping uploads for ".concat(valueOf);
        } else {
            new String("Stopping uploads for ");
        }

        // The version's chains are disposed before its requests are marked and removed.
        removeDisposable(versionName);

        synchronized (lock) {
            List<UploadRequest> activeUploadsForVersion = activeUploads.get(versionName);
            // Each request being dropped is marked resumable before its entry is removed from
            // activeUploads.
            for (UploadRequest activeUploadRequest : activeUploadsForVersion) {
                activeUploadRequest.resumable = true;
            }

            activeUploads.removeAll(versionName);
        }
        // With completed uploads left, the notification is refreshed, and since active is now 0 it
        // shows the failed or finished state; the success flag passed on is true exactly when
        // nothing completed.
        boolean hasCompletedUploads = countCompletedUploads(versionName) > 0;
        if (hasCompletedUploads) {
            notificationManager.show(buildProgressNotification(versionName));
        }
        clearVersionAndMaybeStop(versionName, !hasCompletedUploads);
    }

    public final void updateWakeLock(boolean state) {
        // Any existing lock is released first, so a true argument always yields a fresh lock and
        // false only releases.
        if (wakeLock != null) {
            try {
                // Release throws a RuntimeException when the lock is no longer held, for example
                // after its timeout expired; that is swallowed so the field is still reset.
                wakeLock.release();
            } catch (RuntimeException ex) {
                // Release failures are ignored.
            }
            wakeLock = null;
        }
        if (state) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "gallery:UploadServiceWakeLock");
            // The 10-minute timeout releases the lock on its own even if false is never passed.
            wakeLock.acquire(TimeUnit.MINUTES.toMillis(10L));
        }
    }

    public final void broadcastUploadCompleted(String versionName) {
        if (broadcastManager == null) {
            return;
        }
        int numRequestsForVersion = countActiveUploads(versionName);
        // Sends nothing while the version still has active uploads, so receivers see one
        // completion broadcast once the last active request is removed.
        if (numRequestsForVersion == 0) {
            Intent intent = new Intent(ACTION_UPLOAD_COMPLETED);
            synchronized (lock) {
                putUploadCounts(intent, versionName);
                putFailedRequests(intent, versionName);
            }
            broadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Each count takes lock on its own; callers hold lock around this so the four extras form one
     * snapshot. With 2 failed and 3 completed the executed count is 5.
     */
    public final void putUploadCounts(Intent intent, String versionName) {
        int failedUploadsCount = countFailedUploads(versionName);
        int completedUploadsCount = countCompletedUploads(versionName);

        intent.putExtra(EXTRA_VERSION_NAME, versionName);
        intent.putExtra(EXTRA_ACTIVE_UPLOADS_COUNT, countActiveUploads(versionName));
        intent.putExtra(EXTRA_FAILED_UPLOADS_COUNT, failedUploadsCount);
        intent.putExtra(EXTRA_EXECUTED_UPLOADS_COUNT,
                failedUploadsCount + completedUploadsCount);
    }

    /**
     * Builds a notification to display the upload progress of a version.
     *
     * @return The progress notification.
     */
    public final Notification buildProgressNotification(String versionName) {
        // Ensures the channel exists before a notification for CHANNEL_ID is built.
        createNotificationChannel();

        int activeUploadsCount = countActiveUploads(versionName);
        int failedUploadsCount = countFailedUploads(versionName);
        int completedUploadsCount = countCompletedUploads(versionName);
        // Used as x in uploading x of y, never below 1; 0 completed with 4 active gives 1 of 4,
        // and 2 completed, 1 failed, 3 active gives 2 of 6.
        int realActiveUploads = Math.max(1, completedUploadsCount);
        int totalUploads = activeUploadsCount + completedUploadsCount + failedUploadsCount;
        String.format(Locale.ENGLISH,
                "[activeUploads=%d, completedUploads=%d, failedUploads=%d, total=%d]",
                activeUploadsCount, completedUploadsCount, failedUploadsCount, totalUploads);

        ComponentName component = new ComponentName(this, GalleryUploadService.class);

        // Stop Uploads.
        Intent stopIntent = new Intent(ACTION_STOP_UPLOAD);
        stopIntent.putExtra(EXTRA_PENDING_VERSION_NAME, versionName);
        stopIntent.setComponent(component);
        int flagCode = PendingIntent.FLAG_UPDATE_CURRENT;
        // Stop intents for different versions differ only in extras, which do not distinguish
        // PendingIntents, so FLAG_UPDATE_CURRENT rewrites the single shared one with the latest
        // version name.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, flagCode);

        // Open the uploaded entry or the version.
        Intent viewIntent = new Intent(ACTION_START_ACTIVITY);
        // Data is the uploaded entry's name only when the version has exactly one upload and it
        // completed; otherwise it is the version name.
        if (totalUploads == 1) {
            if (completedUploadsCount == 1) {
                String uri = completedUploads.get(versionName).get(0).name;
                viewIntent.setData(Uri.parse(uri));
            } else {
                viewIntent.setData(Uri.parse(versionName));
            }
        } else {
            viewIntent.setData(Uri.parse(versionName));
        }
        viewIntent.setComponent(component);

        // Has a different action from the stop and retry intents, so it is a separate
        // PendingIntent.
        PendingIntent viewPendingIntent = PendingIntent.getService(this, /*requestCode*/0,
                viewIntent,
                /*flags*/0);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.drawable.ic_gallery_icon_24dp);
        notificationBuilder.category = "progress";
        notificationBuilder.setContentTitle(getString(R.string.gallery_service_name));
        notificationBuilder.visibility = Notification.VISIBILITY_PUBLIC;
        // Swiping the notification away sends the stop action for this version.
        notificationBuilder.notification.deleteIntent = stopPendingIntent;
        // Sound, stream type and vibration are cleared so progress updates post silently.
        notificationBuilder.notification.sound = null;
        notificationBuilder.notification.audioStreamType = -1;
        notificationBuilder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(4).setUsage(5).build();
        notificationBuilder.notification.vibrate = new long[]{0L};
        notificationBuilder.contentIntent = viewPendingIntent;

        // Three states: uploads still running show a progress bar over total with failed plus
        // completed done and a stop action; otherwise failures show a retry action; otherwise a
        // finished message.
        if (activeUploadsCount > 0) {
            notificationBuilder.setContentText(getString(R.string.uploading_x_of_y, realActiveUploads,
                    totalUploads));
            notificationBuilder.setProgress(totalUploads,
                    failedUploadsCount + completedUploadsCount);
            notificationBuilder.addAction(R.drawable.ic_gallery_close_no_border_24dp,
                    getString(R.string.action_stop), stopPendingIntent);
        } else if (failedUploadsCount > 0) {
            List<UploadRequest> failedRequestsForVersion = failedUploads.get(versionName);
            // Retrying re-sends the failed requests as a new start batch, so they go through the
            // same account check, retry numbering and chains.
            Intent retryIntent = new Intent(ACTION_START_UPLOAD);
            retryIntent.putExtra(EXTRA_UPLOAD_REQUESTS,
                    failedRequestsForVersion
                            .toArray(new UploadRequest[failedRequestsForVersion.size()]));
            retryIntent.setComponent(component);
            PendingIntent retryPendingIntent =
                    PendingIntent.getService(this, 0, retryIntent, flagCode);
            notificationBuilder.setContentText(getResources().getQuantityString(
                    R.plurals.x_uploads_failed, failedUploadsCount, failedUploadsCount));
            notificationBuilder.setProgress(0, 0);
            notificationBuilder.addAction(R.drawable.ic_gallery_refresh_24dp,
                    getString(R.string.retry), retryPendingIntent);
        } else {
            // Chosen when there are no active or failed uploads, so totalUploads equals the
            // completed count.
            notificationBuilder.setContentText(getResources().getQuantityString(
                    R.plurals.upload_notification_progress_finished, totalUploads, totalUploads));
            notificationBuilder.setProgress(0, 0);
        }

        return notificationBuilder.build();
    }
}
