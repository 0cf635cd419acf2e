package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.google.android.apps.improv.R;
import com.google.android.apps.improv.main.widget.UploadProgress;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.GalleryServer;

/**
 * On the collection screen, while the upload service sends the picked images, the screen's
 * upload bar shows "Uploading n of m" with Stop; an upload that fails shows Retry, which sends it
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean holds(GalleryServer server, String name) {
        synchronized (server.designs.files) {
            return server.designs.files.values().stream().anyMatch(f -> f.slug.equals(name));
        }
    }

    @Test
    public void theBarShowsARunningUploadWithStopAndAFailedOneWithRetry() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        ServiceController<GalleryUploadService> service = JobSeeds.uploadService();
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");

        // While the server's versions are held it can't create files in one, so both uploads run on.
        JobSeeds.pickImages(activity, R.id.action_collection_info, JobSeeds.deviceImage("a.png", 8, 6), JobSeeds.deviceImage("b.png", 8, 6));
        UploadProgress bar;
        synchronized (server.designs.versions) {
            JobSeeds.runUploads(service);
            waitFor(root, () -> find(root, "Uploading 1 of 2") != null, 300);
            assertNotNull(find(root, "Uploading 1 of 2"));
            bar = root.findViewById(R.id.upload_progress);
            assertTrue(bar.progressView.isShown());
            bar.progressView.performClick();
        }
        // Stop ends the version's uploads and hides the bar.
        assertEquals(0, service.get().countActiveUploads("versions/1"));
        assertFalse(bar.isShown());

        // An image that can't be read any more fails; Retry sends it again once it can be read.
        Uri gone = JobSeeds.deviceImage("c.png", 8, 6);
        new File(gone.getPath()).delete();
        JobSeeds.pickImages(activity, R.id.action_collection_info, gone);
        JobSeeds.runUploads(service);
        waitFor(root, () -> find(root, "Retry") != null, 300);
        assertNotNull(find(root, "1 upload failed"));
        assertFalse(bar.progressView.isShown());
        JobSeeds.deviceImage("c.png", 8, 6);
        bar.actionView.performClick();
        JobSeeds.runUploads(service);
        waitFor(root, () -> holds(server, "c.png"), 300);
        assertTrue(holds(server, "c.png"));
    }
}
