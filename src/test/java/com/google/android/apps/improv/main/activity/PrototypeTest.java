/*
 * Checks the prototype viewer in MainActivity against a local GalleryServer. openPrototype serves
 * two 360 by 640 images, files a and b, plus a flow under "versions/1" whose page for a carries
 * one hotspot linking to artboard-b. It then walks the tabs, project, collection and file, and
 * picks the properties menu item. It polls the activity's fragments through shown until a
 * PrototypeFragment has an artboard. One test taps the hotspot's centre and expects artboard-b;
 * the other checks that the viewer stays up full screen and that back closes it.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityFragment;
import unnamed.Annotatable;
import unnamed.AnnotationOverlay;
import unnamed.Asset;
import unnamed.Bounds;
import unnamed.Container2;
import unnamed.Document;
import unnamed.Document2;
import unnamed.GalleryServer;
import unnamed.ImmutableList2;
import unnamed.ItemKind;
import unnamed.Layer;
import unnamed.MessageBuilder;
import unnamed.ProtoArrayList;
import unnamed.PrototypeFragment;
import unnamed.R;
import unnamed.RawDetailValue;
import unnamed.Size2;
import unnamed.Size3;
import unnamed.TagList;
import unnamed.Title;

/** The viewer's menu opens the served prototype of the file; a hotspot tap shows the artboard it links to. */
@RunWith(RobolectricTestRunner.class)
public class PrototypeTest {
    private GalleryServer server;
    private MainActivity activity;
    private View root;

    @After
    public void stopServer() {
        server.stop();
    }

    /** A flow page of the served image file, drawn as the artboard, with its hotspots. */
    private Document page(String fileName, String artboardId, Container2 hotspots) {
        MessageBuilder<Size2> size = Size2.DEFAULT_INSTANCE.createBuilder();
        size.instance.width = 360;
        size.instance.height = 640;
        MessageBuilder<Asset> asset = Asset.DEFAULT_INSTANCE.createBuilder();
        asset.instance.size = size.build();
        asset.instance.assetId = server.url("media/" + fileName);
        MessageBuilder<RawDetailValue> source = RawDetailValue.DEFAULT_INSTANCE.createBuilder();
        source.instance.kind = 2;
        source.instance.value = artboardId;
        MessageBuilder<TagList> tags = TagList.DEFAULT_INSTANCE.createBuilder();
        // A null hotspots leaves the tag list empty. Page b is built that way, so it has no links.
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

    /** Serves files a and b, a's flow whose hotspot links to b, and opens it from the viewer's menu on a. */
    private PrototypeFragment openPrototype() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 360, 640);
        JobSeeds.serveImage(server, "files/b", "versions/1", 2, 360, 640);
        // The hotspot's origin is set through Size3 as 40 and 500, with the area 280 wide and 60
        // high. On the 360 by 640 page, that spans x 40 to 320 and y 500 to 560.
        MessageBuilder<Size3> corner = Size3.DEFAULT_INSTANCE.createBuilder();
        corner.instance.width = 40;
        corner.instance.height = 500;
        MessageBuilder<Bounds> area = Bounds.DEFAULT_INSTANCE.createBuilder();
        area.instance.origin = corner.build();
        area.instance.width = 280;
        area.instance.height = 60;
        MessageBuilder<Layer> link = Layer.DEFAULT_INSTANCE.createBuilder();
        link.instance.order = 1;
        // The payload names the target artboard and matches page b's artboard id.
        link.instance.payload = "artboard-b";
        link.instance.position = area.build();
        MessageBuilder<Container2> hotspots = Container2.DEFAULT_INSTANCE.createBuilder();
        hotspots.instance.title = "next-button";
        hotspots.instance.layers = ImmutableList2.of(link.build());
        // The flow's metadata names files/a, and its pages run a, then b.
        MessageBuilder<Title> start = Title.DEFAULT_INSTANCE.createBuilder();
        start.instance.text = "files/a";
        MessageBuilder<Document2> flow = Document2.DEFAULT_INSTANCE.createBuilder();
        flow.instance.title = "flows/1";
        flow.instance.metadata = start.build();
        flow.instance.pages = ImmutableList2.of(page("files/a", "artboard-a", hotspots.build()), page("files/b", "artboard-b", null));
        // Both images were served with "versions/1", the key this flow is stored under.
        server.designs.flows.put("versions/1", new ArrayList<>(Arrays.asList(flow.build())));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        JobSeeds.tapFile(root, 2, 0);
        Toolbar[] toolbar = new Toolbar[1];
        // The properties item has to be present and visible in the viewer's toolbar before it can
        // be picked.
        DeleteProjectsTest.waitFor(root, () -> (toolbar[0] = root.findViewById(R.id.toolbar)) != null
                && toolbar[0].getMenu().findItem(R.id.action_properties) != null
                && toolbar[0].getMenu().findItem(R.id.action_properties).isVisible(), 300);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_properties, 0));
        PrototypeFragment[] prototype = new PrototypeFragment[1];
        // The artboard shows a second after the flow's images are in.
        for (int i = 0; i < 300 && (prototype[0] == null || prototype[0].prototypeView.artboard == null); i++) {
            prototype[0] = shown();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return prototype[0];
    }

    private PrototypeFragment shown() {
        // Scans the list cm() returns for the first PrototypeFragment. Null means no prototype is
        // showing.
        for (ActivityFragment fragment : activity.cm().getFragments()) {
            if (fragment instanceof PrototypeFragment) {
                return (PrototypeFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void tappingAHotspotShowsItsTargetArtboard() throws Exception {
        PrototypeFragment prototype = openPrototype();
        // Opening starts on the artboard of file a's page.
        assertEquals("artboard-a", prototype.prototypeView.artboard.sourceId);
        assertEquals("Prototype loaded", prototype.titleView.getText().toString());

        // Hotspots are laid over the artboard once its image is drawn.
        AnnotationOverlay page = prototype.prototypeView.getCurrentPage();
        // getOrCreateLayer is safe to poll before anything is drawn; this waits until the hotspot
        // layer holds an entry.
        DeleteProjectsTest.waitFor(root, () -> !page.getOrCreateLayer(ItemKind.PROTOTYPE_HOTSPOT).layers.isEmpty(), 200);
        // The centre of these bounds is the point the tap aims at.
        Rect hotspot = ((Annotatable<?>) page.getOrCreateLayer(ItemKind.PROTOTYPE_HOTSPOT).layers.get(0)).getBounds();
        long now = SystemClock.uptimeMillis();
        // A down and, 50 ms later, an up at the same point form a tap, fed straight into the
        // overlay's touch handler.
        page.onTouch(page.view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hotspot.centerX(), hotspot.centerY(), 0));
        page.onTouch(page.view, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, hotspot.centerX(), hotspot.centerY(), 0));
        // Runs the posted work so the tap can switch the artboard.
        ShadowLooper.idleMainLooper();
        assertEquals("artboard-b", prototype.prototypeView.artboard.sourceId);
    }

    @Test
    public void thePrototypeStaysOpenFullScreenAndBackLeavesIt() throws Exception {
        PrototypeFragment prototype = openPrototype();
        // Lets three seconds of main-looper time pass before checking that the same fragment is
        // still shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertSame(prototype, shown());
        // Full screen is checked through the activity's immersive flag.
        assertTrue(activity.isImmersive());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(shown());
        // After back, the file viewer's pager is present again.
        assertTrue(root.findViewById(R.id.view_pager) != null);
    }
}
