package unnamed;

/**
 * Styleable attributes read by {@code AccountActionsView}.
 */
public final class AccountActionsStyleable {
  /**
   * AccountActionsView reads index 0 as the buttons' color state list.
   */
  public static final int[] attrs = {R.attr.accountActionsBackgroundTint};
}
