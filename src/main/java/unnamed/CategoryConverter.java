package unnamed;

/** Reads a Container's stored category numbers (flags) back as categories. */
final class CategoryConverter implements Mapping<Integer, Category> {
    // The byte[] argument only selects this converter, as in the other kind-chosen converters.
    CategoryConverter(byte[] unused) {
    }

    @Override
    public final Category apply(Integer number) {
        return Category.forNumber(number);
    }
}
