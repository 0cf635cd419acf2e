/*
 * Lays out a 400 by 400 ImageView holding a 400 by 200 bitmap, so at fit the image sits 100 px
 * below the top. Through the view's image matrix, the test checks that one double tap zooms in
 * about the tapped point and a second goes back to fit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A double tap zooms to medium about the tap point, a second returns to fit. */
@RunWith(RobolectricTestRunner.class)
public class DoubleTapZoomTest {

  @Test
  public void doubleTapZoomsAboutTapPointThenBack() {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    view.layout(0, 0, 400, 400);
    PaddingAwareAttacher attacher = new PaddingAwareAttacher(view);
    view.setImageDrawable(new BitmapDrawable(view.getResources(),
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    attacher.update();
    DoubleTapZoomListener listener = new DoubleTapZoomListener(attacher, 0, 0);
    // Centred: the image's (100, 100) is under the view's (100, 200).
    assertMapsTo(view, 100, 100, 100, 200);

    doubleTap(listener, 100, 200);
    assertEquals(2.0F, attacher.getScale(), 1e-3);
    assertMapsTo(view, 100, 100, 100, 200);
    // At scale 2 the tapped image point (100, 100) stays at (100, 200), so the image origin lands
    // at 100 − 2·100 = −100 and 200 − 2·100 = 0.
    assertMapsTo(view, 0, 0, -100, 0);

    doubleTap(listener, 100, 200);
    assertEquals(1.0F, attacher.getScale(), 1e-3);
    assertMapsTo(view, 0, 0, 0, 100);
  }

  private static void doubleTap(DoubleTapZoomListener listener, float x, float y) {
    MotionEvent ev = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    listener.onDoubleTap(ev);
    ev.recycle();
    // Advances the main looper by one second so anything the listener scheduled has run before the
    // scale is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Maps an image-space point through the view's current image matrix and allows half a pixel of
   * error.
   */
  private static void assertMapsTo(ImageView view, float x, float y, float viewX, float viewY) {
    float[] p = {x, y};
    view.getImageMatrix().mapPoints(p);
    assertEquals(viewX, p[0], 0.5);
    assertEquals(viewY, p[1], 0.5);
  }
}
