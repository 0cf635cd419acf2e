package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DateFormats;
import unnamed.GalleryServer;
import unnamed.R;

/** The version list shows a collection's served versions; picking an older one shows its files. */
@RunWith(RobolectricTestRunner.class)
public class SwitchVersionTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static int gridSize(View root, int files) throws InterruptedException {
        RecyclerView[] grid = new RecyclerView[1];
        DeleteProjectsTest.waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == files, 300);
        return grid[0] == null || grid[0].getAdapter() == null ? -1 : grid[0].getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anOlderVersionShowsItsFiles() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveTwoVersions(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        String today = DateFormats.shortDateFormat.format(new Date());
        JobSeeds.tap(root, "Pro");
        // The collection's card shows the day its latest version was made.
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.project_last_modified) != null
                && text(root, R.id.project_last_modified).startsWith(today + " - "), 300);
        assertTrue(text(root, R.id.project_last_modified).startsWith(today + " - "));
        JobSeeds.tap(root, "Screens");

        // The collection opens at its latest version, with its number and the day it was made.
        assertEquals(2, gridSize(root, 2));
        assertEquals("2", text(root, R.id.info_banner_version));
        assertEquals(today, text(root, R.id.info_banner_date));

        // The version list shows the latest version first; picking version 1 shows its file.
        RecyclerView rows = JobSeeds.pickVersion(activity, root, 2, "1");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2", text(rows.getChildAt(0), R.id.title));
        assertEquals(1, gridSize(root, 1));
        assertEquals("1", text(root, R.id.info_banner_version));
    }
}
