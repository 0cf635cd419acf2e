package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Document;
import unnamed.FragmentUtils;
import unnamed.GalleryServer;
import unnamed.IterationSelectionDialog;
import unnamed.Link3;
import unnamed.MessageBuilder;
import unnamed.Node;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.RawIteration;

/** Through the server: what a project, a collection's versions and its links are comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseServerTest {
    private GalleryServer server;
    private MainActivity activity;
    private Project2 project;

    @Before
    public void signedIn() throws Exception {
        server = GalleryServer.start();
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/p";
        p.instance.title = "Pro";
        p.instance.ownerEmail = "me@example.com";
        project = p.build();
        server.projects.projects.put("projects/p", project);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list with the given id once it shows that many rows, laid out. */
    private RecyclerView list(int id, int rows) throws InterruptedException {
        JobSeeds.waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        return layout(activity.findViewById(id));
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void collection(String name, String title, int position, String... versions) {
        MessageBuilder<Node> collection = Node.DEFAULT_INSTANCE.createBuilder();
        collection.instance.title = name;
        collection.instance.description = title;
        collection.instance.subtitle = "projects/p";
        collection.instance.index = position;
        server.designs.collections.put(name, collection.build());
        for (String id : versions) {
            MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
            version.instance.id = id;
            version.instance.label = name;
            version.instance.projectId = "projects/p";
            server.designs.addVersion(version.build());
        }
    }

    private void link(String name, String title, String url) {
        MessageBuilder<Link3> link = Link3.DEFAULT_INSTANCE.createBuilder();
        link.instance.linkName = name;
        link.instance.parentName = "projects/p";
        link.instance.title = title;
        link.instance.url = url;
        server.projects.links.put(name, link.build());
    }

    private void openProject() {
        activity.cm().beginTransaction().replace(2131427750,
                FragmentUtils.newProjectFragment(new ProjectWrapper(project, Collections.emptyList()), null)).commitNow();
    }

    @Test
    public void projectHomeShowsTheServersCollectionsAndLinks() throws Exception {
        collection("collections/a", "Alpha", 0, "versions/1");
        collection("collections/b", "Beta", 1, "versions/2");
        link("links/1", "Spec", "https://example.com/spec");
        openProject();
        RecyclerView grid = list(R.id.recycler_view, 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.project_title)).getText().toString());
        assertEquals("Beta", ((TextView) grid.getChildAt(1).findViewById(R.id.project_title)).getText().toString());
        RecyclerView links = list(R.id.galleryRecyclerView, 1);
        assertEquals("Spec", ((TextView) links.getChildAt(0).findViewById(R.id.links_card_title)).getText().toString());
    }

    private void file(String name, String version, int rank) {
        MessageBuilder<Document> file = Document.DEFAULT_INSTANCE.createBuilder();
        file.instance.title = name;
        file.instance.parentId = version;
        file.instance.revision = rank;
        server.designs.files.put(name, file.build());
    }

    /** The grid of the collection screen, once it has that many files. */
    private int collectionGrid(int files) throws InterruptedException {
        JobSeeds.waitFor(() -> {
            RecyclerView grid = activity.findViewById(2131428104);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == files;
        });
        RecyclerView grid = activity.findViewById(2131428104);
        return grid == null || grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    @Test
    public void versionListShowsTheCollectionsServedVersions() throws Exception {
        collection("collections/c", "Screens", 0, "versions/1", "versions/2");
        file("files/a", "versions/1", 1);
        file("files/b", "versions/2", 1);
        file("files/c", "versions/2", 2);
        openProject();
        // The collection's card opens its latest version.
        list(R.id.recycler_view, 1).getChildAt(0).performClick();
        assertEquals(2, collectionGrid(2));
        activity.findViewById(2131427814).performClick();
        // The version list is a dialog, in a window of its own.
        RecyclerView[] versions = new RecyclerView[1];
        JobSeeds.waitFor(() -> {
            IterationSelectionDialog dialog = (IterationSelectionDialog) activity.cm().findFragmentByTag("IterationSelectionDialog");
            versions[0] = dialog == null || dialog.view == null ? null : dialog.view.findViewById(R.id.recycler_view);
            return versions[0] != null && versions[0].getAdapter().getItemCount() == 2;
        });
        assertEquals(2, versions[0].getAdapter().getItemCount());
    }

    @Test
    public void tappingAServedLinkOpensIt() throws Exception {
        link("links/1", "Spec", "https://example.com/spec");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/spec"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        openProject();
        list(R.id.galleryRecyclerView, 1).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/spec", started.getDataString());
    }
}
