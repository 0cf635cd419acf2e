package unnamed;

/** Message helpers: field-by-field equality and hashing through the runtime. */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static boolean messagesEqual(ProtoMessage2<?, ?> a, ProtoMessage2<?, ?> b) {
        return a == b || (a != null && a.equals(b));
    }

    /** The message's hash, kept in memoizedHashCode once computed (0 means not yet). */
    public static int messageHash(ProtoMessage2<?, ?> message) {
        int hash = message.memoizedHashCode;
        if (hash == 0) {
            hash = message.hashCode();
            message.memoizedHashCode = hash;
        }
        return hash;
    }
}
