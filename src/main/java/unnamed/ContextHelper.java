package unnamed;

import android.content.Context;

/** Gives the sign-in controller the context it was made with. */
final class ContextHelper {
    public final Context context;

    ContextHelper(Context context) {
        this.context = context;
    }
}
