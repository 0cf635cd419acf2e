package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GalleryServer;
import unnamed.R;

/** Two images selected in a collection's grid and shared are compared; identical ones say so in a snackbar. */
@RunWith(RobolectricTestRunner.class)
public class ImageDiffTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Once the grid shows its three files, selects the first by a long press and the one at the
     * position by a tap, shares them and waits for their comparison.
     */
    private static void compare(View root, int second) throws InterruptedException {
        RecyclerView[] grid = new RecyclerView[1];
        DeleteProjectsTest.waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null
                && grid[0].getChildCount() == 3, 300);
        grid[0].getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        grid[0].getChildAt(second).performClick();
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.action_share_selected).performClick();
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.diffImageView) != null
                && ((ImageView) root.findViewById(R.id.diffImageView)).getDrawable() != null, 300);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheDifferenceOrSaysThereIsNone() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        // The second image has another shape, so it differs from the first; the third is the same.
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 20, 30);
        JobSeeds.serveImage(server, "files/c", "versions/1", 3, 40, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.openScreens(activity);
        String none = activity.getString(R.string.no_image_diff_detected);

        compare(root, 1);
        assertEquals("files/a", text(root, R.id.name_txt_first));
        assertEquals("files/b", text(root, R.id.name_txt_second));
        assertEquals(View.VISIBLE, root.findViewById(R.id.diffSeekBar).getVisibility());
        assertTrue(!showsText(root, none));

        activity.onBackPressed();
        compare(root, 2);
        assertEquals("files/c", text(root, R.id.name_txt_second));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.diffSeekBar).getVisibility());
        assertTrue(showsText(root, none));
    }

    @Test
    public void aComparedFileDeletedMeanwhileIsReportedAndTheScreenStaysOnTurning() throws Exception {
        // The version has an id of the form links carry.
        String version = "versions/0123456789abcdef0123456789abcdef";
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "collections/c", "Screens", version);
        JobSeeds.serveImage(server, "files/a", version, 1, 40, 30);
        JobSeeds.serveImage(server, "files/b", version, 2, 20, 30);
        JobSeeds.serveImage(server, "files/c", version, 3, 40, 30);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        compare(JobSeeds.openScreens(activity), 1);

        // Meanwhile the second file is deleted on the server. A link to the version opens its grid
        // over the comparison; pulled down, the grid drops the file. Back shows the comparison.
        server.designs.files.remove("files/b");
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site-two.example/" + version))).resume();
        RecyclerView[] grid = new RecyclerView[1];
        JobSeeds.waitFor(() -> (grid[0] = activity.findViewById(R.id.recycler_view)) != null && grid[0].getChildCount() == 3);
        RefreshProjectsTest.swipe((View) grid[0].getParent(), 600);
        JobSeeds.waitFor(() -> grid[0].getChildCount() == 2);
        activity.onBackPressed();
        JobSeeds.waitFor(() -> activity.findViewById(R.id.diffImageView) != null);

        // Turned, the comparison can't find the file again and says so; turned once more, it stays.
        MainActivity turned = controller.recreate().get();
        String failed = turned.getString(R.string.image_diff_load_failed);
        JobSeeds.waitFor(() -> showsText(turned.getWindow().getDecorView(), failed));
        assertTrue(showsText(turned.getWindow().getDecorView(), failed));
        assertNotNull(controller.recreate().get().findViewById(R.id.diffImageView));
    }
}
