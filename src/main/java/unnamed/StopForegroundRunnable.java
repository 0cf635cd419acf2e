/*
 * Takes the upload service out of the foreground, releases its wake lock when no uploads remain
 * active, stops the service and clears its channel-created flag.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

/** Implements stopping the foreground of the {@link GalleryUploadService}. */
public final class StopForegroundRunnable implements Runnable {
  private final GalleryUploadService service;
  private final boolean removeNotification;

  public StopForegroundRunnable(GalleryUploadService galleryUploadService, boolean z) {
    service = galleryUploadService;
    removeNotification = z;
  }

  @Override
  public final void run() {
    GalleryUploadService galleryUploadService = service;
    boolean z = removeNotification;
    int i = 2;
    // Flag 1 removes the notification and 2 detaches it. Before API 24 the boolean overload gets
    // true only for flag 1.
    int i2 = z ? 1 : 2;
    if (Build.VERSION.SDK_INT >= 24) {
      galleryUploadService.stopForeground(i2);
    } else {
      if ((i2 & 1) != 1) {
        i = 0;
      }
      galleryUploadService.stopForeground(i != 0);
    }
    if (galleryUploadService.activeUploads.values().isEmpty()) {
      galleryUploadService.updateWakeLock(false);
    }
    galleryUploadService.stopSelf();
    galleryUploadService.channelCreated.set(false);
  }
}
