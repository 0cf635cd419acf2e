package unnamed;

/** Any message, as the database converters and VersionEntity hold it; ProtoMessage2 implements it. */
public interface BaseMessage {
    Object dynamicMethod(int method);

    /** Parses a stored blob; bytes that are not such a message throw ProtoException. */
    static <T extends ProtoMessage2<?, ?>> T parseFrom(T defaultInstance, byte[] bytes, jbh registry) throws ProtoException {
        return jbq.parse(defaultInstance, bytes);
    }
}
