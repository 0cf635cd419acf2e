package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.IterationSelectionDialog;
import unnamed.R;

/** Tapping a collection opens its latest version's files; its version list shows every version the server has. */
@RunWith(RobolectricTestRunner.class)
public class CollectionHomeTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCollectionShowsItsLatestVersionAndListsTheOthers() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "collections/c", "Screens", "versions/1");
        JobSeeds.serveCollection(server, "collections/c", "Screens", "versions/2");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", "versions/2", 1, 40, 30);
        JobSeeds.serveImage(server, "files/c", "versions/2", 2, 40, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(root, () -> (grid[0] = root.findViewById(2131428104)) != null && grid[0].getChildCount() == 2, 300);
        assertEquals(2, grid[0].getChildCount());

        // The version list is a dialog, in a window of its own.
        root.findViewById(2131427814).performClick();
        RecyclerView[] versions = new RecyclerView[1];
        waitFor(root, () -> {
            IterationSelectionDialog dialog = (IterationSelectionDialog) activity.cm().findFragmentByTag("IterationSelectionDialog");
            versions[0] = dialog == null || dialog.view == null ? null : dialog.view.findViewById(R.id.recycler_view);
            return versions[0] != null && versions[0].getAdapter().getItemCount() == 2;
        }, 300);
        assertEquals(2, versions[0].getAdapter().getItemCount());
    }
}
