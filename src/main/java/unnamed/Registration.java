/*
 * A start and stop pair for watching account changes.
 */
package unnamed;

public interface Registration {
    public void register();

    public void unregister();
}
