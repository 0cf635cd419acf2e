package unnamed;

import android.support.v7.widget.RecyclerView;

/** Scrolls lists back to their start. */
public final class ScrollUtil {
    private ScrollUtil() {}

    public static void reset(RecyclerView list) {
        list.scrollToPosition(0);
    }
}
