package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Annotatable;
import unnamed.AnnotationOverlay;
import unnamed.Artboard;
import unnamed.Asset;
import unnamed.Bounds;
import unnamed.Container2;
import unnamed.Document;
import unnamed.Document2;
import unnamed.DrawableObserver;
import unnamed.EntryMessage;
import unnamed.FileConverter;
import unnamed.FileWrapper;
import unnamed.Flow;
import unnamed.ImmutableList2;
import unnamed.ItemKind;
import unnamed.Layer;
import unnamed.LoadResult;
import unnamed.MessageBuilder;
import unnamed.MutableData;
import unnamed.Project2;
import unnamed.ProjectViewModel;
import unnamed.ProjectWrapper;
import unnamed.ProtoArrayList;
import unnamed.PrototypeFragment;
import unnamed.PrototypeIndex;
import unnamed.PrototypeParts;
import unnamed.RawDetailValue;
import unnamed.Resource2;
import unnamed.Size2;
import unnamed.Size3;
import unnamed.TagList;
import unnamed.Title;
import unnamed.VersionEntity;
import unnamed.ViewModelUtil;
import unnamed.hzi;

/** Tapping a stored flow's hotspot shows the artboard it links to. */
@RunWith(RobolectricTestRunner.class)
public class PrototypeTest {
    private static Document page(String fileName, String artboardId, Container2 hotspots) {
        MessageBuilder<Size2> size = Size2.DEFAULT_INSTANCE.createBuilder();
        size.instance.width = 360;
        size.instance.height = 640;
        MessageBuilder<Asset> asset = Asset.DEFAULT_INSTANCE.createBuilder();
        asset.instance.size = size.build();
        MessageBuilder<RawDetailValue> source = RawDetailValue.DEFAULT_INSTANCE.createBuilder();
        source.instance.kind = 2;
        source.instance.value = artboardId;
        MessageBuilder<TagList> tags = TagList.DEFAULT_INSTANCE.createBuilder();
        if (hotspots != null) {
            tags.instance.tags = new ProtoArrayList<>(1);
            tags.instance.tags.add(hotspots);
        }
        MessageBuilder<Document> page = Document.DEFAULT_INSTANCE.createBuilder();
        page.instance.title = fileName;
        page.instance.kind = 16;
        page.instance.kindValue = asset.build();
        page.instance.status = source.build();
        page.instance.links = tags.build();
        return page.build();
    }

    @Test
    public void tappingAHotspotShowsItsTargetArtboard() throws Exception {
        MessageBuilder<Size3> corner = Size3.DEFAULT_INSTANCE.createBuilder();
        corner.instance.width = 40;
        corner.instance.height = 500;
        MessageBuilder<Bounds> area = Bounds.DEFAULT_INSTANCE.createBuilder();
        area.instance.origin = corner.build();
        area.instance.width = 280;
        area.instance.height = 60;
        MessageBuilder<Layer> link = Layer.DEFAULT_INSTANCE.createBuilder();
        link.instance.order = 1;
        link.instance.payload = "artboard-b";
        link.instance.position = area.build();
        MessageBuilder<Container2> hotspots = Container2.DEFAULT_INSTANCE.createBuilder();
        hotspots.instance.title = "next-button";
        hotspots.instance.layers = ImmutableList2.of(link.build());
        MessageBuilder<Title> start = Title.DEFAULT_INSTANCE.createBuilder();
        start.instance.text = "files/a";
        MessageBuilder<Document2> flow = Document2.DEFAULT_INSTANCE.createBuilder();
        flow.instance.title = "flows/1";
        flow.instance.metadata = start.build();
        flow.instance.pages = ImmutableList2.of(page("files/a", "artboard-a", hotspots.build()), page("files/b", "artboard-b", null));

        GalleryDatabase db = JobSeeds.database();
        // Flows are stored under the version they were listed for, just now.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(new VersionEntity(EntryMessage.DEFAULT_INSTANCE,
                    "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            return db.getCommentDao().insertFlows(Arrays.asList(new Flow(flow.build(), "versions/1", System.currentTimeMillis())));
        }).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrototypeFragment prototype = PrototypeFragment.newInstance(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(collection.build()), null, null);
        activity.cm().beginTransaction().replace(2131427750, prototype).commitNow();
        ProjectViewModel model = ViewModelUtil.getViewModel(ProjectViewModel.class, prototype.factory, prototype.getViewModelStore());
        for (int i = 0; i < 200 && model.cacheStore == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("flows/1", model.cacheStore.flowName);

        // Artboard images come from the server; once they are in, the app assembles the prototype so.
        PrototypeParts parts = new PrototypeParts();
        parts.flow = model.cacheStore.flow;
        parts.root = hzi.y();
        for (Document page : parts.flow.pages) {
            parts.root.g((Artboard) FileConverter.INSTANCE.apply(page));
        }
        MutableData<Resource2<LoadResult<PrototypeIndex>>> loaded = new MutableData<>();
        new DrawableObserver(new AtomicInteger(2), 2, loaded, parts).onComplete();
        ShadowLooper.idleMainLooper();
        prototype.onArtboardsLoaded(loaded.getValue().data.data);
        assertEquals("artboard-a", prototype.prototypeView.artboard.sourceId);

        // Hotspots are laid over the artboard once its image (also from the server) is drawn.
        AnnotationOverlay page = prototype.prototypeView.getCurrentPage();
        ImageView image = page.scrollView.findViewById(com.google.android.apps.improv.R.id.prototype_image);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        Rect hotspot = ((Annotatable<?>) page.getOrCreateLayer(ItemKind.PROTOTYPE_HOTSPOT).layers.get(0)).getBounds();
        long now = SystemClock.uptimeMillis();
        page.onTouch(page.view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hotspot.centerX(), hotspot.centerY(), 0));
        page.onTouch(page.view, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, hotspot.centerX(), hotspot.centerY(), 0));
        ShadowLooper.idleMainLooper();
        assertEquals("artboard-b", prototype.prototypeView.artboard.sourceId);
    }
}
