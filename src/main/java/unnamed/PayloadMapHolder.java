/*
 * Holds the map entry prototype for PayloadMap, with string keys and Payload message values.
 */
package unnamed;

final class PayloadMapHolder
{
    static final ProtoMapEntry<String, Payload> entryDescriptor;
    
    static {
        entryDescriptor = ProtoMapEntry.newDefaultInstance(FieldKind.STRING, "", FieldKind.MESSAGE, Payload.DEFAULT_INSTANCE);
    }
}
