/*
 * Drives the app's image loader against a real HTTP server on the loopback interface under
 * Robolectric. setUp serves one generated 8×6 PNG for any path ending in .png and a 404 for
 * anything else, then gets the loader through ContextModule. Each test starts a load into a
 * laid-out ImageView and records callback results through recorder. awaitEvents then idles the
 * main looper until the expected number of events has arrived. The tests cover a successful
 * decode, a failure that reaches the callback, and a cleared view that never receives its earlier
 * image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image loads fetch from a local HTTP server, decode, and deliver on the main thread. */
@RunWith(RobolectricTestRunner.class)
public final class ImageLoadingTest {
    private HttpServer server;
    private String base;
    private ImageLoader loader;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank image is enough, because the tests check only the decoded width and height.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB), "png", png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 tells the server that the 404 has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        // The app path: ContextModule hands out the application's manager from ComponentProvider.
        loader = ContextModule.provideGatewayFromContext(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Records the resource or the error in the order they arrive; awaitEvents and the assertions
     * read events.
     */
    private ImageLoadCallback<Object> recorder() {
        return new ImageLoadCallback<Object>() {
            @Override
            public boolean onResourceReady(Object resource, int dataSource) {
                events.add(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(ImageLoadError error) {
                events.add(error);
                return false;
            }
        };
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper on each round
        // so posted callbacks run. The final assertEquals also catches events beyond the expected
        // count.
        for (int i = 0; i < 1000 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, events.size());
    }

    /** An image view as a screen holds it: laid out, here at the image's own size. */
    private static ImageView laidOutView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view the same 8×6 size as the served image, which the first test checks on the
        // decoded bitmap.
        view.layout(0, 0, 8, 6);
        return view;
    }

    @Test
    public void loadDeliversDecodedBitmapToView() throws Exception {
        ImageView view = laidOutView();
        loader.load(base + "/a.png").listener(recorder()).into(view);
        awaitEvents(1);
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(8, drawable.getBitmap().getWidth());
        assertEquals(6, drawable.getBitmap().getHeight());
    }

    @Test
    public void badResponseReachesFailureCallbackAndLeavesViewEmpty() throws Exception {
        ImageView view = laidOutView();
        loader.load(base + "/missing").listener(recorder()).into(view);
        awaitEvents(1);
        assertTrue(events.get(0) instanceof ImageLoadError);
        // The error's cause carries the HTTP status in its message.
        assertTrue(((ImageLoadError) events.get(0)).getCause().getMessage().contains("404"));
        assertNull(view.getDrawable());
    }

    @Test
    public void clearedViewNeverGetsItsOldImage() throws Exception {
        ImageView view = laidOutView();
        loader.load(base + "/old.png").into(view);
        // Clearing right after the load starts leaves the old.png response free to arrive later.
        loader.clear(view);
        // This second load fails, so its callback shows when the loader is done with the view;
        // old.png has no listener. The extra sleep and idle after the wait give any late old.png
        // result time to land before the view is checked.
        loader.load(base + "/missing").listener(recorder()).into(view);
        awaitEvents(1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
    }
}
