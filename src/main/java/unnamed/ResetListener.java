/*
 * Callback for reset events; GoogleOwnersManager implements it to notify registered providers.
 */
package unnamed;

public interface ResetListener {
    void onReset();
}
