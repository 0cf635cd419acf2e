/*
 * Drives the tabs screen's search against a local GalleryServer. Projects are put into the
 * server's map, the search action is opened from the toolbar, and a query is submitted through the
 * SearchView. Results are read either as text on screen or from the search adapter's rows. Three
 * cases are covered: matching on part of a title, decoding a thumbnail at the card's laid-out
 * size, and loading a second page when the grid is scrolled to its end. Each test starts the
 * server before adding projects, since project() writes into it.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectSearchAdapter;
import unnamed.ProjectWrapper;
import unnamed.R;

/** A query typed in the tab screen's search shows the server's projects whose names match it. */
@RunWith(RobolectricTestRunner.class)
public class SearchProjectsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stores the project under its own name, so the map key always equals p.instance.name; the
     * thumbnail test relies on this to fetch projects/a back.
     */
    private void project(String id, String title) {
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/" + id;
        p.instance.title = title;
        p.instance.ownerEmail = "me@example.com";
        server.projects.projects.put(p.instance.name, p.build());
    }

    /** Opens the search from the tab screen's toolbar and submits the query. */
    private View search(String query) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        Toolbar[] toolbar = new Toolbar[1];
        // The assignment inside the condition keeps the toolbar found on the last poll for use
        // after waitFor returns; one-element arrays are needed because lambdas can capture only
        // effectively final locals.
        waitFor(root, () -> (toolbar[0] = activity.findViewById(R.id.toolbar)) != null
                && toolbar[0].getMenu().findItem(R.id.action_search) != null, 200);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_search, 0));

        SearchView[] search = new SearchView[1];
        // The SearchView sits on a different item, R.id.search, so the toolbar is looked up afresh
        // on each poll until that item's action view is present.
        waitFor(root, () -> {
            Toolbar bar = activity.findViewById(R.id.toolbar);
            MenuItem item = bar == null ? null : bar.getMenu().findItem(R.id.search);
            return (search[0] = item == null ? null : (SearchView) item.getActionView()) != null;
        }, 200);
        // Passing true submits the query as well as setting its text, and the results depend on
        // that submission.
        search[0].setQuery(query, true);
        return root;
    }

    /** The titles of the results the grid holds (its loading row has none). */
    private static List<String> titles(View root) {
        // Reads the adapter's items rather than on-screen views, so rows that are not laid out are
        // counted too.
        List<ProjectWrapper> rows = ((ProjectSearchAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view))
                .getAdapter()).wrapperItems.items;
        // Rows with an empty title are dropped. For example, ten results plus a loading row give
        // ten titles.
        return rows.stream().map(row -> row.project.title).filter(title -> !title.isEmpty()).collect(Collectors.toList());
    }

    @Test
    public void submittedQueryShowsMatchingProjects() throws Exception {
        server = GalleryServer.start();
        project("a", "Alpha");
        project("b", "Beta");
        project("c", "Palpable");
        // "alp" is part of both "Alpha" and "Palpable", in any case, and of nothing in "Beta".
        View root = search("alp");
        waitFor(root, () -> find(root, "Alpha") != null && find(root, "Palpable") != null, 300);
        assertNotNull(find(root, "Alpha"));
        assertNotNull(find(root, "Palpable"));
        // Beta's absence shows that the results are filtered, not the full project list.
        assertNull(find(root, "Beta"));
    }

    @Test
    public void cardThumbnailIsDecodedAtTheCardsSize() throws Exception {
        server = GalleryServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2400 x 1800 PNG, far larger than any card, so decoding it at full size would show in
        // the bitmap's dimensions.
        ImageIO.write(new BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB), "png", png);
        server.media.put("big", png.toByteArray());
        project("a", "Alpha");
        MessageBuilder<Project2> alpha = server.projects.projects.get("projects/a").toBuilder();
        // The media URL is put in the project's description; the test expects the card to load its
        // thumbnail from there.
        alpha.instance.description = server.url("media/big");
        server.projects.projects.put("projects/a", alpha.build());
        View root = search("alp");
        // The card's thumbnail is bound before the grid lays it out; the image is still decoded
        // no larger than the laid-out view, not at its own 2400 x 1800.
        ImageView[] thumbnail = new ImageView[1];
        // Polls until the thumbnail holds a TransitionDrawable, which the test takes as the sign
        // that the loaded image is in place.
        waitFor(root, () -> (thumbnail[0] = root.findViewById(R.id.project_card_thumbnail)) != null
                && thumbnail[0].getDrawable() instanceof TransitionDrawable, 300);
        // Layer 1 of a TransitionDrawable is the one faded in, here the loaded bitmap; layer 0 is
        // what was shown before.
        BitmapDrawable shown = (BitmapDrawable) ((TransitionDrawable) thumbnail[0].getDrawable()).getDrawable(1);
        // The bitmap must match the laid-out view exactly in both dimensions, not just be smaller
        // than the source.
        assertEquals(thumbnail[0].getWidth(), shown.getBitmap().getWidth());
        assertEquals(thumbnail[0].getHeight(), shown.getBitmap().getHeight());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        server = GalleryServer.start();
        // Twelve projects, Plan 10 to Plan 21. All have two-digit numbers, so name order equals
        // number order: the first page of ten ends at Plan 19, and the second page holds Plan 20
        // and Plan 21.
        for (int i = 10; i < 22; i++) {
            project("p" + i, "Plan " + i);
        }
        View root = search("plan");
        // A page holds ten results, by name; the list's end asks for the next page.
        waitFor(root, () -> titles(root).size() == 10, 300);
        assertEquals("Plan 19", titles(root).get(9));
        // On a screen a few rows high, the user scrolls to the end of the grid.
        RecyclerView grid = root.findViewById(R.id.recycler_view);
        // An explicit measure and layout give the grid a 1080 x 400 viewport a few rows high, so
        // the ten results overflow it and scrolling can reach the end.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 400);
        // A scroll of 100000 px is far beyond the content, so the grid stops at its last row,
        // which is where the next page is requested.
        grid.scrollBy(0, 100000);
        waitFor(root, () -> titles(root).size() == 12, 300);
        // Index 11 is the last of twelve, showing that the second page was appended after the
        // first.
        assertEquals("Plan 21", titles(root).get(11));
    }
}
