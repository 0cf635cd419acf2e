/*
 * Receives the result of loading owners. On success it posts an AccountsUpdateTask to
 * GmsheadAccountsModelUpdater.MAIN_HANDLER, so the model is updated on that handler's thread. On
 * failure it only logs an error, and the model keeps its previous accounts.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;

public final class OwnersCallback implements FutureCallback {
  final AccountsModel accountsModel;
  final UpdateNotifier notifier;

  @Override
  public final void onFailure(Throwable t) {
    Log.e("OneGoogle", "Failed to load owners", t);
  }

  @Override
  public final void onSuccess(Object o) {
    // The result must be an ImmutableList, or this cast throws ClassCastException inside the
    // callback.
    ImmutableList owners = (ImmutableList) o;
    GmsheadAccountsModelUpdater.MAIN_HANDLER.post(new AccountsUpdateTask(accountsModel, notifier, owners));
  }

  public OwnersCallback(AccountsModel accountsModel, UpdateNotifier notifier) {
    this.accountsModel = accountsModel;
    this.notifier = notifier;
  }
}
