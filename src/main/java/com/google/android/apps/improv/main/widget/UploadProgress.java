package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.improv.R;

import unnamed.ComponentProvider;
import unnamed.ImageLoader;
import unnamed.ProgressIndicatorBase;
import unnamed.UploadProgressUpdate;

/**
 * The collection screen's upload strip: the file being sent, "n of m" with a bar and a stop button,
 * or the failure count with a retry button.
 */
public class UploadProgress extends LinearLayout {
  public final ImageView thumbnail;
  public final TextView statusText;
  public final View progressContainer;
  public final View failureContainer;
  public final ProgressIndicatorBase progressIndicator;
  /** Stops the uploads. */
  public final View progressView;
  /** Retries the failed uploads. */
  public final View actionView;
  public final ImageLoader imageLoader;

  public UploadProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.upload_progress_view, this, true);
    thumbnail = findViewById(R.id.upload_thumbnail);
    statusText = findViewById(R.id.upload_status);
    progressContainer = findViewById(R.id.upload_progress_container);
    failureContainer = findViewById(R.id.upload_failure_container);
    progressIndicator = findViewById(R.id.upload_progress_indicator);
    progressView = findViewById(R.id.upload_stop);
    actionView = findViewById(R.id.upload_retry);
    imageLoader = ComponentProvider.imageLoaderFor(context);
  }

  /** The counts come from the upload service's thread; the view changes on the main thread. */
  public void showProgress(int queued, int done, int failed, Uri current) {
    post(new UploadProgressUpdate(this, queued, done, failed, current));
  }

  /** Fades out, then leaves the layout. */
  public void dismiss() {
    animate().alpha(0f).withEndAction(() -> {
      hide();
      setAlpha(1f);
    });
  }

  public void hide() {
    setVisibility(GONE);
  }
}
