package unnamed;

/** A load option key with the value used when a request sets none (axk.set / axk.get). */
public final class Transformation<V> {
    final V defaultValue;

    Transformation(V defaultValue) {
        this.defaultValue = defaultValue;
    }
}
