package unnamed;

/** Maps a selected email item to its address. */
final class ChipEmailFunction implements Mapping<ItemProto, String> {
    static final ChipEmailFunction INSTANCE = new ChipEmailFunction();

    @Override
    public final String apply(ItemProto item) {
        return item.value;
    }
}
