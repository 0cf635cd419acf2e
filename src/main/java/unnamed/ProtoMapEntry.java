package unnamed;

/** Describes a map field's entries: the kind and default of its key and of its value. */
public final class ProtoMapEntry<K, V> {
    public final FieldKind keyKind;
    public final K defaultKey;
    public final FieldKind valueKind;
    public final V defaultValue;

    private ProtoMapEntry(FieldKind keyKind, K defaultKey, FieldKind valueKind, V defaultValue) {
        this.keyKind = keyKind;
        this.defaultKey = defaultKey;
        this.valueKind = valueKind;
        this.defaultValue = defaultValue;
    }

    public static <K, V> ProtoMapEntry<K, V> newDefaultInstance(FieldKind keyKind, K defaultKey, FieldKind valueKind, V defaultValue) {
        return new ProtoMapEntry<>(keyKind, defaultKey, valueKind, defaultValue);
    }
}
