package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.GalleryServer;
import unnamed.R;

/** The owner renames a collection from its home; the server keeps the new title and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
// The framework's own switcher code (see RenameProjectTest); the extra instrumented package gives these
// tests a sandbox of their own, since a shadow swapped within a shared one stays cached for later tests.
@Config(shadows = RenameProjectTest.FrameworkViewAnimator.class, instrumentedPackages = "com.google.android.apps.improv.main.widget")
public class RenameCollectionTest {
    private GalleryServer server;
    private MainActivity activity;
    private View root;

    @Before
    public void openCollection() throws Exception {
        server = GalleryServer.start();
        // The signed-in user owns the project, so the collection's title can be edited.
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Alpha");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Alpha");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps "Edit title", types the new title and presses done. */
    private void editTitle(String text) throws InterruptedException {
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(root, () -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem edit = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(R.id.action_edit_title);
            return edit != null && edit.isVisible();
        }, 300);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_edit_title, 0));
        EditText editor = (EditText) ((EditTextSwitcher) root.findViewById(R.id.any_title)).getCurrentView();
        editor.setText(text);
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void renamingSendsTheNewTitle() throws Exception {
        editTitle("  Renamed  ");

        waitFor(root, () -> server.designs.collections.get("collections/c").description.equals("Renamed"), 300);
        assertEquals("Renamed", server.designs.collections.get("collections/c").description);
        waitFor(root, () -> find(root, "Renamed") != null, 100);
        assertNotNull(find(root, "Renamed"));
    }

    @Test
    public void aFailedRenameRestoresTheTitleAndSaysSo() throws Exception {
        // The collection is gone from the server, so the update fails.
        server.designs.collections.remove("collections/c");
        editTitle("Renamed");

        waitFor(root, () -> ShadowToast.getTextOfLatestToast() != null, 300);
        assertEquals("Couldn't update collection", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(root, "Alpha"));
        assertNull(find(root, "Renamed"));
    }
}
