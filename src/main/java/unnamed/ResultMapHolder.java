/*
 * Holds the map entry prototype for ResultMap, with string keys and Attribute message values.
 */
package unnamed;

final class ResultMapHolder
{
    static final ProtoMapEntry<String, Attribute> entries;
    
    static {
        entries = ProtoMapEntry.newDefaultInstance(FieldKind.STRING, "", FieldKind.MESSAGE, Attribute.DEFAULT_INSTANCE);
    }
}
