/*
 * Drives the compare-versions flow against a local GalleryServer seeded by serveTwoVersions. The
 * test waits for the tabs grid to list two items, then uses the compare menu item and picks the
 * chooser dialog's other-version option. It checks the two carousels' version numbers and their
 * files, then presses compare and reads the two file names on the diff screen. The app loads from
 * the server off the test thread, so each step first waits on a condition, and the asserts after
 * it restate what was waited for.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GalleryServer;
import unnamed.R;

/**
 * "Compare versions" on a collection's latest version opens the choice screen; comparing with
 * another version shows the carousels of its two latest versions, numbered, with their files, and
 * the compare button opens the image diff of the two files shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CompareVersionsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks inside one picker container because both pickers hold a view with the id size_txt, so
     * a lookup from the activity alone could not tell the two numbers apart.
     */
    private static String number(MainActivity activity, int container) {
        return ((TextView) activity.findViewById(container).findViewById(R.id.size_txt)).getText().toString();
    }

    @Test
    public void comparingShowsTheTwoLatestVersions() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveTwoVersions(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.openScreens(activity);
        // The menu item is used only once the grid's adapter reports two items, so the screen has
        // finished loading from the server first.
        JobSeeds.waitFor(() -> {
            RecyclerView grid = root.findViewById(R.id.recycler_view);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        });

        // The latest version is number 2, so the choice screen opens.
        shadowOf(activity).clickMenuItem(R.id.action_compare_versions);
        JobSeeds.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The chooser's other-version option leads to the screen with the two carousels.
        ShadowDialog.getLatestDialog().findViewById(R.id.diff_other_chooser_other).performClick();
        // Both conditions are needed because the second carousel can exist before its picker's
        // number is filled in.
        JobSeeds.waitFor(() -> activity.findViewById(R.id.versions_carousel_second) != null
                && "2".equals(number(activity, R.id.version_picker_container_second)));
        assertEquals("1", number(activity, R.id.version_picker_container_first));
        assertEquals("2", number(activity, R.id.version_picker_container_second));

        // The older version's files were never stored before; each carousel shows its version's.
        RecyclerView first = activity.findViewById(R.id.versions_carousel_first);
        RecyclerView second = activity.findViewById(R.id.versions_carousel_second);
        View compare = activity.findViewById(R.id.image_diff_button);
        // The counts and the compare button's enabled state are waited on together, so the clicks
        // below act on a screen that has loaded.
        JobSeeds.waitFor(() -> first.getChildCount() == 1 && second.getChildCount() == 2 && compare.isEnabled());
        assertEquals(1, first.getChildCount());
        assertEquals("files/a", shown(first, 0));
        assertEquals("files/b", shown(second, 0));
        assertEquals("files/c", shown(second, 1));
        // The diff compares the file shown first in each carousel: files/a from the first and
        // files/b from the second, as asserted below.
        compare.performClick();
        // The diff view can appear before the names are set, so the wait also needs the second
        // name to be non-empty.
        JobSeeds.waitFor(() -> activity.findViewById(R.id.diffImageView) != null
                && ((TextView) activity.findViewById(R.id.name_txt_second)).getText().length() > 0);
        assertEquals("files/a", ((TextView) activity.findViewById(R.id.name_txt_first)).getText().toString());
        assertEquals("files/b", ((TextView) activity.findViewById(R.id.name_txt_second)).getText().toString());
    }

    /**
     * getChildAt indexes the carousel's attached rows, so this reads the item at a position only
     * after the row counts waited for above are reached.
     */
    private static String shown(RecyclerView carousel, int position) {
        return ((TextView) carousel.getChildAt(position).findViewById(R.id.file_recently_viewed_name)).getText().toString();
    }
}
