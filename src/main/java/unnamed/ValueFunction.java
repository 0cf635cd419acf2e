/*
 * Function whose operation is fixed by the constructor overload; it works on session stores,
 * account lists or CollaboratorMap messages. Kinds 0 to 2 read a SessionStore, a Collaborator2 or
 * an ImmutableItemList of AccountInfo. Kinds 3 and 4 read one field of the entry for key in a
 * CollaboratorMap, falling back to CollaboratorValue.DEFAULT_INSTANCE. Kinds 5 to 7 build and
 * return a new CollaboratorMap through message builders. The overloads map to kinds as follows:
 * String only is 0, byte[] is 1, char[] is 2, short[] is 3, int[] is 4, boolean[] is 5, float[] is
 * 6 and byte[][] is 7.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ValueFunction implements Function {
    // Selects the operation; each constructor overload's unused array parameter picks one.
    private final int kind;
    private final String key;

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        // Only the account search in case 2 uses index.
        int index = 0;
        switch (kind) {
            case 0: {
                String key = this.key;
                return ((SessionStore) o).getAccount(key);
            }
            case 1: {
                String key = this.key;
                Collaborator2 collaborator = (Collaborator2) o;
                // The Collaborator is stamped with wall-clock milliseconds at the moment apply
                // runs.
                return new Collaborator(collaborator, key, System.currentTimeMillis());
            }
            case 2: {
                String key = this.key;
                List list = (ImmutableItemList) o;
                int base = Flags.BASE;
                int size = list.size();
                AccountInfo account;
                // Linear scan that returns the first AccountInfo whose accountName equals key; for
                // example, key "b" over names a, b, b returns the entry at position 1. An empty
                // list or no match returns null, and a null key throws NullPointerException once
                // the list is non-empty.
                while (index < size) {
                    account = (AccountInfo) list.get(index);
                    index++;
                    if (key.equals(account.accountName)) {
                        return account;
                    }
                }
                account = null;
                return account;
            }
            case 3: {
                String key = this.key;
                CollaboratorMap map = (CollaboratorMap) o;
                Key<Pair<String, String>, Provider<ListenableFuture<Void>>> unusedKey = Keys.DEFAULT_KEY;
                CollaboratorValue defaultValue = CollaboratorValue.DEFAULT_INSTANCE;
                Map entries = map.entries;
                // A missing key yields the default instance's aliases instead of null.
                return (entries.containsKey(key) ? (CollaboratorValue)entries.get(key) : defaultValue).aliases;
            }
            case 4: {
                String key = this.key;
                CollaboratorMap map = (CollaboratorMap) o;
                Key<Pair<String, String>, Provider<ListenableFuture<Void>>> unusedKey = Keys.DEFAULT_KEY;
                CollaboratorValue defaultValue = CollaboratorValue.DEFAULT_INSTANCE;
                // A null key fails here with NullPointerException before the map lookup.
                key.getClass();
                Map entries = map.entries;
                return (entries.containsKey(key) ? (CollaboratorValue)entries.get(key) : defaultValue).primaryName;
            }
            case 5: {
                String key = this.key;
                CollaboratorMap map = (CollaboratorMap) o;
                Key<Pair<String, String>, Provider<ListenableFuture<Void>>> unusedKey = Keys.DEFAULT_KEY;
                ProtoMessage2 defaultValue = CollaboratorValue.DEFAULT_INSTANCE;
                key.getClass();
                Map entries = map.entries;
                // Starts from the stored value for key, or from the default instance when it is
                // absent, so the returned map always has an entry for key.
                if (entries.containsKey(key)) {
                    defaultValue = (CollaboratorValue) entries.get(key);
                }
                MessageBuilder valueBuilder = (MessageBuilder) defaultValue.dynamicMethod(5);
                valueBuilder.mergeFrom(defaultValue);
                // Checks the builder's aliases for "" and calls addValue("") only when it is
                // missing.
                if (!Collections.unmodifiableList(((CollaboratorValue) valueBuilder.message).aliases).contains("")) {
                    valueBuilder.addValue("");
                }
                MessageBuilder mapBuilder = (MessageBuilder) map.dynamicMethod(5);
                mapBuilder.mergeFrom(map);
                // Any pending copyMessage runs and copyOnWrite is cleared before fields of
                // valueBuilder.message are written directly below.
                if (valueBuilder.copyOnWrite) {
                    valueBuilder.copyMessage();
                    valueBuilder.copyOnWrite = false;
                }
                CollaboratorValue valueMessage = (CollaboratorValue) valueBuilder.message;
                // Sets the lowest bit of bitField0 along with primaryName. For example, an entry
                // under "k" with primaryName "p" comes back with primaryName "".
                valueMessage.bitField0 |= 1;
                valueMessage.primaryName = "";
                // The rebuilt value replaces the entry for key in the copied map, and the new map
                // is returned.
                mapBuilder.putInMap(key, (CollaboratorValue)valueBuilder.build());
                return (CollaboratorMap)mapBuilder.build();
            }
            case 6: {
                String key = this.key;
                CollaboratorMap map = (CollaboratorMap) o;
                Key<Pair<String, String>, Provider<ListenableFuture<Void>>> unusedKey = Keys.DEFAULT_KEY;
                // Rebuilds the map from empty, keeping every entry key but removing key from each
                // value's names. For example, with key "k", a value with primaryName "k" and
                // aliases k, b comes back with the default primaryName and only alias b. Only
                // primaryName and aliases are carried into each rebuilt value.
                MessageBuilder mapBuilder = CollaboratorMap.DEFAULT_INSTANCE.newBuilder();
                for (Map.Entry entry : Collections.unmodifiableMap(map.entries).entrySet()) {
                    CollaboratorValue value = (CollaboratorValue)entry.getValue();
                    MessageBuilder valueBuilder = CollaboratorValue.DEFAULT_INSTANCE.newBuilder();
                    // primaryName is copied only when it differs from key.
                    if (!value.primaryName.equals(key)) {
                        String name = value.primaryName;
                        if (valueBuilder.copyOnWrite) {
                            valueBuilder.copyMessage();
                            valueBuilder.copyOnWrite = false;
                        }
                        CollaboratorValue valueMessage = (CollaboratorValue) valueBuilder.message;
                        name.getClass();
                        valueMessage.bitField0 |= 1;
                        valueMessage.primaryName = name;
                    }
                    for (String s : value.aliases) {
                        if (!s.equals(key)) {
                            valueBuilder.addValue(s);
                        }
                    }
                    mapBuilder.putInMap((String) entry.getKey(), (CollaboratorValue) valueBuilder.build());
                }
                return (CollaboratorMap)mapBuilder.build();
            }
            default: {
                String key = this.key;
                ProtoMessage2 map = (CollaboratorMap) o;
                Key<Pair<String, String>, Provider<ListenableFuture<Void>>> unusedKey = Keys.DEFAULT_KEY;
                // Copies the map into a builder before the entry for key is removed.
                MessageBuilder builder = (MessageBuilder) map.dynamicMethod(5);
                builder.mergeFrom(map);
                if (builder.copyOnWrite) {
                    builder.copyMessage();
                    builder.copyOnWrite = false;
                }
                CollaboratorMap mapMessage = (CollaboratorMap) builder.message;
                CollaboratorMap defaultMap = CollaboratorMap.DEFAULT_INSTANCE;
                // Removing a key that is absent leaves the copy with the same entries.
                mapMessage.mutableMap().remove(key);
                return (CollaboratorMap)builder.build();
            }
        }
    }

    public ValueFunction(String key) {
        this.kind = 0;
        this.key = key;
    }

    public ValueFunction(String key, byte[] marker) {
        this.kind = 1;
        this.key = key;
    }

    public ValueFunction(String key, char[] marker) {
        this.kind = 2;
        this.key = key;
    }

    public ValueFunction(String key, float[] marker) {
        this.kind = 6;
        this.key = key;
    }

    public ValueFunction(String key, int[] marker) {
        this.kind = 4;
        this.key = key;
    }

    public ValueFunction(String key, short[] marker) {
        this.kind = 3;
        this.key = key;
    }

    public ValueFunction(String key, boolean[] marker) {
        this.kind = 5;
        this.key = key;
    }

    public ValueFunction(String key, byte[][] marker) {
        this.kind = 7;
        this.key = key;
    }
}
