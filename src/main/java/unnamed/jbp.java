package unnamed;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A message builder. It edits {@code instance} in place until build() hands that instance out;
 * after that the next edit first copies it (copy on write), so a built message never changes.
 * Callers reach the same state under several names: the message as instance/b/message, the
 * "copy before writing" flag as isBuilt/c/isMutable/mutable/copyOnWrite/dirty/built/needsCopy.
 * All of them move together. GeneratedMessageLite.Builder and MessageBuilder are this class.
 */
public class jbp<M extends ProtoMessage2> implements jdd {
    private final M defaultInstance;
    public M instance;
    public M b;
    public M message;
    public boolean isBuilt;
    public boolean c;
    public boolean isMutable;
    public boolean mutable;
    public boolean copyOnWrite;
    public boolean dirty;
    public boolean built;
    public boolean needsCopy;

    @SuppressWarnings("unchecked")
    public jbp(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        setInstance((M) defaultInstance.newMutableInstance());
    }

    private void setInstance(M message) {
        instance = message;
        b = message;
        this.message = message;
    }

    private void setBuilt(boolean value) {
        isBuilt = value;
        c = value;
        isMutable = value;
        mutable = value;
        copyOnWrite = value;
        dirty = value;
        built = value;
        needsCopy = value;
    }

    /** Replaces the handed-out instance with a private copy before an edit. */
    @SuppressWarnings("unchecked")
    public final void copyOnWrite() {
        M copy = (M) defaultInstance.newMutableInstance();
        copy.copyFields(instance);
        setInstance(copy);
        setBuilt(false);
    }

    public final void i() {
        copyOnWrite();
    }

    public final void makeMutable() {
        copyOnWrite();
    }

    public final void copyOnWriteInternal() {
        copyOnWrite();
    }

    public final void re$clearBuilder() {
        copyOnWrite();
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void copyMessage() {
        copyOnWrite();
    }

    private void ensureCopy() {
        if (isBuilt) {
            copyOnWrite();
        }
    }

    public final M buildPartial() {
        if (!isBuilt) {
            instance.freezeFields();
            setBuilt(true);
        }
        return instance;
    }

    public final M build() {
        return buildPartial();
    }

    @Override
    public final M o() {
        return buildPartial();
    }

    public final jbp<M> mergeFrom(M message) {
        ensureCopy();
        instance.mergeFrom(message);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final jbp<M> mergeFrom(BaseMessage message) {
        return mergeFrom((M) message);
    }

    /** Parses bytes and merges the message they hold into this builder. */
    @Override
    @SuppressWarnings("unchecked")
    public final jbp<M> f(byte[] bytes, jbh registry) throws jci {
        return mergeFrom((M) jbq.parse(defaultInstance, bytes));
    }

    /**
     * Appends to the message's repeated field that holds values like {@code value} (the first one
     * declared). The short adders below (a path to a mask, an alias, a tag) all come here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final void addRepeated(Object value) {
        ensureCopy();
        for (Field field : ProtoMessage2.fields(instance.getClass())) {
            Object list = ProtoMessage2.get(field, instance);
            if (value instanceof Integer && list instanceof IntProtoList) {
                IntProtoList ints = (IntProtoList) list;
                if (!ints.isModifiable()) {
                    ints = ProtoMessage2.mutableCopy(ints);
                    ProtoMessage2.set(field, instance, ints);
                }
                ints.addInt((Integer) value);
                return;
            }
            Class<?> element = ProtoMessage2.rawType(ProtoMessage2.typeArgument(field.getGenericType(), 0));
            if (list instanceof jcf && element.isInstance(value)) {
                jcf elements = (jcf) list;
                if (!elements.isModifiable()) {
                    elements = ProtoMessage2.mutableCopy(elements);
                    ProtoMessage2.set(field, instance, elements);
                }
                elements.add(value);
                return;
            }
        }
        throw new IllegalArgumentException(instance.getClass().getName() + " has no repeated field for " + value);
    }

    /** Puts an entry into the message's map field (the first one declared). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final jbp<M> putInMap(Object key, Object value) {
        ensureCopy();
        for (Field field : ProtoMessage2.fields(instance.getClass())) {
            Object map = ProtoMessage2.get(field, instance);
            if (map instanceof ProtoMap) {
                ProtoMap entries = (ProtoMap) map;
                if (!entries.isMutable) {
                    entries = entries.mutableCopy();
                    ProtoMessage2.set(field, instance, entries);
                }
                entries.put(key, value);
                return this;
            }
        }
        throw new IllegalArgumentException(instance.getClass().getName() + " has no map field");
    }

    public final jbp<M> P(String value) {
        addRepeated(value);
        return this;
    }

    public final jbp<M> addElement(Object value) {
        addRepeated(value);
        return this;
    }

    public final jbp<M> addValue(String value) {
        addRepeated(value);
        return this;
    }

    public final jbp<M> addAncestorTag(int value) {
        addRepeated(value);
        return this;
    }

    public final jbp<M> addUpdate(ProtoMessage2<?, ?> value) {
        addRepeated(value);
        return this;
    }

    /** Adds the message the given builder builds. */
    public final jbp<M> aI(jbp<?> builder) {
        addRepeated(builder.build());
        return this;
    }

    public final jbp<M> G(List<?> values) {
        return H(values);
    }

    public final jbp<M> H(List<?> values) {
        for (Object value : values) {
            addRepeated(value);
        }
        return this;
    }

    public final jbp<M> addAllEntries(List<?> values) {
        return H(values);
    }
}
