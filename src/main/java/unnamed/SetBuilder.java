package unnamed;

/** Another name callers use for ImmutableSet.Builder. */
public final class SetBuilder<E> extends iak<E> {
    SetBuilder() {
    }
}
