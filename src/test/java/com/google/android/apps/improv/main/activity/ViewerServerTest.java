package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.apps.improv.main.widget.GalleryImageView;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityFragment;
import unnamed.AnnotationOverlay;
import unnamed.CommentEventHub;
import unnamed.Asset;
import unnamed.Document;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.Group;
import unnamed.ImagePreviewFragment;
import unnamed.ItemList;
import unnamed.LayerKind;
import unnamed.MessageBuilder;
import unnamed.ProtoArrayList;
import unnamed.R;
import unnamed.RectOverlay;
import unnamed.SqlQuery;
import unnamed.Timestamp;
import unnamed.Transform;

/** The file viewers, inspect mode and the prototype, with what they show fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class ViewerServerTest {
    private GalleryServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GalleryDatabase db;

    @Before
    public void signedIn() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        db = JobSeeds.database();
    }

    @After
    public void stopServer() {
        server.stop();
        // The layer events' subject is static: a started viewer left behind would take the next test's event.
        controller.pause().stop();
        // So is the shown layer types' source: inspect mode is left for the next test's viewer.
        CommentEventHub.setCommentSource(CommentEventHub.commentSource);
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

    /**
     * The pager on the version, opened at its one file from the collection screen under root, once
     * the served image is set (it replaces what the annotation layers drew on the view before).
     */
    static FilesViewerFragment showViewer(MainActivity activity, View root) throws InterruptedException {
        JobSeeds.tapFile(root, 1, 0);
        FilesViewerFragment[] viewer = new FilesViewerFragment[1];
        DeleteProjectsTest.waitFor(root, () -> {
            for (ActivityFragment fragment : activity.cm().getFragments()) {
                if (fragment instanceof FilesViewerFragment) {
                    viewer[0] = (FilesViewerFragment) fragment;
                }
            }
            return viewer[0] != null && viewer[0].currentFragment instanceof ImagePreviewFragment
                    && ((ImagePreviewFragment) viewer[0].currentFragment).galleryView.getTag(R.id.tag_image_path) != null;
        }, 300);
        return viewer[0];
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
        serverFile("files/a", servedPng("a.png", 40, 30), layer.build());
        FilesViewerFragment viewer = showViewer(activity, JobSeeds.openScreens(activity));
        // Inspect mode asks the server for the file's layers (none are stored), stores and outlines them.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_share).isVisible());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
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
        GalleryImageView image = ((ImagePreviewFragment) showViewer(activity, JobSeeds.openScreens(activity)).currentFragment).galleryView;
        assertEquals(url, image.getTag(R.id.tag_image_path));
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
        assertEquals(30, image.getDrawable().getIntrinsicHeight());
    }
}
