package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Asset;
import unnamed.CollectionHomeFragment;
import unnamed.Document;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Node;
import unnamed.Project2;
import unnamed.ProjectHomeFragment;
import unnamed.ProjectWrapper;
import unnamed.RawIteration;
import unnamed.VersionEntity;

/**
 * An image picked for a collection or a project goes through the upload service to the server and
 * into the grid, which fetches the version's files from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPipelineTest {
    private GalleryServer server;
    private MainActivity activity;
    private byte[] png;
    private Uri image;

    @Before
    public void signedInWithAnImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = GalleryServer.start();
        File file = new File(app.getCacheDir(), "sketch.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        png = Files.readAllBytes(file.toPath());
        image = Uri.fromFile(file);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CURRENT_ACCOUNT_NAME", "me@example.com").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the upload service on the request the app started it with. */
    private void runStartedService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] start = new Intent[1];
        // The screen also starts the service plainly, to bind to it; the upload comes with its action.
        JobSeeds.waitFor(() -> (start[0] = shadowOf(app).getNextStartedService()) != null && "ACTION_START_UPLOAD".equals(start[0].getAction()));
        assertEquals(GalleryUploadService.class.getName(), start[0].getComponent().getClassName());
        Robolectric.buildService(GalleryUploadService.class, start[0]).create().bind().startCommand(0, 1);
    }

    /** The project "projects/p" with collection "collections/c", whose version "versions/1" the screen shows. */
    private CollectionHomeFragment showVersion() throws Exception {
        MessageBuilder<Node> collection = Node.DEFAULT_INSTANCE.createBuilder();
        collection.instance.title = "collections/c";
        collection.instance.subtitle = "projects/p";
        server.designs.collections.put("collections/c", collection.build());
        MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
        version.instance.id = "versions/1";
        version.instance.label = "collections/c";
        version.instance.projectId = "projects/p";
        server.designs.versions.put("versions/1", version.build());
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findIds(Collections.singletonList(
                new VersionEntity(EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)))).get();
        MessageBuilder<EntryMessage> shown = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        shown.instance.name = "versions/1";
        shown.instance.folderName = "collections/c";
        CollectionHomeFragment home = (CollectionHomeFragment) FragmentUtils.newFileFragment(
                project(), new FileWrapper(shown.build()), null);
        activity.cm().beginTransaction().replace(2131427750, home).commitNow();
        return home;
    }

    private static ProjectWrapper project() {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        return new ProjectWrapper(project.build(), Collections.emptyList());
    }

    /** The grid of the shown version, once it has the given number of files. */
    private RecyclerView grid(int files) throws InterruptedException {
        JobSeeds.waitFor(() -> {
            RecyclerView grid = activity.findViewById(2131428104);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == files;
        });
        return activity.findViewById(2131428104);
    }

    /** The file the server made last, once it holds the given number, after checking it is in the version with the image's bytes. */
    private Document uploadedInto(String versionName, int files) throws InterruptedException {
        JobSeeds.waitFor(() -> server.designs.files.size() == files);
        assertEquals(files, server.designs.files.size());
        Document file = new ArrayList<>(server.designs.files.values()).get(files - 1);
        assertEquals(versionName, file.parentId);
        assertEquals("image/png", file.mimeType);
        String url = ((Asset) file.kindValue).path;
        assertArrayEquals(png, server.media.get(url.substring(url.indexOf("/media/") + "/media/".length())));
        return file;
    }

    private void serverFile(String name, int rank) {
        MessageBuilder<Document> file = Document.DEFAULT_INSTANCE.createBuilder();
        file.instance.title = name;
        file.instance.parentId = "versions/1";
        file.instance.revision = rank;
        server.designs.files.put(name, file.build());
    }

    @Test
    public void pickedImageIsUploadedIntoTheShownVersion() throws Exception {
        serverFile("files/old", 1);
        CollectionHomeFragment home = showVersion();
        // The picker's answer (request 610) starts the upload service, which asks for an upload URL,
        // posts the image there and creates the file in the version, ranked after the one it had.
        home.onActivityResult(610, Activity.RESULT_OK, new Intent().setData(image));
        runStartedService();
        assertEquals(2, uploadedInto("versions/1", 2).revision);
        assertEquals(2, grid(2).getAdapter().getItemCount());
    }

    @Test
    public void imagePickedInTheProjectBecomesANewCollection() throws Exception {
        ProjectHomeFragment home = (ProjectHomeFragment) FragmentUtils.newProjectFragment(project(), null);
        activity.cm().beginTransaction().replace(2131427750, home).commitNow();
        home.onActivityResult(610, Activity.RESULT_OK, new Intent().setData(image));
        runStartedService();
        Node collection = server.designs.collections.values().iterator().next();
        assertEquals("projects/p", collection.subtitle);
        assertEquals("Uploads", collection.description);
        RawIteration version = server.designs.versions.values().iterator().next();
        assertEquals(collection.title, version.label);
        uploadedInto(version.id, 1);
        // The app opens the new version (the collection screen's info bar shows), whose grid shows the image.
        JobSeeds.waitFor(() -> activity.findViewById(2131427813) != null);
        assertEquals(1, grid(1).getAdapter().getItemCount());
    }

    @Test
    public void collectionGridFetchesFilesOnlyOnTheServer() throws Exception {
        serverFile("files/1", 1);
        serverFile("files/2", 2);
        showVersion();
        assertEquals(2, grid(2).getAdapter().getItemCount());
    }
}
