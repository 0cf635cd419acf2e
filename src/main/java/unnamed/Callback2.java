package unnamed;

/** Callback3 under the name some callers use. */
public interface Callback2<T> extends Callback3<T> {
}
