package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GalleryServer;

/** Removing files from a collection: a long press starts selection, a tap adds a file, and the removed files leave the grid and the server. */
@RunWith(RobolectricTestRunner.class)
public class TrashFilesTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void twoFilesSelectedByTouchAreRemoved() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 40, 30);
        JobSeeds.serveImage(server, "files/c", "versions/1", 3, 40, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(root, () -> (grid[0] = root.findViewById(2131428104)) != null && grid[0].getChildCount() == 3, 300);

        assertTrue(grid[0].getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        grid[0].getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View delete = root.findViewById(unnamed.R.id.action_delete_selected);
        assertNotNull(delete);
        delete.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Remove 2 files from this collection?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(root, () -> grid[0].getChildCount() == 1, 300);
        assertEquals(1, grid[0].getChildCount());
        waitFor(root, () -> server.designs.files.size() == 1, 300);
        assertEquals(java.util.Collections.singleton("files/c"), server.designs.files.keySet());
    }
}
