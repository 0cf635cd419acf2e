package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a SessionState2; previousMessage is the message it started from, so groups can be re-keyed. */
public final class SessionStateBuilder {
    public final ProtoMessage previousMessage;
    public ProtoMessage message;
    public final Map<ProtoKey, ItemGroup> groups;
    private Provenance provenance;
    public int batchIndex;

    SessionStateBuilder(ProtoMessage message, Map<ProtoKey, ItemGroup> groups, Provenance provenance) {
        this.previousMessage = message;
        this.message = message;
        this.groups = new HashMap<>(groups);
        this.provenance = provenance;
    }

    public final SessionStateBuilder setMessage(ProtoMessage message) {
        this.message = message;
        return this;
    }

    /** Sets the message from its stored bytes (a cached record's payload). */
    public final SessionStateBuilder setPayload(ByteString payload) {
        try {
            return setMessage(ProtoMessage2.parseFrom(ProtoMessage.DEFAULT_INSTANCE, payload.toByteArray()));
        } catch (jci e) {
            throw new IllegalArgumentException("Unreadable person payload", e);
        }
    }

    public final SessionStateBuilder setProvenance(Provenance provenance) {
        this.provenance = provenance;
        return this;
    }

    /** The mappers' name for setProvenance. */
    public final SessionStateBuilder setSourceType(Provenance provenance) {
        return setProvenance(provenance);
    }

    /** The record of a part of the message, added empty when it has none, for the loaders to fill in. */
    public final PersonMetadata metadataFor(ProtoKey part) {
        return SessionState2.recordFor(groups, part);
    }

    public final SessionState2 build() {
        return new SessionState2(message, groups, provenance, batchIndex);
    }
}
