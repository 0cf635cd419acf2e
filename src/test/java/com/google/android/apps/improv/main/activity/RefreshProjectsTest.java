/*
 * Checks that the "Owned by me" list on the tabs screen keeps the projects it first fetched, and
 * only shows a project added to the server later after a pull-down drag. A GalleryServer started
 * inside the test serves the projects, and the activity is built under Robolectric. A hand-made
 * touch sequence sent to the list's parent drives the refresh. The server field is set only by the
 * test and stopped after it, so the test must start the server before the activity first fetches.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;

/** Pulling the tabs screen's owned list down fetches it from the server, so a project only the server has appears. */
@RunWith(RobolectricTestRunner.class)
public class RefreshProjectsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a Project2 whose name is projects/<id>, the same key the test stores it under in the
     * server map, with the owner email this list is expected to show.
     */
    private static Project2 project(String id, String title) {
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/" + id;
        p.instance.title = title;
        p.instance.ownerEmail = "me@example.com";
        return p.build();
    }

    /**
     * Sends a down, two moves and an up, 50 ms apart, at x 500 starting from y 100. For y 600 the
     * moves land at y 400 and y 700, so the finger travels y pixels downward. The halfway move
     * puts a drag in progress before the final position is reached.
     */
    static void swipe(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 100 + y / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 500, 100 + y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 500, 100 + y, 0));
    }

    @Test
    public void pullingDownShowsTheServersProjects() throws Exception {
        server = GalleryServer.start();
        server.projects.projects.put("projects/a", project("a", "Alpha"));
        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = JobSeeds.tab(root, "Owned by me");
        // Waits for the first fetch to include Alpha before Beta is added, so Beta can only arrive
        // through a later fetch.
        waitFor(root, () -> find(list, "Alpha") != null, 300);
        // Beta is made elsewhere meanwhile; the list keeps what it fetched until pulled down.
        server.projects.projects.put("projects/b", project("b", "Beta"));
        // This short wait is expected to run out: it gives any automatic reload a chance to show
        // Beta, and the assertion below then proves none did. waitFor must return without failing
        // here for the test to work.
        waitFor(root, () -> find(list, "Beta") != null, 25);
        assertNull(find(list, "Beta"));

        // The drag goes to the list's parent, which the test relies on to turn a downward drag
        // into a refresh.
        swipe((View) list.getParent(), 600);
        waitFor(root, () -> find(list, "Beta") != null, 300);
        assertNotNull(find(list, "Beta"));
        // Alpha is checked again so the refresh is seen to add Beta rather than replace the list.
        assertNotNull(find(list, "Alpha"));
    }
}
