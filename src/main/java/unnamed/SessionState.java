/*
 * Plain holder of session fields; it has no methods of its own.
 */
package unnamed;

public final class SessionState {
  MutableRequest session;
  RequestFactory factory;
  ChipSession config;
  Connection connection;
  Store store;
  boolean active;
}
