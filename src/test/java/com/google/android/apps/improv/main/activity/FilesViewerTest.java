package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionBarTitleHelper;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.R;

/** Tapping a file in a collection's grid opens the full-screen pager at that file, its name in the toolbar. */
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        JobSeeds.tapFile(root, 2, 1);

        ViewPager[] pager = new ViewPager[1];
        DeleteProjectsTest.waitFor(root, () -> (pager[0] = root.findViewById(R.id.view_pager)) != null
                && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2, 300);
        assertEquals(2, pager[0].getAdapter().getCount());
        assertEquals(1, pager[0].getCurrentItem());
        FilesViewerFragment viewer = (FilesViewerFragment) activity.cm().findFragmentByTag(FilesViewerFragment.class.getSimpleName());
        DeleteProjectsTest.waitFor(root, () -> "files/b".equals(String.valueOf(ActionBarTitleHelper.getActionBarTitle(viewer))), 300);
        assertEquals("files/b", String.valueOf(ActionBarTitleHelper.getActionBarTitle(viewer)));
    }
}
