/*
 * Declares one authentication state constant, UNAUTHENTICATED, as an enum.
 */
package unnamed;

public enum AuthState {
  UNAUTHENTICATED
}
