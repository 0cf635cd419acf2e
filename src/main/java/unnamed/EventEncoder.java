package unnamed;

/** Encodes a client event and hands it on; isSingle picks the single-item form. */
public interface EventEncoder {
    void encode(TimedClientEvent event, boolean isSingle);
}
