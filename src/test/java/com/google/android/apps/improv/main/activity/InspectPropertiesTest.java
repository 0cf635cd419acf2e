package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AnnotationOverlay;
import unnamed.CommentEventHub;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.FilesViewerFragment;
import unnamed.FragmentUtils;
import unnamed.Group;
import unnamed.ImmutableList2;
import unnamed.ImagePreviewFragment;
import unnamed.InspectLayer;
import unnamed.InspectLayerEvent;
import unnamed.InspectPropertiesFragment;
import unnamed.LayerKind;
import unnamed.MediaViewModel;
import unnamed.MessageBuilder;
import unnamed.Point;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.RectOverlay;
import unnamed.Transform;
import unnamed.VersionEntity;

/** Long-pressing a stored layer in inspect mode shows its properties in device units. */
@RunWith(RobolectricTestRunner.class)
public class InspectPropertiesTest {
    private ActivityController<MainActivity> controller;

    @After
    public void leaveTheViewer() {
        // The layer events' subject is static: a started viewer left behind would take the next test's event.
        controller.pause().stop();
        // So is the shown layer types' source: inspect mode is left for the next test's viewer.
        CommentEventHub.setCommentSource(CommentEventHub.commentSource);
    }

    private static FileRecord image(String name) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = name;
        file.instance.displayName = name;
        file.instance.mimeType = "image/png";
        return new FileRecord(file.build(), "versions/1", null, System.currentTimeMillis());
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

        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(new VersionEntity(EntryMessage.DEFAULT_INSTANCE,
                    "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            db.getFileDao().insertFiles(Arrays.asList(image("files/a")));
            return db.getMetadataDao().insert(Arrays.asList(stored));
        }).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";

        MediaViewModel.currentFile = image("files/a");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FilesViewerFragment viewer = (FilesViewerFragment) FragmentUtils.newImageFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(collection.build()), null);
        activity.cm().beginTransaction().replace(2131427750, viewer).commitNow();
        for (int i = 0; i < 200 && !(viewer.currentFragment instanceof ImagePreviewFragment); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        viewer.showInspectView();
        // Inspect mode outlines the file's stored layers on the image.
        AnnotationOverlay overlay = ((ImagePreviewFragment) viewer.currentFragment).galleryView.annotationOverlay;
        for (int i = 0; i < 200 && (overlay.getInspectInfo() == null || overlay.getInspectInfo().layers.isEmpty()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        RectOverlay outline = (RectOverlay) overlay.getInspectInfo().layers.get(0);
        // What a long press on the outline publishes.
        CommentEventHub.publishRecords(new InspectLayerEvent<>(2, ImmutableList2.of(outline.source), outline.scale));
        InspectPropertiesFragment properties = null;
        for (int i = 0; i < 200 && properties == null; i++) {
            ShadowLooper.idleMainLooper();
            properties = (InspectPropertiesFragment) viewer.getChildManager().findFragmentByTag("InspectPropertiesFragment");
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        View root = properties.rootView;
        assertEquals("Submit button", ((TextView) root.findViewById(R.id.properties_layer_name)).getText().toString());
        assertEquals("Text", ((TextView) root.findViewById(R.id.properties_layer_type)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.detail_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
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
        assertTrue(shown.toString(), shown.contains(activity.getString(2131952004) + "=32"));
        assertTrue(shown.toString(), shown.contains(activity.getString(2131951996) + "=16"));
    }
}
