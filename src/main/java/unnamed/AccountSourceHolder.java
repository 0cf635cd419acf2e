package unnamed;

/**
 * Holder for an {@code AccountSource}.
 */
public final class AccountSourceHolder {
  public final AccountSource source;

  /**
   * The source is stored as given, and null is not rejected.
   */
  public AccountSourceHolder(AccountSource source) {
    this.source = source;
  }
}
