/*
 * ThreadFactory whose naming depends on the constructor overload used; the array argument only
 * selects a mode. The no-argument form makes plain threads and byte[] makes ProcessThread
 * instances. char[], short[] and int[] make threads with fixed names, and the three public
 * constants expose those named variants.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public static final ThreadFactory BACKGROUND_RECEIVER_FACTORY =
      new NamedThreadFactory((int[]) null);
  public static final ThreadFactory ACCOUNT_REMOVED_FACTORY = new NamedThreadFactory((short[]) null);
  public static final ThreadFactory PROCESS_STABLE_FLAG_FACTORY =
      new NamedThreadFactory((char[]) null);
  static final ThreadFactory DEFAULT = new NamedThreadFactory();
  private final int mode;

  private NamedThreadFactory() {
    this.mode = 0;
  }

  public NamedThreadFactory(byte[] t) {
    this.mode = 1;
  }

  private NamedThreadFactory(char[] t) {
    this.mode = 2;
  }

  private NamedThreadFactory(int[] t) {
    this.mode = 4;
  }

  private NamedThreadFactory(short[] t) {
    this.mode = 3;
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (mode) {
      case 0:
        return new Thread(r);
      case 1:
        return new ProcessThread(r);
      case 2:
        return new Thread(r, "ProcessStablePhenotypeFlag");
      case 3:
        return new Thread(r, "PhenotypeAccountRemovedBroadcastReceiver");
      // Mode 4, from the int[] constructor, arrives here, as would any mode not listed above.
      default:
        return new Thread(r, "PhenotypeBackgroundRecv");
    }
  }
}
