/*
 * Turns a lookup response into SyncRecords. b maps each response field's key back to a
 * ContactIdentifier and keeps the message bytes of kind 2 fields. It adds a record without payload
 * for kind 3 fields whose status is 2, and for every candidate that no field removed from the
 * remaining set. The records go to resultSink's database as one RpcCacheTrimmer task; any
 * RuntimeException while building them is logged instead, and nothing is queued. a ignores its
 * throwable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LookupCacheWriter implements inh {
    final AutocompleteCoordinator owner;
    final List candidates;

    @Override
    public final void b(Object o) {
        LookupResponse response = (LookupResponse) o;
        try {
            RpcCacheDeps deps = owner.resultSink;
            List candidates = this.candidates;
            // Candidates not mentioned in the response are recorded without a payload.
            Set set = new HashSet<>(candidates);
            List list = new ArrayList<>();
            ProfileFieldList fields = response.fieldList;
            // A null field list reads as ProfileFieldList.DEFAULT_INSTANCE instead of failing.
            for (ProfileField profileField : (fields == null ? ProfileFieldList.DEFAULT_INSTANCE : fields).fields) {
                ProfileValue key = profileField.key;
                if (key == null) {
                    key = ProfileValue.DEFAULT_INSTANCE;
                }
                KeyType defaultType = KeyType.EMAIL;
                IdentifierType defaultIdType = IdentifierType.EMAIL;
                // IdentifierType ordinals 0, 1 and 2 map to KeyType EMAIL, PHONE_NUMBER and
                // PROFILE_ID; the value is taken only when key.type is the matching number 1, 2 or
                // 3, otherwise it stays empty. Ordinal 3 throws IllegalArgumentException and any
                // other ordinal throws AssertionError, both caught below, so the whole response is
                // dropped.
                int ordinal = IdentifierType.forNumber(key.type).ordinal();
                String text = "";
                ContactIdentifier identifier;
                switch (ordinal) {
                    case 0:
                        {
                            ContactIdentifierBuilder identifierBuilder = ContactIdentifier.builder();
                            identifierBuilder.setType(KeyType.EMAIL);
                            if (key.type == 1) {
                                text = (String) key.value;
                            }
                            identifierBuilder.setValue(text);
                            identifier = identifierBuilder.build();
                            break;
                        }
                    case 1:
                        {
                            ContactIdentifierBuilder identifierBuilder = ContactIdentifier.builder();
                            identifierBuilder.setType(KeyType.PHONE_NUMBER);
                            if (key.type == 2) {
                                text = (String) key.value;
                            }
                            identifierBuilder.setValue(text);
                            identifier = identifierBuilder.build();
                            break;
                        }
                    case 2:
                        {
                            ContactIdentifierBuilder identifierBuilder = ContactIdentifier.builder();
                            identifierBuilder.setType(KeyType.PROFILE_ID);
                            if (key.type == 3) {
                                text = (String) key.value;
                            }
                            identifierBuilder.setValue(text);
                            identifier = identifierBuilder.build();
                            break;
                        }
                    case 3:
                        throw new IllegalArgumentException();
                    default:
                        {
                            IdentifierType unknownType = IdentifierType.forNumber(key.type);
                            throw new AssertionError(unknownType);
                        }
                }
                int op = profileField.kind;
                // Kind 2: the identifier is no longer a leftover and gets a record with the
                // field's message bytes and the current time.
                if (op == 2) {
                    set.remove(identifier);
                    String typeName = identifier.type.name();
                    String id = identifier.value;
                    long currentTimeMillis = System.currentTimeMillis();
                    ByteString payload = (profileField.kind == 2 ? (ProtoMessage) profileField.value : ProtoMessage.DEFAULT_INSTANCE).toByteString();
                    list.add(new SyncRecord(typeName, id, currentTimeMillis, payload));
                    continue;
                }
                if (op == 3) {
                    // Kind 3 also removes the identifier; a record without payload is added only
                    // when lookupStatus gives 2, so any other status leaves that candidate with no
                    // record at all.
                    set.remove(identifier);
                    if (profileField.kind == 3) {
                        int status = AutocompleteServiceGrpc.lookupStatus((Integer) profileField.value);
                        if (status != 0 && status == 2) {
                            String typeName = identifier.type.name();
                            String id = identifier.value;
                            long currentTimeMillis = System.currentTimeMillis();
                            list.add(new SyncRecord(typeName, id, currentTimeMillis, null));
                        }
                    }
                }
            }
            // Candidates still in the set, including those named only by fields of other kinds,
            // each get a record without payload. Example: candidates {A, B, C} with fields A kind
            // 2 and B kind 3 whose status is not 2 give a record for A with bytes and one for C
            // without, and none for B.
            for (ContactIdentifier leftover : (Set<ContactIdentifier>) set) {
                String typeName = leftover.type.name();
                String id = leftover.value;
                long currentTimeMillis = System.currentTimeMillis();
                list.add(new SyncRecord(typeName, id, currentTimeMillis, null));
            }
            // All records are queued in one task only after every field was processed, so an
            // exception leaves nothing queued.
            deps.database.execute(new RpcCacheTrimmer(deps, list));
            return;
        } catch (RuntimeException e) {
            EventBuilder event = EventLogging.newEventBuilder(owner.logger, LogContext.DEFAULT);
            event.setCategory(10);
            event.setCode(22);
            event.setThrowable(e);
            event.log();
            return;
        }
    }

    public LookupCacheWriter(AutocompleteCoordinator owner, List candidates) {
        this.owner = owner;
        this.candidates = candidates;
    }

    @Override
    public final void a(Throwable e) {
    }
}
