package unnamed;

/**
 * Another name callers use for ImmutableList2, with its builder under the name
 * ImmutableList.Builder.
 */
public abstract class ImmutableList<E> extends CollectionUtils<E> {

    public static final class Builder<E> extends hzd<E> {
        Builder() {
        }

        Builder(int expectedSize) {
            super(expectedSize);
        }
    }
}
