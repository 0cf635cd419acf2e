/*
 * UpdateNotifier with two behaviours chosen by private constructor. NO_OP_HANDLER (mode 0) does
 * nothing. MAIN_HANDLER (mode 1) reads GmsheadAccountsModelUpdater.MAIN_HANDLER, which forces that
 * class to be initialized, and keeps the handler only in a local.
 */
package unnamed;

import android.os.Handler;

import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;

public final class HandlerPoster implements UpdateNotifier {
  public static final UpdateNotifier MAIN_HANDLER = new HandlerPoster(null);
  public static final UpdateNotifier NO_OP_HANDLER = new HandlerPoster();
  private final int mode;

  private HandlerPoster() {
    this.mode = 0;
  }

  /**
   * The array parameter only makes this constructor's signature differ from the other one; its
   * value is ignored.
   */
  private HandlerPoster(byte[] empty) {
    this.mode = 1;
  }

  @Override
  public final void notifyUpdate() {
    switch (this.mode) {
      case 0:
        break;
      default: {
        Handler handler = GmsheadAccountsModelUpdater.MAIN_HANDLER;
        break;
      }
    }
  }
}
