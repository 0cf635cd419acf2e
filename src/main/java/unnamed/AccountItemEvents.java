package unnamed;

/** Encapsulates the event-related fields for an account item. */
public final class AccountItemEvents<T> {
  public final AccountsModel<T> accountsModel;
  public final ExpressSignInEventLogger eventLogger;

  public final LoggedEvent impressionEvent;
  public final LoggedEvent clickEvent;
  public final VisualElementTracker visualElements;
  public final AccountItemHandler<T> itemHandler;

  public AccountItemEvents(AccountsModel<T> accountsModel, ExpressSignInEventLogger eventLogger,
      LoggedEvent eventPrototype, VisualElementTracker visualElements, AccountItemHandler<T> itemHandler) {
    this.accountsModel = accountsModel;
    this.eventLogger = eventLogger;

    LoggedEvent impressionPrototype = eventPrototype;

    MessageBuilder builder = (MessageBuilder) impressionPrototype.dynamicMethod(5);
    builder.mergeFrom(impressionPrototype);

    // Writes below go straight to builder.instance. A built builder is copied first so that a
    // message already handed out stays unchanged.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }

    LoggedEvent newEvent = (LoggedEvent) builder.instance;
    newEvent.typeValue = 3;
    // The bit is set together with typeValue so that the value counts as present.
    newEvent.bitField0 |= 1;
    this.impressionEvent = (LoggedEvent) builder.build();

    // The click event is built separately from the same prototype and differs only in its
    // typeValue of 4.
    LoggedEvent clickEventPrototype = eventPrototype;

    MessageBuilder builder1 = (MessageBuilder) clickEventPrototype.dynamicMethod(5);
    builder1.mergeFrom(clickEventPrototype);

    if (builder1.isBuilt) {
      builder1.copyOnWrite();
      builder1.isBuilt = false;
    }

    LoggedEvent newEvent1 = (LoggedEvent) builder1.instance;
    newEvent1.typeValue = 4;
    newEvent1.bitField0 |= 1;
    this.clickEvent = (LoggedEvent) builder1.build();

    this.visualElements = visualElements;
    this.itemHandler = itemHandler;
  }
}
