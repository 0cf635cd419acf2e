package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Collaborator2;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;

/** The tabs screen's "Owned by me" tab lists only the projects the user owns. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Makes served project "projects/p" another's, which the user edits. */
    static void shareWithMe(GalleryServer server) {
        MessageBuilder<Project2> project = server.projects.projects.get("projects/p").toBuilder();
        // With an owner other than the user, this project should drop out of the owned tab.
        project.instance.ownerEmail = "other@example.com";
        server.projects.projects.put("projects/p", project.build());
        MessageBuilder<Collaborator2> me = server.projects.collaborators.get("projects/p/collaborators/me").toBuilder();
        // The user stays on the project through their own collaborator entry, now at permission
        // level 2.
        me.instance.permissionLevel = 2;
        server.projects.collaborators.put("projects/p/collaborators/me", me.build());
    }

    @Test
    public void ownedTabShowsOnlyOwnedProjects() throws Exception {
        server = GalleryServer.start();
        // Beta is another's project that the user edits; Alpha is the user's own.
        JobSeeds.serveProject(server, "Beta");
        shareWithMe(server);
        MessageBuilder<Project2> alpha = Project2.DEFAULT_INSTANCE.createBuilder();
        // Alpha is given its own key, "projects/a", so it sits beside Beta's "projects/p" rather
        // than replacing it.
        alpha.instance.name = "projects/a";
        alpha.instance.title = "Alpha";
        alpha.instance.ownerEmail = "me@example.com";
        server.projects.projects.put("projects/a", alpha.build());

        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = JobSeeds.tab(root, "Owned by me");
        // Waits until the list has rows. After that, exactly one row, Alpha, has to be there.
        waitFor(root, () -> list.getChildCount() > 0, 300);
        assertEquals(1, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(unnamed.R.id.title)).getText().toString());
    }
}
