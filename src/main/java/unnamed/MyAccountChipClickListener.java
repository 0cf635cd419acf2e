/*
 * Handles a tap on the account chip. It logs the tap, copies the stored event with its type set to
 * 9, logs that copy for the selected account, and forwards the click to the model's account click
 * listener. A chip whose display mode is not 1 throws after the tap is logged, so neither the
 * event nor the click is delivered.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.accountmenu.internal.MyAccountChip;

public final class MyAccountChipClickListener implements View.OnClickListener {
  private final MyAccountChip chip;
  private final AccountModel accountModel;
  private final LoggedEvent event;

  @Override
  public final void onClick(View view) {
    MyAccountChip chip = this.chip;
    AccountModel accountModel = this.accountModel;
    LoggedEvent event = this.event;
    accountModel.l.logInteraction(Interactions.tap(), view);
    Object account = accountModel.a.getSelectedAccount();
    // Copies the event into a builder and marks its type.
    MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5);
    builder.mergeFrom((ProtoMessage2) event);
    // The builder's instance is copied before the first write so that setting the fields below
    // leaves the merged message unchanged.
    if (builder.needsCopy) {
      builder.copyOnWrite();
      builder.needsCopy = false;
    }
    LoggedEvent signInEvent = (LoggedEvent) builder.instance;
    LoggedEvent defaultEvent = LoggedEvent.DEFAULT_INSTANCE;
    signInEvent.typeValue = 9;
    // Bit 1 of bitField0 records that typeValue has been set.
    signInEvent.bitField0 |= 1;
    if (chip.displayMode != 1) {
      throw null;
    }
    // The sign-in event is logged before the click listener runs.
    accountModel.signInEventLogger.logEvent(account, (LoggedEvent) builder.build());
    accountModel.clickHandler.listener.onAccountClick(view, account);
  }

  public MyAccountChipClickListener(MyAccountChip chip, AccountModel accountModel, LoggedEvent event) {
    this.chip = chip;
    this.accountModel = accountModel;
    this.event = event;
  }
}
