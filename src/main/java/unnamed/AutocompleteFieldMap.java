package unnamed;

final class AutocompleteFieldMap {
    static final MapEntryDescriptor<String, ProtoValue> typeMap = MapEntryDescriptor.of(FieldKind.STRING, "", FieldKind.MESSAGE, ProtoValue.DEFAULT_INSTANCE);
}
