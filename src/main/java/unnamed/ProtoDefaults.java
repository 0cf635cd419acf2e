package unnamed;

/** The empty byte string under the name some messages use for their bytes fields' default. */
public final class ProtoDefaults extends ByteSequence {
    public static final ProtoDefaults INSTANCE_ByteSequence = new ProtoDefaults(new byte[0]);

    ProtoDefaults(byte[] bytes) {
        super(bytes);
    }
}
