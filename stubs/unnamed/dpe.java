// Stand-in for ExoPlayer's video decoder surface view.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** A surface view that decoded frames are drawn to through its output (a). */
public class dpe extends SurfaceView {
    public final dpd a;

    public dpe(Context context) {
        super(context);
        a = new dpd(getHolder());
    }
}
