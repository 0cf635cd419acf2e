/*
 * A binder that carries the GalleryUploadService it was created with, so whoever receives it can
 * call the service directly.
 */
package unnamed;

import android.os.Binder;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

public final class UploadServiceBinder extends Binder {
  public final GalleryUploadService service;

  public UploadServiceBinder(GalleryUploadService galleryUploadService) {
    this.service = galleryUploadService;
  }
}
