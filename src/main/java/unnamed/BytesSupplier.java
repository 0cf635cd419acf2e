/*
 * Supplies a ProtoKey's serialized bytes when asked. getBytes returns source.toByteArray() in both
 * modes; in the non-zero mode it first reads EventLogger.CLIENT_KEY.
 */
package unnamed;

public final class BytesSupplier implements BytesProvider {
    /**
     * Set to 0 by the one-argument constructor and to 1 by the two-argument one; only getBytes
     * reads it.
     */
    private final int mode;
    private final ProtoKey source;

    @Override
    public final byte[] getBytes() {
        switch (mode){
            case 0: return source.toByteArray();
            default:
                // reading the key makes sure the logger class is initialized
                ClientKey<LoggerClient> clientKey = EventLogger.CLIENT_KEY;
                return source.toByteArray();
        }
    }

    public BytesSupplier(ProtoKey source) {
        mode = 0;
        this.source = source;
    }

    public BytesSupplier(ProtoKey source, byte[] marker) {
        mode = 1;
        this.source = source;
    }
}
