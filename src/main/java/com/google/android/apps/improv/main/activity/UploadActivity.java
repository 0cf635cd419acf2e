/*
 * Activity that receives shared images and routes them to upload. On first creation without a
 * stored account it shows an upload fragment. With an account it takes the credentials and handles
 * the launching intent, which collects image URIs from SEND or SEND_MULTIPLE and opens a project
 * selection fragment carrying them. uploadFiles hands the URIs to a GalleryUploader and can close
 * the activity with a toast, while back and up presses close it once nothing is left to pop.
 */
package com.google.android.apps.improv.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.apps.improv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBarTitleView;
import unnamed.ActionBarWrapper;
import unnamed.AuthenticationActivity;
import unnamed.CredentialsManager;
import unnamed.EntryMessage;
import unnamed.fd;
import unnamed.GalleryUploader;
import unnamed.ImmutableList2;
import unnamed.ProjectApiClient;
import unnamed.ProjectSelectionFragment;
import unnamed.ProjectWrapper;
import unnamed.Provider2;
import unnamed.kto;
import unnamed.UploadFragment;
import unnamed.CollectionSelectionFragment;

public class UploadActivity extends AuthenticationActivity {

  private static final String TAG3 = UploadActivity.class.getSimpleName();
  /**
   * Credentials taken from the provider in onCreate, and fetched lazily in handleIntent if still
   * null.
   */
  protected ProjectApiClient account;
  public Provider2<CredentialsManager> accountProvider3;
  public Provider2<GalleryUploader> uploadProvider;

  @Override
  public final void onBackPressed() {
    // Finishes when cm().h() is zero after the superclass has handled back.
    super.onBackPressed();
    if (this.cm().h() == 0) {
      this.finish();
    }

  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    this.setTheme(R.style.AppTheme);
    this.overridePendingTransition(0, 0);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_upload);
    Toolbar toolbar = this.findViewById(R.id.toolbar);
    this.i(toolbar);
    ActionBarWrapper actionBar = this.h();
    actionBar.B();
    actionBar.a(new ActionBarTitleView(this));
    actionBar.z();
    actionBar.d(true);
    // On recreation only the credentials are reloaded; the intent is not handled again.
    if (savedInstanceState != null) {
      if (this.hasStoredAccount()) {
        this.account = this.accountProvider3.a().credentials;
      }

    } else {
      // Without an account, adds UploadFragment only if none exists and the upload container is in
      // the layout.
      if (!this.hasStoredAccount()) {
        UploadFragment existingFragment = (UploadFragment) this.cm().v(UploadFragment.class.getSimpleName());
        if (existingFragment == null && this.findViewById(R.id.upload_container) != null) {
          UploadFragment uploadFragment = new UploadFragment();
          fd transaction = this.cm().c();
          transaction.r(R.id.upload_container, uploadFragment, UploadFragment.class.getSimpleName());
          transaction.h();
        }

      } else {
        this.account = this.accountProvider3.a().credentials;
        this.handleIntent(this.getIntent());
      }
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // For item id 16908332, it pops when a CollectionSelectionFragment exists and finishes
    // otherwise; either way the press is consumed.
    if (item.getItemId() == 16908332) {
      if (this.cm().v(CollectionSelectionFragment.class.getSimpleName()) != null) {
        this.cm().f();
      } else {
        this.finish();
      }

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  public final void handleIntent(Intent intent) {
    List uris = null;
    String mimeType = intent.getType();
    if ((mimeType != null) && (mimeType.startsWith("image/"))) {
      if ("android.intent.action.SEND".equals(intent.getAction())) {
        Parcelable extraParcelable = intent.getParcelableExtra("android.intent.extra.STREAM");
        if ((extraParcelable instanceof Uri)) {
          uris = ImmutableList2.k((Uri) extraParcelable);
        } else {
          uris = ImmutableList2.c();
        }
      } else if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
        ArrayList<Parcelable> extraParcelables = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
        if (extraParcelables != null) {
          uris = ImmutableList2.q(extraParcelables);
        } else {
          uris = ImmutableList2.c();
        }
      }
    }

    if (uris != null && !uris.isEmpty()) {
      ProjectApiClient projectApiClient;
      ProjectSelectionFragment projectSelectionFragment;
      if (!this.hasStoredAccount()) {
        // With URIs but no stored account, it only logs and leaves the activity open.
        Log.e(TAG3, "Called to handle intent in the upload activity before selecting an account.");
      } else {
        if ((projectApiClient = this.account) == null) {
          projectApiClient = accountProvider3.a().credentials;
          account = projectApiClient;
        }

        // Skipped when a selection fragment already exists, so a repeat call does not replace it
        // or its upload targets.
        if ((projectSelectionFragment = (ProjectSelectionFragment) this.cm().v(ProjectSelectionFragment.class.getSimpleName())) == null) {
           projectSelectionFragment = new ProjectSelectionFragment();
          Bundle projectSelectionBundle = new Bundle();
          projectSelectionBundle.putParcelableArrayList("UPLOAD_TARGETS", new ArrayList<Uri>(uris));
          projectSelectionFragment.y(projectSelectionBundle);
          fd uploadTransaction = this.cm().c();
          uploadTransaction.r(R.id.upload_container, projectSelectionFragment, ProjectSelectionFragment.class.getSimpleName());
          uploadTransaction.h();
        }
      }
    } else {
      Toast.makeText(this.getApplicationContext(), R.string.error_upload_not_supported, 1).show();
      this.finish();
    }

  }

  public final void uploadFiles(ProjectWrapper initialProject, EntryMessage initialEntry, List<Uri> uriList, boolean finishAfter) {
    if ((uriList != null) && !uriList.isEmpty()) {
      GalleryUploader galleryUploader = this.uploadProvider.a();
      // The array is sized exactly, so toArray fills it instead of allocating a new one.
      Uri[] uris = new Uri[uriList.size()];
      final Uri[] uriArray = uriList.toArray(uris);
      // The upload is started without waiting for it; with finishAfter true, a toast naming
      // initialEntry's title is shown and the activity closes.
      galleryUploader.upload(uriArray, initialProject, initialEntry, true)
              .E(kto.b()).A();

      if (finishAfter) {
        String text = this.getString(R.string.upload_started_message, initialEntry.title);
        Toast.makeText(this, text, 0).show();
        this.finish();
        return;
      }
    } else {
      // A null or empty list only logs and shows a short error toast, and the activity stays open.
      Log.e(TAG3, "Missing target Uri's");
      Toast.makeText(this, R.string.error_no_files_to_upload, 0).show();
    }
  }

  public static String getSectionName() {
    return "Uploads";
  }
}
