// Stand-in for ExoPlayer's system handler wrapper, over a framework Handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** dnk over a framework Handler. */
public final class dol implements dnk {
    public final Handler b;

    public dol(Looper looper, Handler.Callback callback) {
        b = new Handler(looper, callback);
    }

    @Override
    public final boolean g(int what) {
        return b.sendEmptyMessage(what);
    }

    /** A holder for a message to be filled in and sent. */
    public static dok h() {
        return new dok();
    }
}
