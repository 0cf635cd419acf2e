package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.R;

/**
 * A link to a project the user can't see opens the error screen; "Request access" sends the
 * petition and holds the button while it runs, and offers it again when it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestAccessTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens another's project by its link, as Android hands it to the running app, and taps "Request access". */
    private Button requestAccess(boolean serverGoesAway) throws Exception {
        View root = openByLink().get().getWindow().getDecorView();
        if (serverGoesAway) {
            server.stop();
        }
        JobSeeds.tap(root, "Request access");
        return root.findViewById(R.id.btn_retry);
    }

    /** Opens another's project by its link, as Android hands it to the running app: the error screen shows. */
    private ActivityController<MainActivity> openByLink() throws Exception {
        server = GalleryServer.start();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        project.instance.title = "Theirs";
        project.instance.ownerEmail = "other@example.com";
        server.projects.projects.put("projects/p", project.build());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = JobSeeds.tabs(controller.get());
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site-two.example/projects/p"))).resume();
        waitFor(root, () -> find(root, "You don't have access to this item") != null, 300);
        assertNotNull(find(root, "You don't have access to this item"));
        return controller;
    }

    @Test
    public void requestingAccessSendsThePetition() throws Exception {
        Button button = requestAccess(false);
        assertFalse(button.isEnabled());
        assertEquals("Requesting access…", button.getText().toString());
        waitFor(button.getRootView(), () -> server.projects.petitions.contains("projects/p"), 300);
        assertEquals(java.util.Collections.singletonList("projects/p"), server.projects.petitions);
    }

    @Test
    public void afterRotationRequestingAccessStillAsksForTheProject() throws Exception {
        // The error screen is recreated (as on rotation) before the user taps "Request access".
        View root = openByLink().recreate().get().getWindow().getDecorView();
        JobSeeds.tap(root, "Request access");
        waitFor(root, () -> !server.projects.petitions.isEmpty(), 300);
        assertEquals(java.util.Collections.singletonList("projects/p"), server.projects.petitions);
    }

    @Test
    public void aFailedPetitionOffersTheButtonAgain() throws Exception {
        // The petition can't reach a server; it fails after its retries (1+1+2+3+5 s).
        Button button = requestAccess(true);
        waitFor(button.getRootView(), () -> button.isEnabled(), 3000);
        assertTrue(button.isEnabled());
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
    }
}
