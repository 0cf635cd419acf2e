/*
 * Starts an empty GalleryServer and opens the tabs screen, then invokes the toolbar item
 * R.id.action_select. It checks that exactly one project now exists on the server, with the
 * default title and owner, and that a ProjectHomeFragment shows that same project. It also checks
 * that the home's title switcher has flipped to its EditText.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GalleryServer;
import unnamed.Project2;
import unnamed.ProjectHomeFragment;
import unnamed.R;

/** The tab screen's new-project action creates the project on the server and opens its home, title ready to edit. */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Scans the fragments held by activity.cm() for the first ProjectHomeFragment, giving null
     * when none is there; the test uses it both as a wait condition and to read the opened
     * project.
     */
    private static ProjectHomeFragment home(MainActivity activity) {
        return (ProjectHomeFragment) activity.cm().getFragments().stream()
                .filter(f -> f instanceof ProjectHomeFragment).findFirst().orElse(null);
    }

    @Test
    public void newProjectIsCreatedAndOpened() throws Exception {
        server = GalleryServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        // A one-element array lets the wait's lambda store the toolbar it finds, since a lambda
        // can only capture effectively final locals.
        Toolbar[] toolbar = new Toolbar[1];
        // The toolbar can exist before its menu holds the item, so the wait checks both.
        waitFor(root, () -> (toolbar[0] = activity.findViewById(R.id.toolbar)) != null
                && toolbar[0].getMenu().findItem(R.id.action_select) != null, 200);
        // performIdentifierAction returns true only when the item was found and acted on.
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_select, 0));

        waitFor(root, () -> home(activity) != null, 500);
        List<Project2> created = new ArrayList<>(server.projects.projects.values());
        assertEquals(1, created.size());
        assertEquals("Untitled project", created.get(0).title);
        assertEquals("me@example.com", created.get(0).ownerEmail);
        // The project the home shows must be the one the server created, matched by the name the
        // server holds.
        assertEquals(created.get(0).name, home(activity).getProject().name);
        // The new project's title opens for editing.
        EditTextSwitcher title = root.findViewById(R.id.any_title);
        waitFor(root, () -> title.getCurrentView() instanceof EditText, 100);
        assertEquals("Untitled project", title.getText());
        assertTrue(title.getCurrentView() instanceof EditText);
    }
}
