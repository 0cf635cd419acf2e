package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.accountmenu.internal.MyAccountChip;

/**
 * Logs the click and a sign-in event of type 9 for the selected account, then forwards the click
 * to the account listener.
 */
public final class MyAccountChipClickListener implements View.OnClickListener {
  private final MyAccountChip chip;
  private final AccountModel accountModel;
  private final SignInEvent event;

  @Override
  public final void onClick(View view) {
    MyAccountChip chip = this.chip;
    AccountModel accountModel = this.accountModel;
    SignInEvent event = this.event;
    accountModel.interactionLogger.logInteraction(InteractionType.click(), view);
    Object account = accountModel.accountSource.getSelectedAccount();
    // Copies the event into a builder and marks its type.
    MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5);
    builder.mergeFrom((GeneratedMessageLite) event);
    // The builder's instance is copied before the first write, so the event passed in stays
    // unchanged.
    if (builder.needsCopy) {
      builder.copyOnWrite();
      builder.needsCopy = false;
    }
    SignInEvent signInEvent = (SignInEvent) builder.instance;
    SignInEvent defaultEvent = SignInEvent.DEFAULT;
    signInEvent.eventType = 9;
    // Bit 1 marks eventType as set, so the logged event carries it.
    signInEvent.bits |= 1;
    if (chip.c != 1) {
      throw null;
    }
    accountModel.signInEventLogger.logEvent(account, (SignInEvent) builder.build());
    accountModel.clickHandler.listener.onAccountClick(view, account);
  }

  public MyAccountChipClickListener(MyAccountChip chip, AccountModel accountModel, SignInEvent event) {
    this.chip = chip;
    this.accountModel = accountModel;
    this.event = event;
  }
}
