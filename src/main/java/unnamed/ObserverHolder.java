/*
 * Holds a Response consumer in a public final field, set at construction.
 */
package unnamed;

public final class ObserverHolder {
    public final Consumer<? super Response> observer;
    public ObserverHolder(Consumer<? super Response> eventListener) {
        observer = eventListener;
    }
}
