/*
 * Mutable holder that groups an update notifier, a DeviceOwner account model and a SessionStore in
 * public fields.
 */
package unnamed;

public final class ModelBundle {
  public UpdateNotifier handler;
  public AccountModel<DeviceOwner> accounts;
  public SessionStore modelConfig;
}
