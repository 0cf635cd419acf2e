/*
 * Reacts to local upload broadcasts for the collection the host shows, and ignores broadcasts for
 * any other version name. Each action either refreshes the host, records failed requests,
 * schedules a delayed project fetch or remembers an uploaded URI. Every action except a content
 * refresh ends by showing the broadcast counts, or by hiding the progress view when the host has
 * no upload service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

final class UploadStatusReceiver extends BroadcastReceiver {
  private final CollectionHomeFragment host;

  public UploadStatusReceiver(CollectionHomeFragment host) {
    this.host = host;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Broadcasts whose version name differs from the host file's key are dropped.
    String collection = host.file.getKey();
    String versionName = intent.getStringExtra("EXTRA_VERSION_NAME");
    if (!ValueUtils.equal(collection, versionName)) {
      return;
    }

    // Missing extras count as zero.
    int uploadRequest = intent.getIntExtra("EXTRA_ACTIVE_UPLOADS_COUNT", 0);
    int uploadedFile = intent.getIntExtra("EXTRA_EXECUTED_UPLOADS_COUNT", 0);
    int uploadStopped = intent.getIntExtra("EXTRA_FAILED_UPLOADS_COUNT", 0);
    Uri uri = null;

    String action = intent.getAction();
    switch (action) {
      case "ACTION_UPLOAD_STARTING":
        host.updateUploadProgress();
        break;

      case "ACTION_UPLOAD_STOPPED":
        if (uploadStopped != 0) {
          host.failedUploadRequests =
              intent.getParcelableArrayExtra("EXTRA_FAILED_UPLOAD_REQUESTS");
          // then leave the upload count as is
        } else {
          // A stop with no failures clears the active and executed counts before they are shown.
          uploadRequest = uploadedFile = 0;
        }
        host.onRefresh();
        break;

      case "ACTION_UPLOAD_COMPLETED":
        host.failedUploadRequests = intent.getParcelableArrayExtra("EXTRA_FAILED_UPLOAD_REQUESTS");
        ProjectWrapper project = host.project;
        // The project is fetched 15 seconds later on the io scheduler, and the host refreshes
        // right away.
        host.appConfig
            .fetchProject(project.getKey())
            .delay(Math.max(0L, 15000L), TimeUnit.MILLISECONDS)
            .observeOn(WorkSchedulers.io())
            .subscribe(new ProjectRefreshObserver<>(project));
        host.onRefresh();
        break;

      case "ACTION_UPLOADED_FILE":
        uri = intent.getParcelableExtra("EXTRA_UPLOADED_URI");
        break;
      // Returns early, so no progress update follows.
      case "ACTION_REFRESH_CONTENT":
        host.onRefresh();
        return;
    }

    if (host.uploadService == null) {
      host.uploadProgress.hide();
    } else {
      host.uploadProgress.showProgress(uploadRequest, uploadedFile, uploadStopped, uri);
    }
  }
}
