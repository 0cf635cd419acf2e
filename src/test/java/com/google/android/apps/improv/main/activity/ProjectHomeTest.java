/*
 * Checks a project's home screen in MainActivity as served by a local GalleryServer. openProject
 * seeds the server with project "Pro", two collections, one link and one editor, then taps Pro on
 * the tabs screen. Each test calls it first, which also sets the server that stopServer stops. The
 * tests then poll the views for the collections grid, the collaborator list, the intent a link tap
 * starts, and the share chooser. Outgoing activity starts are read from Robolectric's shadow
 * application rather than launched.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Collaborator2;
import unnamed.GalleryServer;
import unnamed.Link3;
import unnamed.MessageBuilder;
import unnamed.ProjectMetadata;
import unnamed.R;

/**
 * Tapping a project on the tabs screen opens its home: its collections, links and people, as the
 * server has them; a link opens in another app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectHomeTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves project Pro with collections Alpha and Beta, link Spec and editor ed@example.com; taps Pro. */
    private View openProject() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        // The two collections are served with different versions, "versions/1" and "versions/2".
        JobSeeds.serveCollection(server, "collections/a", "Alpha", "versions/1");
        JobSeeds.serveCollection(server, "collections/b", "Beta", "versions/2");
        // The link's parentName "projects/p" attaches it to the project. It is stored under its
        // own name, "links/1".
        MessageBuilder<Link3> link = Link3.DEFAULT_INSTANCE.createBuilder();
        link.instance.linkName = "links/1";
        link.instance.parentName = "projects/p";
        link.instance.title = "Spec";
        link.instance.url = "https://example.com/spec";
        server.projects.links.put("links/1", link.build());
        // The editor's email goes in as the title of a ProjectMetadata, which is then set as the
        // collaborator's kind.
        MessageBuilder<ProjectMetadata> ed = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        ed.instance.title = "ed@example.com";
        MessageBuilder<Collaborator2> editor = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        editor.instance.name = "projects/p/collaborators/ed";
        editor.instance.projectId = "projects/p";
        editor.instance.permissionLevel = 2;
        editor.instance.kindCase = 2;
        editor.instance.kind = ed.build();
        // Stored under the collaborator's full name, which sits below the project's name.
        server.projects.collaborators.put(editor.instance.name, editor.build());
        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        JobSeeds.tap(root, "Pro");
        return root;
    }

    @Test
    public void homeShowsTheServersCollectionsAndLinks() throws Exception {
        View root = openProject();
        // A one-element array lets the polling lambda hand back the view it found, because a
        // lambda cannot assign a captured local.
        RecyclerView[] grid = new RecyclerView[1];
        // Waits for both collection cards and the Spec link. The grid may be absent until the home
        // is shown.
        waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null && grid[0].getChildCount() == 2
                && find(root, "Spec") != null, 300);
        assertEquals(2, grid[0].getChildCount());
        // The cards appear in the order Alpha, Beta.
        assertEquals("Alpha", ((TextView) grid[0].getChildAt(0).findViewById(R.id.project_title)).getText().toString());
        assertEquals("Beta", ((TextView) grid[0].getChildAt(1).findViewById(R.id.project_title)).getText().toString());
        assertNotNull(find(root, "Spec"));
    }

    @Test
    public void theCollaboratorStripListsThePeopleWithTheOwnerMarked() throws Exception {
        View root = openProject();
        // The strip has to be on screen before the click can open the people list.
        waitFor(root, () -> root.findViewById(R.id.drawerCollaboratorsView) != null
                && root.findViewById(R.id.drawerCollaboratorsView).isShown(), 300);
        root.findViewById(R.id.drawerCollaboratorsView).performClick();
        waitFor(root, () -> find(root, "ed@example.com") != null, 300);
        RecyclerView people = root.findViewById(R.id.project_collaborators);
        // Two people: the signed-in user first, with the owner label shown, then the editor
        // without it.
        assertEquals(2, people.getChildCount());
        assertEquals("me@example.com", ((TextView) people.getChildAt(0).findViewById(R.id.identifier)).getText().toString());
        assertEquals(View.VISIBLE, people.getChildAt(0).findViewById(R.id.owner_label).getVisibility());
        assertEquals(View.GONE, people.getChildAt(1).findViewById(R.id.owner_label).getVisibility());
    }

    @Test
    public void tappingALinkOpensItsUrl() throws Exception {
        View root = openProject();
        // Robolectric's package manager resolves no intents by default, so a fake browser is
        // registered for this exact VIEW intent. That gives the link's intent an activity to
        // resolve to.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/spec"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        JobSeeds.tap(root, "Spec");
        // Robolectric records started activities instead of launching them, so the next one
        // recorded is the link's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/spec", started.getDataString());
    }

    @Test
    public void sharingTheProjectAddressesItToTheSignedInAccount() throws Exception {
        View root = openProject();
        // Share, in the home's toolbar menu, opens the chooser with the project's link.
        Toolbar[] toolbar = new Toolbar[1];
        // The share item can be missing or hidden until the home loads, so this waits until it is
        // both present and visible.
        waitFor(root, () -> (toolbar[0] = root.findViewById(R.id.toolbar)) != null
                && toolbar[0].getMenu().findItem(R.id.menu_share) != null
                && toolbar[0].getMenu().findItem(R.id.menu_share).isVisible(), 300);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.menu_share, 0));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The recipients have to be exactly the signed-in account's address.
        assertArrayEquals(new String[] {"me@example.com"}, share.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
