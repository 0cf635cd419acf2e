/*
 * Callback contract with a start and a stop notification, neither taking arguments.
 */
package unnamed;

public interface LifecycleCallbacks {
    public void onStart();

    public void onStop();
}
