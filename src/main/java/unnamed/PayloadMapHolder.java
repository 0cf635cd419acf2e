package unnamed;

final class PayloadMapHolder
{
    static final ProtoMapEntry<String, Payload> entryDescriptor;
    
    static {
        entryDescriptor = ProtoMapEntry.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, Payload.DEFAULT_INSTANCE);
    }
}
