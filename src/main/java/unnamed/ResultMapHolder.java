package unnamed;

final class ResultMapHolder
{
    static final ProtoMapEntry<String, Attribute> entries;
    
    static {
        entries = ProtoMapEntry.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, Attribute.DEFAULT_INSTANCE);
    }
}
