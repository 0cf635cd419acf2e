/*
 * Turns lookup responses for requested person keys into a PeopleResult. apply pairs each key in
 * values with the response at the same index and keeps each profile field whose typed value equals
 * the key's value. For each kept field of kind 2 it builds a SessionState2, refreshing it when the
 * flag, the owner's config future and the state all allow it. Keys from keys left without such a
 * field go to markAllResolved, and the result completes once every session future succeeds.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pairs each requested {@link PersonKey} with its looked-up profile fields, keeps the fields whose
 * value matches the key, and builds a {@link PeopleResult} from them.
 */
final class PeopleMapper implements AsyncFunction {
    private final AutocompleteCoordinator store;
    private final List keys;
    private final List values;
    @Override
    public final ListenableFuture apply(Object o) {
        AutocompleteCoordinator owner = this.store;
        List keys = this.keys;
        List values = this.values;
        List instanceKeys = (List)o;
        // The response list must line up index by index with the key list in values; a size
        // mismatch throws before any pairing.
        Preconditions.checkArgument(values.size() == instanceKeys.size(), "key and value lists must have the same size");
        ImmutableMap.Builder requests = ImmutableMap.builder();
        for (int i = 0; i < values.size(); i++) {
            PersonKey k2 = (PersonKey) values.get(i);
            LookupResponse v = (LookupResponse) instanceKeys.get(i);
            requests.put(k2, v);
        }
        ImmutableMap keyInstances = requests.build();
        ImmutableMap.Builder resultBuilder = ImmutableMap.builder();
        for (Map.Entry instance : (ImmutableSet<Map.Entry>) keyInstances.entrySet()) {
            PersonKey key = (PersonKey) instance.getKey();
            // A response with no field list is read as the default instance instead of failing.
            ProfileFieldList instanceKey = ((LookupResponse) instance.getValue()).fieldList;
            if (instanceKey == null) {
                instanceKey = ProfileFieldList.DEFAULT_INSTANCE;
            }
            Iterator fieldIterator = instanceKey.fields.iterator();
            while (fieldIterator.hasNext()) {
                ProfileField field = (ProfileField) fieldIterator.next();
                ProfileValue profile = field.key;
                if (profile == null) {
                    profile = ProfileValue.DEFAULT_INSTANCE;
                }
                KeyType keyType = KeyType.EMAIL;
                // Keep only fields whose value is of the key's type and equals the key's value
                switch (key.type.ordinal()) {
                    // Ordinals 0, 1 and 2 need a value type of 1, 2 and 3. For a key with ordinal
                    // 1 and value "x", only fields whose value has type 2 and equals "x" are kept.
                    // The type test comes first, so the String cast runs only on a matching type,
                    // and any other ordinal drops every field.
                    case 0:
                        if (profile.type == 1
                                && ((String) profile.value).equals(key.value)) {
                            break;
                        } else {
                            continue;
                        }
                    case 1:
                        if (profile.type == 2
                                && ((String) profile.value).equals(key.value)) {
                            break;
                        } else {
                            continue;
                        }
                    case 2:
                        if (profile.type == 3
                                && ((String) profile.value).equals(key.value)) {
                            break;
                        } else {
                            continue;
                        }
                    default:
                        continue;
                }
                resultBuilder.put(key, field);
            }
        }
        ImmutableMap complete = resultBuilder.build();
        // needed starts as every key in keys and loses each key that gets a session below;
        // whatever remains goes to markAllResolved.
        Set needed = new HashSet(keys);
        ResultBuilder result = PeopleResult.newBuilder();
        // Kind and scope must stay nonzero, because ResultBuilder.build throws when either is
        // zero.
        result.resultKind = 9;
        result.scope = 2;
        ImmutableMap.Builder pending = ImmutableMap.builder();
        Iterator iterator2 = complete.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            PersonKey personKey = (PersonKey) entry.getKey();
            ProfileField profile2 = (ProfileField) entry.getValue();
            // Fields of any other kind are skipped and leave their key in needed.
            if (profile2.kind == 2) {
                SessionStateBuilder session = SessionState2.newBuilder();
                ProtoMessage personData = profile2.kind == 2 ? (ProtoMessage) profile2.value : ProtoMessage.DEFAULT_INSTANCE;
                session.setMessage(personData);
                session.setSourceType(Provenance.PAPI_LIST_PEOPLE_BY_KNOWN_ID);
                SessionState2 session2 = session.build();
                // The refresh call is used only when CacheRefreshFlags is enabled, the owner has a
                // config future and the state reports needsRefresh. Otherwise an already completed
                // future wraps the state.
                pending.put(
                        personKey,
                        CacheRefreshFlags.enabled() && owner.configFuture.isPresent() && session2.needsRefresh()
                                ? owner.configFuture.get().refreshSession(session2, LogContext.DEFAULT)
                                : ImmediateFutures.immediateFuture(session2));
                needed.remove(personKey);
            }
        }
        result.markAllResolved(needed);
        hzo<PersonKey, ListenableFuture<?>> immediateFutures = pending.build();
        // ResultCollector receives the key-to-future map and the builder; its call runs on the
        // direct executor once all session futures succeed.
        return ImmediateFutures.whenAllSucceed(immediateFutures.values()).call(new ResultCollector(immediateFutures, result), DirectExecutor.INSTANCE);
    }
    public PeopleMapper(AutocompleteCoordinator owner, List keys, List values) {
        this.store = owner;
        this.keys = keys;
        this.values = values;
    }
}
