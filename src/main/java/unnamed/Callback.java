package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Callback {
    void onResult(CallbackResult result);
}
