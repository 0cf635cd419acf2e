/*
 * Clears the shared new-project highlight's completed flag by reflection, then opens the tabs
 * screen with one served project. It advances the main looper a second at a time until the tip's
 * header text shows. It then checks that the item R.id.action_select, which the tip is tied to,
 * sits inside the toolbar.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.Toolbar;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FeatureHighlightItem;
import unnamed.FeatureHighlights;
import unnamed.GalleryServer;
import unnamed.R;

/** Feature tips: two seconds after the project list loads, the new-project tip points at the toolbar's "New project" item. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTipsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newProjectTipShowsOverTheToolbarItem() throws Exception {
        // The shared item keeps whether it has completed, and earlier tests in this JVM may have completed it.
        Field completed = FeatureHighlightItem.class.getDeclaredField("completed");
        // getDeclaredField with setAccessible lets the flag be written whatever access the field
        // is declared with.
        completed.setAccessible(true);
        completed.setBoolean(FeatureHighlights.NEW_PROJECT, false);
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        // The project list must have loaded first, since the tip is timed from that load.
        waitFor(root, () -> find(root, "Pro") != null, 300);
        String header = activity.getString(R.string.feature_highlight_new_project_header);
        // Each try moves the app clock by one second inside the condition plus the 20 ms waitFor
        // idles, so ten tries cover about ten seconds of app time.
        waitFor(root, () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return find(root, header) != null;
        }, 10);

        assertNotNull(find(root, header));
        View item = activity.findViewById(R.id.action_select);
        assertNotNull(item);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View parent = item;
        // Climbs the parent chain from the item; it stops on the toolbar when the item is inside
        // it, and assertSame then checks that it did.
        while (parent != null && parent != toolbar) {
            parent = (View) parent.getParent();
        }
        assertSame(toolbar, parent);
    }
}
