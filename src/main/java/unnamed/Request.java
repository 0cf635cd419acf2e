package unnamed;

/**
 * Holds the logger, the event to log and the accounts source read when a countdown click fires.
 */
public final class Request<T> {
  public final ExpressSignInEventLogger logger;
  public final ProtoEvent event;
  public final AccountsModel<T> dataSource;

  public Request(ExpressSignInEventLogger logger, ProtoEvent event, AccountsModel dataSource) {
    this.logger = logger;
    this.event = event;
    this.dataSource = dataSource;
  }
}
