/*
 * Handles the end of one upload for the GalleryUploadService. On completion it may delete the
 * encrypted source, then broadcasts and clears the version. On failure it moves the request from
 * the active uploads into a stale completed entry for rank errors, or into the failed uploads
 * otherwise. On success it schedules a file-store task, records the result as completed and
 * broadcasts the uploaded URI. Map changes and notification refreshes happen under the service
 * lock.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.io.File;
import java.util.Locale;

public final class UploadServiceCallback extends BaseAsyncTask {
  final GalleryUploadService service;
  final UploadRequest upload;
  final String versionName;

  public UploadServiceCallback(GalleryUploadService galleryUploadService, UploadRequest uploadRequest, String str) {
    this.service = galleryUploadService;
    this.upload = uploadRequest;
    this.versionName = str;
  }

  @Override
  public final void onComplete() {
    // Only encrypted uploads have their source removed. A content URI is deleted through the
    // ContentResolver, which should report exactly one deleted row; any other URI is treated as a
    // file path.
    if (upload.encrypted) {
      GalleryUploadService galleryUploadService = service;
      Uri uri = upload.url;
      if ("content".equals(uri.getScheme())) {
        int iDelete = galleryUploadService.getContentResolver().delete(uri, null, null);
        if (iDelete != 1) {
          Log.w(GalleryUploadService.TAG, new StringBuilder(61).append("Unexpected deleted rows count. Expected 1 and got ").append(iDelete).toString());
        }
      } else {
        if (!new File(uri.getPath()).delete()) {
          String string = String.valueOf(uri.getPath());
          Log.w(GalleryUploadService.TAG, string.length() != 0 ? "Unable to delete ".concat(string) : new String("Unable to delete "));
        }
      }
    }
    // These steps run for every completion, after any deletion attempt.
    service.broadcastUploadCompleted(versionName);
    GalleryUploadService.clearVersion(service, versionName);
  }

  @Override
  public final void onFailure(Throwable th) {
    // A rank error needs an ApiException whose error code matches RANK_ERROR and whose message
    // contains "rank" in any case; a null message becomes empty and never matches.
    boolean z = false;
    if (th instanceof ApiException) {
      ApiError errorDetail = ((ApiException) th).error;
      if (errorDetail != null) {
        if (ObjectUtils.equal(errorDetail.code, ApiError.RANK_ERROR.code)) {
          z = StringUtil.nullToEmpty(th.getMessage()).toLowerCase().contains("rank");
        }
      }
    }
    String str = GalleryUploadService.TAG;
    String.format(Locale.ENGLISH, "Upload error for %s (%s)", upload, th.getMessage());
    // The request is marked completed only for an ApiException whose error equals FINAL_ERROR, and
    // every other failure sets it to false.
    upload.completed = (th instanceof ApiException) && ObjectUtils.equal(((ApiException) th).error, ApiError.FINAL_ERROR);
    synchronized (service.lock) {
      GalleryUploadService galleryUploadService = service;
      String str2 = versionName;
      UploadRequest uploadRequest = upload;
      // Holding the lock makes this removal, the result-map update and the notification refresh
      // one step for any other code that takes the same lock.
      galleryUploadService.activeUploads.remove(str2, uploadRequest);
      if (z) {
        // On a rank error, store a stale entry for the version and ask listeners to refresh.
        MultiValueMap<String, EntryMessage> resultMap = service.completedUploads;
        String str3 = versionName;
        MessageBuilder builderNewBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilder();
        String str4 = versionName;
        if (builderNewBuilder.isBuilt) {
          builderNewBuilder.copyOnWrite();
          builderNewBuilder.isBuilt = false;
        }
        EntryMessage entryMessage = (EntryMessage) builderNewBuilder.instance;
        // getClass throws on a null version name before the name is stored in the message.
        str4.getClass();
        entryMessage.versionName = str4;
        entryMessage.stale = true;
        resultMap.put(str3, (EntryMessage) builderNewBuilder.build());
        GalleryUploadService galleryUploadService4 = service;
        String str5 = versionName;
        // The refresh broadcast is skipped when the service has no broadcast manager.
        if (galleryUploadService4.broadcastManager != null) {
          Intent intent = new Intent("ACTION_REFRESH_CONTENT");
          intent.putExtra("EXTRA_VERSION_NAME", str5);
          galleryUploadService4.broadcastManager.sendBroadcast(intent);
        }
      } else {
        GalleryUploadService galleryUploadService2 = service;
        // Failures that are not rank errors store the request in failedUploads under its version.
        galleryUploadService2.failedUploads.put(versionName, upload);
      }
      GalleryUploadService galleryUploadService3 = service;
      galleryUploadService3.notificationManager.show(galleryUploadService3.buildProgressNotification(versionName));
    }
    // Listeners are told and the version is cleared only after the lock is released, whatever the
    // type of failure.
    service.broadcastUploadCompleted(versionName);
    GalleryUploadService.clearVersion(service, versionName);
  }

  @Override
  public final void onSuccess(Object obj) {
    EntryMessage entryMessage = (EntryMessage) obj;
    String str = GalleryUploadService.TAG;
    String str2 = String.valueOf(entryMessage.fileName);
    if (str2.length() != 0) {
      "Upload successful! File: ".concat(str2);
    } else {
      new String("Upload successful! File: ");
    }
    GalleryUploadService galleryUploadService = service;
    FileStore fileHandle = galleryUploadService.configProvider.get();
    long jCurrentTimeMillis = System.currentTimeMillis();
    UploadRequest uploadRequest = upload;
    // The record carries the returned entry, the request's version name, null and the current time
    // in milliseconds.
    FileRecord fileRecord = new FileRecord(entryMessage, uploadRequest.versionName, null, jCurrentTimeMillis);
    // Once the store's executor has shut down, the task is not submitted.
    if (!fileHandle.executor.isShutdown()) {
      fileHandle.executor.execute(new FileRemoveTask(fileHandle, fileRecord));
    }
    synchronized (service.lock) {
      GalleryUploadService galleryUploadService2 = service;
      String str3 = versionName;
      UploadRequest uploadRequest2 = upload;
      galleryUploadService2.activeUploads.remove(str3, uploadRequest2);
      // The request moves from activeUploads to completedUploads with the returned entry.
      galleryUploadService2.completedUploads.put(versionName, entryMessage);
      GalleryUploadService galleryUploadService3 = service;
      galleryUploadService3.notificationManager.show(galleryUploadService3.buildProgressNotification(versionName));
    }
    GalleryUploadService galleryUploadService4 = service;
    String str4 = versionName;
    Uri uri = upload.url;
    if (galleryUploadService4.broadcastManager == null) {
      return;
    }
    Intent intent = new Intent("ACTION_UPLOADED_FILE");
    // The counts are read under the lock, so no other locked update can run at the same time.
    synchronized (galleryUploadService4.lock) {
      galleryUploadService4.putUploadCounts(intent, str4);
    }
    intent.putExtra("EXTRA_UPLOADED_URI", uri);
    galleryUploadService4.broadcastManager.sendBroadcast(intent);
  }
}
