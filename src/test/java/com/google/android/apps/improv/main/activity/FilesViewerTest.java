package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.R;

/** Tapping a file in a collection's grid opens the full-screen pager at that file. */
@RunWith(RobolectricTestRunner.class)
public class FilesViewerTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappingAFileInTheGridOpensThePagerAtIt() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 40, 30);
        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        JobSeeds.tapFile(root, 2, 1);

        ViewPager[] pager = new ViewPager[1];
        DeleteProjectsTest.waitFor(root, () -> (pager[0] = root.findViewById(R.id.view_pager)) != null
                && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2, 300);
        assertEquals(2, pager[0].getAdapter().getCount());
        assertEquals(1, pager[0].getCurrentItem());
    }

    /** Opens the viewer from the tabs screen at the first of the collection's one served image. */
    private View viewer() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        JobSeeds.tapFile(root, 1, 0);
        return root;
    }

    @Test
    public void theCommentsToggleOpensTheCommentsPanel() throws Exception {
        View root = viewer();
        JobSeeds.tap(root, "Comments");

        ViewGroup[] panel = new ViewGroup[1];
        DeleteProjectsTest.waitFor(root, () -> (panel[0] = root.findViewById(R.id.right_window)) != null
                && panel[0].getChildCount() == 1, 300);
        assertTrue(panel[0].getChildCount() == 1);
    }
}
