/*
 * Checks the sandbox picker on the tabs toolbar end to end. A project is first seeded into the
 * local database. The sandbox action then opens a dialog, whose second row is picked and
 * confirmed. Afterwards the test checks the stored host preference, the emptied project table and
 * the relaunch intent. Confirming ends the process through System.exit, so a SecurityManager that
 * turns the exit into an exception is installed only around the confirming click and removed in
 * finally.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.security.Permission;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;
import unnamed.R;

/** Picking another sandbox stores its host, clears the cache and relaunches the app. */
@RunWith(RobolectricTestRunner.class)
public class SandboxSwitchTest {
    /** The dialog ends the process after relaunching; the exit is turned into an exception here. */
    private static final class NoExit extends SecurityManager {
        /**
         * Allows every other permission check, so installing this manager changes nothing but
         * exit.
         */
        @Override
        public void checkPermission(Permission perm) {}

        @Override
        public void checkExit(int status) {
            // The status goes into the message so the test can assert the process would have
            // exited with 0.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void switchingStoresTheHostAndClearsTheCache() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/a";
        // The DAO call runs on a separate thread, and get() blocks until the insert finishes, so
        // the row exists before the activity starts.
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().insertProjects(
                Collections.singletonList(new Project(project.build(), ProjectType.OWNED)))).get();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.tabs(activity);
        // The tabs toolbar offers the sandbox on builds not signed with the release keys, as this one.
        Toolbar[] toolbar = new Toolbar[1];
        // The toolbar and the item are looked up again on each poll, because neither may exist
        // yet; the one-element array carries the found toolbar out of the lambda.
        JobSeeds.waitFor(() -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem item = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(R.id.action_sandbox);
            return item != null && item.isVisible();
        });
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_sandbox, 0));
        // Runs the queued main-looper work so the dialog is showing before getLatestDialog reads
        // it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the list of sandboxes as its first child.
        ListView rows = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        rows.performItemClick(null, 1, 1); // STAGING
        // Installed only after the row click, so only the positive button's handler and the looper
        // work it queues run under it.
        System.setSecurityManager(new NoExit());
        String exit = null;
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        // exit stays null if nothing called exit, so this assertion also proves the process would
        // have ended.
        assertEquals("exit 0", exit);
        assertEquals("STAGING", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("com.google.android.apps.improv.key.SANDBOX_HOST", null));
        // The project inserted before launch must be gone, which shows the switch cleared the
        // cached projects.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().findProjects("projects/a")).get().isEmpty());
        Intent relaunch = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the relaunch starts a fresh task rather than
        // stacking on the old activities.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
