package unnamed;

/** Encodes a client event and hands it on; isSingle picks the single-item form. */
public interface EventEncoder {
    void encode(ClientEvent2 event, boolean isSingle);
}
