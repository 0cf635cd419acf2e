package unnamed;

/** A section of a license info: categories (Visibility numbers), visibility, name, items and region. */
public final class SectionSource extends ProtoMessage2<SectionSource, MessageBuilder> implements MessageOrBuilder {
    public static final SectionSource DEFAULT_INSTANCE = new SectionSource();
    /** Reads a stored category number as its Visibility; a number this client doesn't know is UNKNOWN. */
    public static final Mapping<Integer, Visibility> CATEGORY_CONVERTER = number ->
            number >= 0 && number < Visibility.values().length ? Visibility.values()[number] : Visibility.UNKNOWN;
    public ProtoIntArrayList categories = ProtoIntArrayList.EMPTY;
    public int visibility;
    public String name = "";
    public ProtoList<ItemSource> items = (ProtoList) EmptyList.EMPTY;
    public Region region;

    static {
        registerDefaultInstance(SectionSource.class, DEFAULT_INSTANCE);
    }

    private SectionSource() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SectionSource();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
