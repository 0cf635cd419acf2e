/*
 * Drives the merge item on a project's home in MainActivity against a local GalleryServer and the
 * app's database. openProject serves project "Pro", opens it, and waits for the owner-only item.
 * It then renames the project to "Pro 2" on the server only, so a later fetch shows up as a
 * changed stored name. answer taps the item and presses one dialog button, and stored reads the
 * project row back. Confirming has to store the new name and keep the project; cancelling has to
 * leave the old name.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.R;

/**
 * The owner-only "Merge" item of a project's home asks to confirm; confirming (request
 * 4000) fetches the project again from the server and stores it, and the project stays.
 */
@RunWith(RobolectricTestRunner.class)
public class MergePapersTest {
    private GalleryServer server;
    /**
     * Read through stored() to see what the app kept locally for "projects/p".
     */
    private GalleryDatabase db;
    private View root;

    @Before
    public void openProject() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        db = JobSeeds.database();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");

        // The item shows once the server says the user owns the project.
        waitFor(root, () -> {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            MenuItem merge = toolbar == null ? null : toolbar.getMenu().findItem(R.id.action_merge_papers);
            return merge != null && merge.isVisible();
        }, 300);
        // Meanwhile the project was renamed on the server.
        MessageBuilder<Project2> renamed = server.projects.projects.get("projects/p").toBuilder();
        renamed.instance.title = "Pro 2";
        server.projects.projects.put("projects/p", renamed.build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the item and answers the dialog with the button. */
    private void answer(int button) throws InterruptedException {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_merge_papers, 0));
        // The dialog may not show at once, so this waits briefly. getLatestDialog returns the most
        // recent dialog Robolectric saw.
        waitFor(root, () -> ShadowAlertDialog.getLatestDialog() != null, 50);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Merge the papers of this project?", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // button is one of the DialogInterface button constants, positive or negative.
        dialog.getButton(button).performClick();
    }

    private Project stored() {
        try {
            // The DAO query runs on a fresh single-thread executor, off the test thread, and get()
            // blocks until it returns. Any failure is rethrown as an AssertionError so the test
            // fails.
            List<Project> rows = Executors.newSingleThreadExecutor()
                    .submit(() -> db.getProjectDao().findProjects("projects/p")).get();
            // No row yields null rather than an exception, so callers can poll on it.
            return rows.isEmpty() ? null : rows.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void confirmingFetchesTheProjectAgainAndKeepsIt() throws Exception {
        answer(DialogInterface.BUTTON_POSITIVE);

        // Polls until the fetched name appears. Each call to stored() queries the database again.
        waitFor(root, () -> stored() != null && "Pro 2".equals(stored().displayName), 300);
        assertEquals("Pro 2", stored().displayName);
        // The project is not marked for deletion, and the server still holds it.
        assertFalse(stored().pendingDeletion);
        assertTrue(server.projects.projects.containsKey("projects/p"));
        // The list may show either the old or the new title, so either one is accepted.
        waitFor(root, () -> find(root, "Pro") != null || find(root, "Pro 2") != null, 100);
        assertTrue(find(root, "Pro") != null || find(root, "Pro 2") != null);
    }

    @Test
    public void cancelChangesNothing() throws Exception {
        answer(DialogInterface.BUTTON_NEGATIVE);

        // The condition is always false, so the wait runs its full length, giving any work the
        // cancel started time to land before the checks.
        waitFor(root, () -> false, 50);
        // With no new fetch, the stored row keeps the name from the first load.
        assertEquals("Pro", stored().displayName);
        assertTrue(server.projects.projects.containsKey("projects/p"));
        assertNotNull(find(root, "Pro"));
    }
}
