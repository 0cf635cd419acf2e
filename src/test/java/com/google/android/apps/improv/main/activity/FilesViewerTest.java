/*
 * Exercises the full-screen file viewer against a GalleryServer seeded with one project, one
 * collection and served images. It covers opening the pager from the grid, toggling immersive mode
 * by taps, posting comments with annotation boxes that are then numbered, the toolbar's two lines,
 * and pull-to-refresh order in the grid. The viewer helper seeds the server, opens the grid and
 * taps the single file, keeping the activity in a field and handing the root back through a
 * one-element array. Touches are built with MotionEvent.obtain and dispatched directly, and the
 * main looper is idled so delayed handlers run. DeleteProjectsTest.waitFor returns quietly when
 * its tries run out, so each wait is followed by asserts restating its condition.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.improv.main.widget.GalleryImageView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionBarTitleHelper;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.Insets;
import unnamed.R;
import unnamed.Sheet;

/** Tapping a file in a collection's grid opens the full-screen pager at that file, its name in the toolbar; what the viewer does with taps and comments. */
@RunWith(RobolectricTestRunner.class)
public class FilesViewerTest {
    private GalleryServer server;
    /**
     * Set by viewer() and read by the tests that call it; the first test declares a local of the
     * same name that hides this field.
     */
    private MainActivity activity;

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
        View root = JobSeeds.openScreens(activity);
        // With two files served, the pager then opens at index 1, files/b, as the asserts below
        // check.
        JobSeeds.tapFile(root, 2, 1);

