package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.google.android.apps.improv.main.widget.GalleryImageView;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;

import unnamed.AnnotationOverlay;
import unnamed.Asset;
import unnamed.Document;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FilesViewerFragment;
import unnamed.FragmentUtils;
import unnamed.GalleryServer;
import unnamed.Group;
import unnamed.ImagePreviewFragment;
import unnamed.ItemList;
import unnamed.LayerKind;
import unnamed.MediaViewModel;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.ProtoArrayList;
import unnamed.R;
import unnamed.RawIteration;
import unnamed.RectOverlay;
import unnamed.SqlQuery;
import unnamed.Timestamp;
import unnamed.Transform;
import unnamed.VersionEntity;

/** The file viewers, inspect mode and the prototype, with what they show fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class ViewerServerTest {
    private GalleryServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GalleryDatabase db;

    @Before
    public void signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = GalleryServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        JobSeeds.signIn(activity);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CURRENT_ACCOUNT_NAME", "me@example.com").commit();
        // The version "versions/1" of collection "collections/c" in project "projects/p".
        MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
        version.instance.id = "versions/1";
        version.instance.label = "collections/c";
        version.instance.projectId = "projects/p";
        server.designs.versions.put("versions/1", version.build());
        db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findIds(Collections.singletonList(
                new VersionEntity(EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)))).get();
    }

    @After
    public void stopServer() {
        server.stop();
        // The layer events' subject is static: a started viewer left behind would take the next test's event.
        controller.pause().stop();
    }

    /** A PNG of the given size, served at media/<key>; answers its URL. */
    private String servedPng(String key, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        server.media.put(key, png.toByteArray());
        return server.url("media/" + key);
    }

    /** A PNG file of the version on the server, its image at url, with the given layers. */
    private void serverFile(String name, String url, Group... layers) {
        MessageBuilder<Asset> asset = Asset.DEFAULT_INSTANCE.createBuilder();
        asset.instance.name = name;
        asset.instance.path = url;
        MessageBuilder<Timestamp> meta = Timestamp.DEFAULT_INSTANCE.createBuilder();
        meta.instance.source = "image/png";
        MessageBuilder<ItemList> source = ItemList.DEFAULT_INSTANCE.createBuilder();
        source.instance.items = new ProtoArrayList<>(layers.length);
        source.instance.items.addAll(Arrays.asList(layers));
        MessageBuilder<Document> file = Document.DEFAULT_INSTANCE.createBuilder();
        file.instance.title = name;
        file.instance.slug = name;
        file.instance.parentId = "versions/1";
        file.instance.revision = 1;
        file.instance.kind = 16;
        file.instance.kindValue = asset.build();
        file.instance.meta = meta.build();
        file.instance.source = source.build();
        server.designs.files.put(name, file.build());
    }

    /** The pager on the version, opened at the given file. */
    private FilesViewerFragment showViewer(String fileName) throws InterruptedException {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";
        MediaViewModel.currentFile = JobSeeds.image(fileName, "versions/1");
        FilesViewerFragment viewer = (FilesViewerFragment) FragmentUtils.newImageFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(collection.build()), null);
        activity.cm().beginTransaction().replace(2131427750, viewer).commitNow();
        JobSeeds.waitFor(() -> viewer.currentFragment instanceof ImagePreviewFragment);
        return viewer;
    }

    @Test
    public void inspectLayersAreFetchedStoredAndOutlined() throws Exception {
        MessageBuilder<Transform> frame = Transform.DEFAULT_INSTANCE.createBuilder();
        frame.instance.width = 96;
        frame.instance.height = 48;
        MessageBuilder<Group> layer = Group.DEFAULT_INSTANCE.createBuilder();
        layer.instance.name = "layer-1";
        layer.instance.label = "Submit%20button";
        layer.instance.kind = LayerKind.TEXT.getNumber();
        layer.instance.origin = frame.build();
        serverFile("files/a", "", layer.build());
        FilesViewerFragment viewer = showViewer("files/a");
        // Inspect mode asks the server for the file's layers (none are stored), stores and outlines them.
        viewer.showInspectView();
        AnnotationOverlay overlay = ((ImagePreviewFragment) viewer.currentFragment).galleryView.annotationOverlay;
        JobSeeds.waitFor(() -> overlay.getInspectInfo() != null && !overlay.getInspectInfo().layers.isEmpty());
        assertEquals("layer-1", ((Group) ((RectOverlay) overlay.getInspectInfo().layers.get(0)).source).name);
        int stored = Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor rows = db.query(SqlQuery.acquire("SELECT * FROM InspectLayers WHERE fileName='files/a'", 0), null)) {
                return rows.getCount();
            }
        }).get();
        assertEquals(1, stored);
    }

    @Test
    public void pagerShowsTheFullSizeImageServedByTheServer() throws Exception {
        String url = servedPng("a.png", 40, 30);
        serverFile("files/a", url);
        // The pager's page loads the file's image from the server once it is laid out.
        GalleryImageView image = ((ImagePreviewFragment) showViewer("files/a").currentFragment).galleryView;
        JobSeeds.waitFor(() -> url.equals(image.getTag(R.id.tag_image_path)));
        assertEquals(url, image.getTag(R.id.tag_image_path));
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
        assertEquals(30, image.getDrawable().getIntrinsicHeight());
    }
}
