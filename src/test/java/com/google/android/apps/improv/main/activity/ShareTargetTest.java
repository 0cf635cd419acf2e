package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityFragment;
import unnamed.ProjectSelectionFragment;

/** The share target, through the app's own Application: only images are taken in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTargetTest {
    @Before
    public void signedIn() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).addAccount(new Account("tester@example.com", "com.google"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_ACCOUNT_NAME", "tester@example.com").commit();
    }

    private static UploadActivity share(Intent intent) {
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void textIsRefusedWithAToast() {
        UploadActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "hello"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(2131951930), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagesGoToTheProjectPicker() {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse("content://media/1"));
        uris.add(Uri.parse("content://media/2"));
        UploadActivity activity = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
        ActivityFragment picker = activity.cm().v(ProjectSelectionFragment.class.getSimpleName());
        assertNotNull(picker);
        assertEquals(uris, picker.getArguments().getParcelableArrayList("UPLOAD_TARGETS"));
    }
}
