/*
 * Logs a copy of the request's event for the currently selected account, with its type value set
 * to count minus one.
 */
package unnamed;

final class DecrementRunnable implements Runnable {
  private final Request request;
  private final int count;

  public DecrementRunnable(Request request, int count) {
    this.request = request;
    this.count = count;
  }

  @Override
  public final void run() {
    ExpressSignInEventLogger logger = request.logger;
    Object account = request.dataSource.getSelectedAccount();
    ProtoMessage2 event = request.event;
    // The builder is filled with a copy of the event. If it is already marked built, copyOnWrite
    // runs first so the edit does not touch the shared instance.
    ProtoBuilder builder = (ProtoBuilder) event.dynamicMethod(5);
    builder.mergeFrom(event);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    LoggedEvent instance = (LoggedEvent) builder.instance;
    LoggedEvent defaultInstance = LoggedEvent.DEFAULT_INSTANCE;
    // For example, a count of 3 logs a type value of 2. Bit 1 marks that field as set.
    instance.typeValue = this.count - 1;
    instance.bitField0 |= 1;
    logger.logEvent(account, (LoggedEvent) builder.build());
  }
}
