package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.SignInFragment;
import unnamed.SqlQuery;

/**
 * When the administrator turns the service off, the project list says so; its button signs the
 * user out, empties the cache and shows sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static int storedProjects(MainActivity activity) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor rows = activity.database.query(SqlQuery.acquire("SELECT * FROM Projects", 0), null)) {
                return rows.getCount();
            }
        }).get();
    }

    private static int stored(MainActivity activity) {
        try {
            return storedProjects(activity);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theServiceOffButtonSignsOutAndShowsSignIn() throws Exception {
        server = GalleryServer.start();
        // Another's project the user edits: the recent list shows (and stores) it, the owned list is empty.
        JobSeeds.serveProject(server, "Pro");
        ProjectListsTest.shareWithMe(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        // The tabs' own first fetches land before the refresh (the recent and shared rows are
        // stored, then a second for the lists to settle), as each re-lists every tab when it lands.
        RecyclerView shared = JobSeeds.tab(root, "Shared with me");
        View owned = (View) JobSeeds.tab(root, "Owned by me").getParent();
        waitFor(root, () -> shared.getChildCount() > 0 && stored(activity) == 2, 300);
        waitFor(root, () -> false, 50);

        server.disabledDomains.add("example.com");
        RefreshProjectsTest.swipe(owned, 600);
        waitFor(root, () -> find(root, "Your administrator has turned off Gallery for this account.") != null, 300);
        assertTrue(storedProjects(activity) > 0);
        JobSeeds.tap(root, "Switch account");

        waitFor(root, () -> activity.cm().v(SignInFragment.class.getSimpleName()) != null, 300);
        assertNotNull(activity.cm().v(SignInFragment.class.getSimpleName()));
        assertFalse(activity.accountProvider.hasAccount());
        for (int i = 0; i < 200 && storedProjects(activity) > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, storedProjects(activity));
    }
}
