package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Where chip items whose names a lookup filled in are handed back; ContactResultHandler posts each
 * one on the owner's main-thread handler.
 */
public class ItemUpdateNotifier {
    public final Owner owner;

    public ItemUpdateNotifier(Owner owner) {
        this.owner = owner;
    }

    /** The chips' owner: its handler runs posts on the main thread, where chip views may change. */
    public static class Owner {
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Runs on the handler's thread for each item whose name a lookup filled in (ItemUpdateTask);
         * an owner that shows the chips overrides it to redraw that item's chip.
         */
        public void onItemUpdated(ChipItem item) {
        }
    }
}
