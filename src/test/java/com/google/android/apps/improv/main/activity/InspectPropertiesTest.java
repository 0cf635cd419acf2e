package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.main.widget.GalleryImageView;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AnnotationOverlay;
import unnamed.CommentEventHub;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.Group;
import unnamed.ImagePreviewFragment;
import unnamed.InspectLayer;
import unnamed.InspectPropertiesFragment;
import unnamed.LayerKind;
import unnamed.MessageBuilder;
import unnamed.Point;
import unnamed.R;
import unnamed.RectOverlay;
import unnamed.Transform;

/** In the viewer opened from the tabs screen, long-pressing a stored layer's outline in inspect mode shows its properties in device units. */
@RunWith(RobolectricTestRunner.class)
public class InspectPropertiesTest {
    private GalleryServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void leaveTheViewer() {
        server.stop();
        // The layer events' subject is static: a started viewer left behind would take the next test's event.
        controller.pause().stop();
        // So is the shown layer types' source: inspect mode is left for the next test's viewer.
        CommentEventHub.setCommentSource(CommentEventHub.commentSource);
    }

    @Test
    public void storedLayerShowsItsPropertiesInDp() throws Exception {
        MessageBuilder<Point> point = Point.DEFAULT_INSTANCE.createBuilder();
        point.instance.x = 30;
        point.instance.y = 60;
        MessageBuilder<Transform> frame = Transform.DEFAULT_INSTANCE.createBuilder();
        frame.instance.width = 96;
        frame.instance.height = 48;
        frame.instance.position = point.build();
        MessageBuilder<Group> group = Group.DEFAULT_INSTANCE.createBuilder();
        group.instance.name = "layer-1";
        group.instance.label = "Submit%20button";
        group.instance.kind = LayerKind.TEXT.getNumber();
        group.instance.origin = frame.build();
        // A 3x design, stored just now so the screen needn't refresh it.
        InspectLayer stored = new InspectLayer("files/a", group.build(), 3f, System.currentTimeMillis());

        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 120, 90);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View screens = JobSeeds.openScreens(activity);
        // Once the grid shows the file, its stored row takes the layer (storing the file anew drops its layers).
        DeleteProjectsTest.waitFor(screens, () -> DeleteProjectsTest.find(screens, "files/a") != null, 300);
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getMetadataDao().insert(Arrays.asList(stored))).get();
        FilesViewerFragment viewer = ViewerServerTest.showViewer(activity, screens);
        // Inspect, in the viewer's menu, outlines the file's stored layers on the image.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
        GalleryImageView image = ((ImagePreviewFragment) viewer.currentFragment).galleryView;
        AnnotationOverlay overlay = image.annotationOverlay;
        JobSeeds.waitFor(() -> overlay.getInspectInfo() != null && !overlay.getInspectInfo().layers.isEmpty());
        // A finger held on the outline past the long-press time.
        Rect outline = ((RectOverlay) overlay.getInspectInfo().layers.get(0)).getBounds();
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, outline.exactCenterX(), outline.exactCenterY(), 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        image.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                outline.exactCenterX(), outline.exactCenterY(), 0));
        InspectPropertiesFragment[] properties = new InspectPropertiesFragment[1];
        DeleteProjectsTest.waitFor(screens, () -> (properties[0] = (InspectPropertiesFragment) viewer.getChildManager()
                .findFragmentByTag("InspectPropertiesFragment")) != null && DeleteProjectsTest.find(properties[0].rootView, "X") != null, 300);
        View root = properties[0].rootView;
        assertEquals("Submit button", ((TextView) root.findViewById(R.id.properties_layer_name)).getText().toString());
        assertEquals("Text", ((TextView) root.findViewById(R.id.properties_layer_type)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.detail_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.detail_title_text);
            TextView value = rows.getChildAt(i).findViewById(R.id.detail_subtitle_text);
            if (title != null && value != null) {
                shown.add(title.getText() + "=" + value.getText());
            }
        }
        // 96 x 48 px at 30,60 on a 3x design is 32 x 16 dp at 10,20.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("X=10", "Y=20")));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.inspect_width) + "=32"));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.inspect_height) + "=16"));
    }
}
