/*
 * Bundles the logger, the event to log and the accounts model that supplies the selected account
 * for DecrementRunnable.
 */
package unnamed;

public final class Request<T> {
  public final ExpressSignInEventLogger logger;
  public final LoggedEvent event;
  public final AccountsModel<T> dataSource;

  public Request(ExpressSignInEventLogger logger, LoggedEvent event, AccountsModel dataSource) {
    this.logger = logger;
    this.event = event;
    this.dataSource = dataSource;
  }
}
