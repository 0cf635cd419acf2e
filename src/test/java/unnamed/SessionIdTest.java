/*
 * Tests SessionManager.attachSessionId on a person state whose ProtoMessage, of kind 1, carries a
 * ProfileSync of ProfileUpdate entries. The active entry gets the session id and level 3 in its
 * location, and the inactive one stays without details. The metadata group follows the rewritten
 * entry, and one event code is recorded. Calling again on the stamped state returns it unchanged
 * and logs nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** SessionManager stamping a session id into a person's active entries, and the groups following them. */
public class SessionIdTest {

    /**
     * The entries differ only in their active flag.
     */
    private static ProfileUpdate entry(boolean active) {
        MessageBuilder builder = ProfileUpdate.DEFAULT_INSTANCE.toBuilder();
        builder.copyOnWrite();
        ((ProfileUpdate) builder.instance).active = active;
        return (ProfileUpdate) builder.build();
    }

    private static SessionState2 person(ProfileUpdate... entries) {
        MessageBuilder syncBuilder = ProfileSync.DEFAULT_INSTANCE.toBuilder();
        syncBuilder.copyOnWrite();
        ProfileSync sync = (ProfileSync) syncBuilder.instance;
        // The entries list is made mutable before anything is added to it.
        sync.ensureEntriesMutable();
        for (ProfileUpdate entry : entries) {
            sync.entries.add(entry);
        }
        MessageBuilder messageBuilder = ProtoMessage.DEFAULT_INSTANCE.toBuilder();
        messageBuilder.copyOnWrite();
        ProtoMessage message = (ProtoMessage) messageBuilder.instance;
        // Kind 1 is set together with the ProfileSync payload, which the test later reads back by
        // casting.
        message.kind = 1;
        message.payload = syncBuilder.build();
        return SessionState2.newBuilder().setMessage((ProtoMessage) messageBuilder.build()).build();
    }

    @Test
    public void activeEntriesGetTheIdAndKeepTheirGroup() {
        List<Integer> codes = new ArrayList<>();
        EventSink sink = new EventSink() {
            @Override
            public void record(TimingInfo timing, LogContext context) {
                // Records endTime + 1 as the code, so the logged value comes from the timing the
                // manager passes in.
                codes.add((int) timing.endTime + 1);
            }

            @Override
            public Duration asObservable() {
                return null;
            }
        };
        ProfileUpdate active = entry(true);
        ProfileUpdate inactive = entry(false);
        SessionStateBuilder builder = person(active, inactive).stateBuilder();
        // The group is looked up before stamping, keyed by the original active entry.
        PersonMetadata group = builder.metadataFor(active);
        SessionState2 state = builder.build();
        // attachSessionId works with only the sink supplied and the other three arguments null.
        SessionManager manager = new SessionManager(null, null, null, sink);

        SessionState2 stamped = manager.attachSessionId(state, "sid-1", LogContext.DEFAULT);

        List<ProfileUpdate> entries = ((ProfileSync) stamped.message.payload).entries;
        // The first entry was active, so its location holds the id and level 3.
        assertEquals("sid-1", entries.get(0).details.location.label);
        assertEquals(3, entries.get(0).details.location.level);
        assertNull(entries.get(1).details);
        // The rewritten entry is a new key; its group moved with it.
        assertSame(group, stamped.groupFor(entries.get(0)).get());
        // One record with endTime 83, which gives code 84.
        assertEquals(List.of(84), codes);
        // Nothing left to change: the same state comes back and nothing more is logged.
        assertSame(stamped, manager.attachSessionId(stamped, "sid-1", LogContext.DEFAULT));
        // The first call returned a new state instead of changing its input.
        assertNotSame(state, stamped);
        assertEquals(1, codes.size());
    }
}
