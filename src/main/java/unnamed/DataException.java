/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package unnamed;

public final class DataException extends RuntimeException {
  public DataException(final String description) {
    super(description);
  }
}
