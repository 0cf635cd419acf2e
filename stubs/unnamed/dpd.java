// Stand-in for ExoPlayer's video decoder output: the surface holder frames go to.
package unnamed;

import android.view.SurfaceHolder;

/** The output a decoder surface view (dpe) draws frames to. */
public final class dpd {
    public final SurfaceHolder a;

    dpd(SurfaceHolder holder) {
        a = holder;
    }
}
