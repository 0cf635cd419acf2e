/*
 * Starts gallery uploads for a project as reactive flows. With no target file, upload lists files,
 * then records a new version titled with uploadTitle; with one, it downloads the file's entries to
 * record them and find the next rank. Either way each emitted entry gets one UploadRequest per
 * uri, passed to startUploadService. Chained function objects share the ranks and results arrays,
 * so later steps read what earlier ones wrote.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.apps.improv.main.activity.UploadActivity;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.io.File;

/**
 * Helper to request upload via API for specific project
 */
public final class GalleryUploader {

    private static final String TAG = GalleryUploader.class.getSimpleName();

    public static final int DEFAULT_FLAGS = 0;

    final Context context;
    private final CredentialsManager sessionManager;
    public final String uploadTitle;
    public final VersionRepository store;
    public final FileStore scheduler;

    public GalleryUploader(@ApplicationContext Context context, CredentialsManager sessionManager,
            VersionRepository store, FileStore scheduler) {
        this.sessionManager = sessionManager;
        this.context = context;
        // Resolved once here; each version created by upload is titled with this string.
        this.uploadTitle = context.getString(R.string.upload_view_title);
        this.store = store;
        this.scheduler = scheduler;
    }

    /**
     * Uploads the given uris, creating a new file when none is provided.
     */
    public final DeferredResult<EntryMessage> upload(Uri[] uriList,
            ProjectWrapper project, EntryMessage file, boolean isCompressionEnabled) {
        // If the list of uris is null or empty then return an error immediately
        if (uriList == null || uriList.length == 0) {
            // Errors come back through the returned flow instead of being thrown.
            return DeferredResult.error(new IllegalArgumentException(
                    "Error uploading to Gallery. Null or empty list of provided Uri's."));
        }

        UriUtil.sortByFileName(context.getContentResolver(), uriList);

        // Next-rank holder shared with MediaListFunction, which may raise it, and
        // UploadRequestsConsumer, which reads it. It stays 1 for a new file; if the last listed
        // entry has rank 7 it becomes 8, giving three uris ranks 8, 9 and 10.
        final int[] ranks = new int[]{1};
        ProjectApiClient service = sessionManager.credentials;
        DeferredResult<EntryMessage> uploadFuture;
        if (file == null) { // create file
            // Store the file information when the API call completes so that information for the
            // subscriber can be updated in the next step.
            final EntryMessage[] results = new EntryMessage[1];

            // UploadResultHolderFunction keeps the listed entry in results[0] and returns the
            // deleteFile flow; UploadSubmitFunction then reads results[0] to build the version
            // record.
            uploadFuture = service.getFileList(project.project, uploadTitle)
                    .flatMap(new UploadResultHolderFunction(results, service, project))
                    .flatMap(new UploadSubmitFunction(this, results, project));
        }
        else { // update file
            Project2 updated = project.project;
            // MediaListFunction runs for each downloaded list, records its entries and updates
            // ranks before the file is emitted.
            uploadFuture = service.downloadChunk(file,
                    1000, null, SortOrder.RANK)
                            .concatMap(new MediaListFunction(this, file, ranks));
        }

        // Each emitted entry passes through unchanged; as a side effect the upload service is
        // started with requests targeting it.
        return uploadFuture.doOnNext(new UploadRequestsConsumer(this, uriList, project, ranks, isCompressionEnabled));
    }

    public final DeferredResult<EntryMessage> uploadFromIntent(Intent intent,
            ProjectWrapper project, EntryMessage layer) {
        // Verify that the intent is present
        if (intent == null) {
            return DeferredResult.error(new NullPointerException("Image picker intent was null."));
        }

        ClipData clipData = intent.getClipData();
        Uri[] uriList;
        // Multiple selections arrive as ClipData and take precedence; a single pick falls back to
        // getData, and if neither yields a uri the result is an error flow.
        if (clipData != null && clipData.getItemCount() > 0) {
            uriList = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                uriList[i] = item.getUri();
            }
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                uriList = new Uri[]{uri};
            } else {
                uriList = null;
            }
        }

        if (uriList != null)
            // Upload the array of images
            return upload(uriList, project, layer, false);
        else {
            // Fail because no photos were selected
            return DeferredResult.error(new IllegalArgumentException("Missing selected photos"));
        }
    }

    /**
     * Starts the UploadService with an intent which contains the UploadRequest list.
     */
    public final void startUploadService(Parcelable[] uploadRequests) {

        // A null or empty array only logs; no service is started.
        if (uploadRequests != null && uploadRequests.length > 0) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(context, GalleryUploadService.class);
            serviceIntent.setAction("ACTION_START_UPLOAD");
            serviceIntent
                    .putExtra("EXTRA_UPLOAD_REQUESTS", uploadRequests);
            context.startService(serviceIntent);
        } else {
            Log.e(TAG, "Received an empty upload request");
        }
    }

    public final void copyAndUpload(BaseProjectFragment fragment, Uri src,
            final BaseAsyncTask<EntryMessage> callback) {

        Context activity = fragment.getContext();
        // Scaled copies go into a section-named folder in the app's external files directory; the
        // mkdirs result is ignored, so an existing folder is fine.
        File storageLocation =
                new File(activity.getExternalFilesDir(null), UploadActivity.getSectionName());
        storageLocation.mkdirs();
        // Each scaled image uri is uploaded through UriUploadFunction in sequence, with results
        // delivered to callback on the main thread.
        ImageFiles.scaleImageAsync(activity, src, storageLocation, true)
                .concatMap(new UriUploadFunction(this, fragment))
                .observeOn(MainSchedulers.mainThread())
                .subscribe(callback);
        fragment.addDisposable(callback);
    }
}
