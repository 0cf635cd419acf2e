package unnamed;

import android.view.View;

/**
 * Handles a click on one of an AccountActionsView's buttons: logs a sign-in event of the button's
 * type for the selected account, then tells the listener.
 */
public final class ActionClickHandler<AccountT> implements View.OnClickListener {
    private final AccountActionsView<AccountT> view;
    private final int eventType;
    private final AccountActionListener<AccountT> listener;

    public ActionClickHandler(AccountActionsView<AccountT> view, int eventType, AccountActionListener<AccountT> listener) {
        this.view = view;
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void onClick(View clicked) {
        AccountT account = view.accountsModel.getAccountsModel().getSelectedAccount();
        if (view.eventLogger != null && view.eventPrototype != null) {
            // The prototype is copied, so it keeps its own type for the other buttons.
            LoggedEvent prototype = view.eventPrototype;
            MessageBuilder builder = (MessageBuilder) prototype.dynamicMethod(5);
            builder.mergeFrom((ProtoMessage2) prototype);
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            LoggedEvent event = (LoggedEvent) builder.instance;
            event.typeValue = eventType;
            event.bitField0 |= 1;
            view.eventLogger.logEvent(account, (LoggedEvent) builder.build());
        }
        listener.onAccountClick(clicked, account);
    }
}
