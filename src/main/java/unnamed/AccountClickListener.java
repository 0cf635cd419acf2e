/*
 * On a click, logs the impression event for the model's selected account, records a tap on the
 * clicked view, and hands the bound account to the item handler. It then logs the click event. The
 * selected account is read again for the second log, so a selection changed by onAccountSelected
 * shows up in the click event.
 */
package unnamed;

import android.view.View;

/** Click listener for an account item. */
final class AccountClickListener implements View.OnClickListener {

  private final AccountItemEvents handler;
  private final Object item;

  public AccountClickListener(AccountItemEvents accountItemEvents, Object account) {
    handler = accountItemEvents;
    item = account;
  }

  @Override
  public final void onClick(View view) {
    AccountItemEvents accountItemEvents = handler;
    Object object = this.item;
    accountItemEvents.eventLogger.logEvent(
        accountItemEvents.accountsModel.getSelectedAccount(), accountItemEvents.impressionEvent);
    accountItemEvents.visualElements.logInteraction(Interactions.tap(), view);
    accountItemEvents.itemHandler.onAccountSelected(object);
    accountItemEvents.eventLogger.logEvent(
        accountItemEvents.accountsModel.getSelectedAccount(), accountItemEvents.clickEvent);
  }
}
