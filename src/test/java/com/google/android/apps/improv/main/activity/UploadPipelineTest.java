package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.Asset;
import unnamed.Document;
import unnamed.GalleryServer;
import unnamed.Node;
import unnamed.R;
import unnamed.RawIteration;

/**
 * Images picked for a collection or a project go through the upload service to the
 * server, are created there under their own names and ranks, and show in the grid by those names.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPipelineTest {
    private GalleryServer server;
    private ServiceController<GalleryUploadService> service;
    private MainActivity activity;
    private View root;

    @Before
    public void signedInWithAServedProject() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = JobSeeds.tabs(activity);
        service = JobSeeds.uploadService();
    }

    @After
    public void stopServer() {
        service.destroy();
        server.stop();
    }

    /**
     * The server's file shown under the image's name, once it is there, after checking that it is
     * a PNG of the version holding the image's bytes, posted as a form.
     */
    private Document uploaded(Uri image, String versionName) throws Exception {
        String name = image.getLastPathSegment();
        Supplier<Document> named = () -> {
            synchronized (server.designs.files) {
                return server.designs.files.values().stream().filter(f -> f.slug.equals(name)).findFirst().orElse(null);
            }
        };
        waitFor(root, () -> named.get() != null, 300);
        Document file = named.get();
        assertNotNull(name, file);
        assertEquals(versionName, file.parentId);
        assertEquals("image/png", file.mimeType);
        String url = ((Asset) file.kindValue).path;
        assertArrayEquals(Files.readAllBytes(Paths.get(image.getPath())),
                server.media.get(url.substring(url.indexOf("/media/") + "/media/".length())));
        // The upload URL is a form-POST endpoint: the image and its fields go as a form.
        assertTrue(server.uploadContentType, server.uploadContentType.startsWith("multipart/form-data;"));
        return file;
    }

    @Test
    public void namedImagesPickedForACollectionAreUploadedUnderTheirNames() throws Exception {
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/old", "versions/1", 1, 8, 6);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        Uri zebra = JobSeeds.deviceImage("zebra.png", 8, 6);
        Uri apple = JobSeeds.deviceImage("apple.png", 6, 8);

        // The picker's answer starts the upload service, which asks for upload URLs, posts the images
        // and creates them in the version in name order, ranked after the file it had.
        JobSeeds.pickImages(activity, R.id.action_collection_info, zebra, apple);
        JobSeeds.runUploads(service);
        assertEquals(2, uploaded(apple, "versions/1").revision);
        assertEquals(3, uploaded(zebra, "versions/1").revision);
        // The grid's tiles show the names.
        waitFor(root, () -> find(root, "apple.png") != null && find(root, "zebra.png") != null, 300);
        assertNotNull(find(root, "apple.png"));
        assertNotNull(find(root, "zebra.png"));
    }

    @Test
    public void imagePickedInTheProjectBecomesANewCollection() throws Exception {
        Uri sketch = JobSeeds.deviceImage("sketch.png", 8, 6);
        JobSeeds.tap(root, "Pro");
        JobSeeds.pickImages(activity, R.id.action_add, sketch);
        JobSeeds.runUploads(service);
        Node collection = server.designs.collections.values().iterator().next();
        assertEquals("projects/p", collection.subtitle);
        assertEquals("Uploads", collection.description);
        RawIteration version = server.designs.versions.values().iterator().next();
        assertEquals(collection.title, version.label);
        uploaded(sketch, version.id);
        // The app opens the new version, whose grid shows the image by its name.
        waitFor(root, () -> find(root, "sketch.png") != null, 300);
        assertNotNull(find(root, "sketch.png"));
    }
}
