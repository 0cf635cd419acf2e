/*
 * Shared prototype for string-to-ProtoValue map entries, used in AutocompleteSourceList's message
 * info.
 */
package unnamed;

final class AutocompleteFieldMap {
    static final ProtoMapEntry<String, ProtoValue> typeMap = ProtoMapEntry.newDefaultInstance(FieldKind.STRING, "", FieldKind.MESSAGE, ProtoValue.DEFAULT_INSTANCE);
}
