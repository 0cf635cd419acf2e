/*
 * Loads an owner's avatar bitmap from the SessionStore at one of four fixed dp sizes and hands the
 * result to a BitmapCallback through AvatarCallback.
 */
package unnamed;

import android.content.Context;

public final class AvatarLoader implements ImageRetriever {
  private final Context context;
  private final SessionStore sessionStore;
  private final boolean useAccountAvatar;

  public AvatarLoader(Context context, SessionStore sessionStore, boolean useAccountAvatar) {
    this.context = context;
    // A null store is rejected at construction rather than when the first image is requested.
    if (sessionStore == null) {
      throw new NullPointerException();
    }
    this.sessionStore = sessionStore;
    this.useAccountAvatar = useAccountAvatar;
  }

  @Override
  public final void retrieveImage(Object obj, int targetSizePx, BitmapCallback target) {
    DeviceOwner owner = (DeviceOwner) obj;
    Context context = this.context;
    // The default of 64 dp is used when the caller gives a size of zero or less.
    int targetDp = 64;
    if (targetSizePx > 0) {
      // Pixels become dp through the screen density; for example, 100 px at density 2.0 is 50 dp,
      // which selects 64.
      float requestedDp = targetSizePx / context.getResources().getDisplayMetrics().density;
      // Picks the smallest supported size that fits the requested size.
      int[] sizes = new int[]{32, 48, 64, 120};
      int count = sizes.length;
      int index = 0;
      while (true) {
        // Any request above 120 dp, such as 150, runs off the end of the list and is capped at
        // 120.
        if (index >= count) {
          targetDp = 120;
          break;
        }
        int size = sizes[index];
        if (size == 0) {
          throw null;
        } else if (requestedDp <= size) {
          targetDp = size;
          break;
        } else {
          index++;
        }
      }
    }
    // useAccountAvatar chooses the scoped or the unscoped avatar. The callback runs on the
    // completing thread.
    ImmediateFutures.addCallback(this.useAccountAvatar ? this.sessionStore.loadScopedBitmap(owner.accountName, targetDp) : this.sessionStore.loadUnscopedBitmap(owner.accountName, targetDp), new AvatarCallback(target), DirectExecutor.INSTANCE);
  }
}
