package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;
import unnamed.ProjectWrapper;
import unnamed.R;

/**
 * The owner-only "Merge" item of a project's home. Its dialog (the missing merge dialog
 * is joined to the confirmation dialog) confirms with "Delete", and request 4000 deletes the
 * project as a batch of one, then leaves its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MergePapersTest {
    private GalleryServer server;
    private MessageBuilder<Project2> p;
    private GalleryDatabase db;
    private View root;

    @Before
    public void openProject() throws Exception {
        server = GalleryServer.start();
        p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/p";
        p.instance.title = "Pro";
        p.instance.ownerEmail = "me@example.com";
        server.projects.projects.put("projects/p", p.build());
        db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Collections.singletonList(new Project(p.build(), ProjectType.OWNED)))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        // Opened as the project list opens it, on the back stack.
        activity.onSave(new ProjectWrapper(p.build(), Collections.emptyList()), null);
        root = activity.getWindow().getDecorView();

        // The item shows once the server says the user owns the project.
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(root, () -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem merge = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(R.id.action_merge_papers);
            return merge != null && merge.isVisible();
        }, 300);
        assertTrue(toolbar[0].getMenu().findItem(R.id.action_merge_papers).isVisible());
        assertNotNull(find(root, "Pro"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the item and the dialog's "Delete". */
    private void confirm() throws InterruptedException {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_merge_papers, 0));
        waitFor(root, () -> ShadowAlertDialog.getLatestDialog() != null, 50);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Next", shadowOf(dialog).getMessage().toString());
        assertEquals("Delete", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private List<Project> stored() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().findProjects("projects/p")).get();
    }

    @Test
    public void confirmingDeletesTheProjectAndLeavesItsScreen() throws Exception {
        confirm();

        waitFor(root, () -> !server.projects.projects.containsKey("projects/p") && find(root, "Pro") == null, 300);
        assertFalse(server.projects.projects.containsKey("projects/p"));
        assertNull(find(root, "Pro"));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aRefusedDeleteKeepsTheProjectAndSaysSo() throws Exception {
        // Meanwhile someone else became the owner, so the server refuses.
        p.instance.ownerEmail = "other@example.com";
        server.projects.projects.put("projects/p", p.build());
        confirm();

        waitFor(root, () -> ShadowToast.getTextOfLatestToast() != null, 300);
        assertEquals("Couldn't delete project", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(root, "Pro"));
        assertFalse(stored().get(0).pendingDeletion);
    }
}
