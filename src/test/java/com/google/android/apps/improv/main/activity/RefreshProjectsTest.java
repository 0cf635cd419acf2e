package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectListFragment;
import unnamed.ProjectType;

/** Pulling the owned list down fetches it from the server, so a project only the server has appears. */
@RunWith(RobolectricTestRunner.class)
public class RefreshProjectsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static Project2 project(String id, String title) {
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/" + id;
        p.instance.title = title;
        p.instance.ownerEmail = "me@example.com";
        return p.build();
    }

    private static void swipe(View view, float y) {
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
        server.projects.projects.put("projects/b", project("b", "Beta"));
        // Alpha was stored just now, so opening the list shows the cache without asking the server.
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().insertProjects(
                Collections.singletonList(new Project(project("a", "Alpha"), ProjectType.OWNED)))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        activity.cm().beginTransaction().replace(2131427750, ProjectListFragment.newInstance(ProjectType.OWNED)).commitNow();
        View root = activity.getWindow().getDecorView();
        waitFor(root, () -> find(root, "Alpha") != null, 200);
        assertNotNull(find(root, "Alpha"));
        assertNull(find(root, "Beta"));

        swipe(root.findViewById(2131428211), 600);
        waitFor(root, () -> find(root, "Beta") != null, 300);
        assertNotNull(find(root, "Beta"));
        assertNotNull(find(root, "Alpha"));
    }
}
