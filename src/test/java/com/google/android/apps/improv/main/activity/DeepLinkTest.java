package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityFragment;
import unnamed.ErrorFragment;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectHomeFragment;
import unnamed.R;

/** Deep link: a project is always looked up on the server; it opens, or the error screen shows when the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void projectLinkShowsErrorWhenServerUnreachable() throws Exception {
        // An account when the activity is injected gives the app a server client (the example host never resolves).
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).addAccount(new Account("tester@example.com", "com.google"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_ACCOUNT_NAME", "tester@example.com").commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site-two.example/projects/p1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Past end of life MainActivity erases the account and keeps the link queued, so the test
        // hands the launch intent to the activity's own parser and handler.
        activity.fragmentProvider.a().execute(activity.intentHandler.parse(activity.getIntent(), null), activity);
        ActivityFragment shown = null;
        // The call is retried with waits of 0-4 s and times out after 30 s.
        long deadline = System.currentTimeMillis() + 40000;
        while (!(shown instanceof ErrorFragment) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            List<ActivityFragment> fragments = activity.cm().getFragments();
            shown = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
            Thread.sleep(20);
        }
        assertTrue(shown instanceof ErrorFragment);
        assertEquals(activity.getString(2131951919),
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
    }

    @Test
    public void projectLinkOpensTheProjectTheServerHas() throws Exception {
        GalleryServer server = GalleryServer.start();
        try {
            MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
            project.instance.name = "projects/p1";
            project.instance.title = "Launch";
            project.instance.ownerEmail = "tester@example.com";
            server.projects.projects.put("projects/p1", project.build());
            Context context = RuntimeEnvironment.getApplication();
            shadowOf(AccountManager.get(context)).addAccount(new Account("tester@example.com", "com.google"));
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site-two.example/projects/p1"));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            activity.accountProvider.setAccountName("tester@example.com");
            activity.fragmentProvider.a().execute(activity.intentHandler.parse(activity.getIntent(), null), activity);
            ActivityFragment shown = null;
            long deadline = System.currentTimeMillis() + 10000;
            while (!(shown instanceof ProjectHomeFragment) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                List<ActivityFragment> fragments = activity.cm().getFragments();
                shown = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
                Thread.sleep(20);
            }
            assertTrue(String.valueOf(shown), shown instanceof ProjectHomeFragment);
            assertEquals("projects/p1", ((ProjectHomeFragment) shown).getProject().name);
        } finally {
            server.stop();
        }
    }
}
