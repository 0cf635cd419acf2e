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
import android.widget.ViewAnimator;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import unnamed.GalleryServer;
import unnamed.R;

/** The owner renames the project from its home; the server keeps the new title and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RenameProjectTest.FrameworkViewAnimator.class, instrumentedPackages = "com.google.android.apps.improv.main.widget")
public class RenameProjectTest {
    /**
     * Robolectric's ViewAnimator shadow keeps the shown child apart from the framework's, so
     * getNextView (where the title switcher copies the edited text) answers the shown view; the
     * framework's own code runs instead (in a sandbox of its own, which instrumentedPackages
     * gives, so the swap reaches no other test).
     */
    @Implements(ViewAnimator.class)
    public static class FrameworkViewAnimator extends ShadowViewGroup {
    }

    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the owned project's home from the tabs screen and types the new title into its rename field. */
    private View rename(Runnable beforeEditing) throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");

        // The rename item shows once the server says the user owns the project.
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(root, () -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem rename = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(R.id.action_rename_project);
            return rename != null && rename.isVisible();
        }, 300);
        assertTrue(toolbar[0].getMenu().findItem(R.id.action_rename_project).isVisible());
        beforeEditing.run();
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_rename_project, 0));
        EditTextSwitcher title = root.findViewById(R.id.any_title);
        EditText editor = (EditText) title.getCurrentView();
        editor.setText("  Renamed  ");
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return root;
    }

    @Test
    public void renamingSendsTheNewTitle() throws Exception {
        View root = rename(() -> { });
        waitFor(root, () -> server.projects.projects.get("projects/p").title.equals("Renamed"), 300);
        assertEquals("Renamed", server.projects.projects.get("projects/p").title);
        waitFor(root, () -> find(root, "Renamed") != null, 100);
        assertNotNull(find(root, "Renamed"));
    }

    @Test
    public void aRefusedRenameShowsTheOldTitleAgain() throws Exception {
        // The project is gone from the server by the time the new title is sent.
        View root = rename(() -> server.projects.projects.clear());
        waitFor(root, () -> ShadowToast.showedToast("Couldn't update project"), 300);
        assertTrue(ShadowToast.showedToast("Couldn't update project"));
        waitFor(root, () -> find(root, "Pro") != null, 100);
        assertNotNull(find(root, "Pro"));
        assertNull(find(root, "Renamed"));
    }
}
