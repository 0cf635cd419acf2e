package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.improv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GalleryServer;

/**
 * Removing files from a collection: a long press starts selection, a tap adds a file, and the removed
 * files leave the grid and the server; a file the server refuses comes back, and the bar offers to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class TrashFilesTest {
    private GalleryServer server;
    private View root;
    private RecyclerView[] grid = new RecyclerView[1];

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the collection of files a, b and c from the tabs screen. */
    private void openCollection() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 40, 30);
        JobSeeds.serveImage(server, "files/c", "versions/1", 3, 40, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null && grid[0].getChildCount() == 3, 300);
    }

    /** Selects the first two files by touch and confirms their removal. */
    private void removeFirstTwo() {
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
    }

    @Test
    public void twoFilesSelectedByTouchAreRemoved() throws Exception {
        openCollection();
        removeFirstTwo();

        waitFor(root, () -> grid[0].getChildCount() == 1, 300);
        assertEquals(1, grid[0].getChildCount());
        waitFor(root, () -> server.designs.files.size() == 1, 300);
        assertEquals(java.util.Collections.singleton("files/c"), server.designs.files.keySet());
    }

    @Test
    public void aFileTheServerLacksComesBackWithARetry() throws Exception {
        openCollection();
        // Meanwhile file b went from the server, which refuses to remove it again.
        server.designs.files.remove("files/b");
        removeFirstTwo();

        waitFor(root, () -> find(root, "Retry") != null, 1000);
        assertNotNull(find(root, "Couldn't remove 1 file"));
        waitFor(root, () -> grid[0].getChildCount() == 2, 300);
        assertEquals(2, grid[0].getChildCount());
        assertEquals(java.util.Collections.singleton("files/c"), server.designs.files.keySet());
    }
}