        ViewPager[] pager = new ViewPager[1];
        DeleteProjectsTest.waitFor(root, () -> (pager[0] = root.findViewById(R.id.view_pager)) != null
                && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2, 300);
        assertEquals(2, pager[0].getAdapter().getCount());
        assertEquals(1, pager[0].getCurrentItem());
        // The viewer fragment is found by the tag made from its simple class name.
        FilesViewerFragment viewer = (FilesViewerFragment) activity.cm().findFragmentByTag(FilesViewerFragment.class.getSimpleName());
        // The title is set after the pager opens, so it is waited for separately.
        DeleteProjectsTest.waitFor(root, () -> "files/b".equals(String.valueOf(ActionBarTitleHelper.getActionBarTitle(viewer))), 300);
        assertEquals("files/b", String.valueOf(ActionBarTitleHelper.getActionBarTitle(viewer)));
    }

    /**
     * Opens the viewer from the tabs screen at the collection's one served image, once it shows: the
     * view is tagged with the image's path when the served image is set (the annotation layers give
     * it a drawable before that).
     */
    private GalleryImageView viewer(View[] root, int width, int height) throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        // Width and height go to the served image, so a test picks the image's pixel size; the
        // annotation test maps a 40 by 30 rectangle to match.
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, width, height);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root[0] = JobSeeds.openScreens(activity);
        JobSeeds.tapFile(root[0], 1, 0);
        GalleryImageView[] image = new GalleryImageView[1];
        // isShown is required as well, so touches are sent to a view that is laid out and visible.
        DeleteProjectsTest.waitFor(root[0], () -> (image[0] = root[0].findViewById(R.id.image_view)) != null
                && image[0].getTag(R.id.tag_image_path) != null && image[0].isShown(), 300);
        return image[0];
    }

    /**
     * Each event gets the same down and event time and no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger's single tap, confirmed once the double-tap time has passed. */
    private static void tap(View view) {
        // Down then up at the view's centre, with no move between, makes a single tap.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        // After this one-second advance, a following tap in the same test is never taken as the
        // second half of a double tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void tappingTheImageTogglesFullScreenAndBackStillLeaves() throws Exception {
        View[] root = new View[1];
        GalleryImageView image = viewer(root, 40, 30);

        // The first tap enters immersive mode and the second leaves it.
        tap(image);
        assertTrue(activity.isImmersive());
        tap(image);
        assertFalse(activity.isImmersive());

        activity.onBackPressed();
        // Back must remove the pager, so the wait ends once the view_pager is gone.
        DeleteProjectsTest.waitFor(root[0], () -> root[0].findViewById(R.id.view_pager) == null, 100);
        assertNull(root[0].findViewById(R.id.view_pager));
    }

    @Test
    public void rectanglesDraggedInAnnotateModeAreSentWithTheCommentsAndNumbered() throws Exception {
        View[] root = new View[1];
        GalleryImageView image = viewer(root, 40, 30);
        JobSeeds.tap(root[0], "Comments");
        String[] notes = {"This box", "That box"};
        for (int i = 0; i < notes.length; i++) {
            DeleteProjectsTest.waitFor(root[0], () -> root[0].findViewById(R.id.add_comment_button) != null
                    && root[0].findViewById(R.id.add_comment_button).isShown(), 300);
            root[0].findViewById(R.id.add_comment_button).performClick();
            ShadowLooper.idleMainLooper();
            root[0].findViewById(R.id.add_annotation_button).performClick();
            // The drag is only sent once the overlay is in selection mode, or it would not draw a
            // box.
            DeleteProjectsTest.waitFor(root[0], () -> image.annotationOverlay.inSelectionMode, 50);

            // Beside the open panel the image keeps its room, and takes the drag.
            RectF shown = new RectF(0, 0, 40, 30);
            // mapRect carries the image's own 40 by 30 rectangle through the image matrix into
            // view coordinates, so the drag lands on the image whatever scale or offset the view
            // uses. For an image shown at 400 by 300 from the origin, the drag runs from (100, 75)
            // through (200, 150) to (300, 225).
            image.getImageMatrix().mapRect(shown);
            touch(image, MotionEvent.ACTION_DOWN, shown.left + shown.width() / 4, shown.top + shown.height() / 4);
            touch(image, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY());
            touch(image, MotionEvent.ACTION_UP, shown.right - shown.width() / 4, shown.bottom - shown.height() / 4);
            // Finishing the annotation brings up the comment input, which is asserted shown before
            // typing.
            root[0].findViewById(R.id.action_annotation_done).performClick();
            ShadowLooper.idleMainLooper();
            TextView input = root[0].findViewById(R.id.comment_input);
            assertTrue(input.isShown());
            input.setText(notes[i]);
            root[0].findViewById(R.id.send_button).performClick();
            // Copies of the loop values, since the wait's lambda can only capture effectively
            // final locals.
            int sent = i + 1;
            String note = notes[i];
            DeleteProjectsTest.waitFor(root[0], () -> server.comments.comments.size() == sent
                    && DeleteProjectsTest.find(root[0], note) != null, 300);

            // Reads the i-th comment in the iteration order of the server's map.
            Sheet posted = server.comments.comments.values().toArray(new Sheet[0])[i];
            assertEquals(note, posted.notes);
            Insets box = posted.insets;
            assertNotNull(box);
            // The box's width and height, as fractions of the image.
            assertTrue(box.left > 0 && box.bottom > 0);
            assertTrue(DeleteProjectsTest.find(root[0], note).isShown());
        }
        // Each row shows its box's number, in the order the boxes were drawn.
        for (int i = 0; i < notes.length; i++) {
            String note = notes[i];
            // The list may still be rebuilt after the second send: each row is waited for.
            DeleteProjectsTest.waitFor(root[0], () -> DeleteProjectsTest.find(root[0], note) != null, 300);
            View row = DeleteProjectsTest.find(root[0], note);
            // Climbs from the text to the direct child of comments_list, which is the whole row,
            // so citName is read from that row alone; the first note's row must read 1 and the
            // second's 2.
            while (((View) row.getParent()).getId() != R.id.comments_list) {
                row = (View) row.getParent();
            }
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.citName)).getText().toString());
        }
    }

    @Test
    public void theToolbarShowsTheFileNameOverTheCollectionTitle() throws Exception {
        View[] root = new View[1];
        viewer(root, 40, 30);
        // The toolbar's first line names the file shown, its second line the collection it is in.
        DeleteProjectsTest.waitFor(root[0], () -> root[0].findViewById(R.id.action_bar_subtitle) != null
                && "files/a".equals(((TextView) root[0].findViewById(R.id.action_bar_title)).getText().toString()), 300);
        TextView title = root[0].findViewById(R.id.action_bar_title);
        TextView subtitle = root[0].findViewById(R.id.action_bar_subtitle);
        assertEquals("files/a", title.getText().toString());
        assertEquals("Screens", subtitle.getText().toString());
        assertTrue(title.isShown() && subtitle.isShown());
    }

    @Test
    public void pullingTheGridDownPutsAFileAddedElsewhereInItsRankedPlace() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        // Only files/b is served at first, so the grid loads with one child.
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 40, 30);
        View root = JobSeeds.openScreens(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView[] grid = new RecyclerView[1];
        DeleteProjectsTest.waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null
                && grid[0].getChildCount() == 1, 300);
        // Meanwhile file a is put first in the collection elsewhere; pulling the grid down fetches it.
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        // The swipe goes to the grid's parent, the view that handles the pull.
        RefreshProjectsTest.swipe((View) grid[0].getParent(), 600);
        DeleteProjectsTest.waitFor(root, () -> grid[0].getChildCount() == 2, 300);
        // Each child is searched on its own, so this checks that files/a is placed before files/b,
        // not just that both are shown.
        assertNotNull("file a comes first", DeleteProjectsTest.find(grid[0].getChildAt(0), "files/a"));
        assertNotNull("file b comes second", DeleteProjectsTest.find(grid[0].getChildAt(1), "files/b"));
    }
}
