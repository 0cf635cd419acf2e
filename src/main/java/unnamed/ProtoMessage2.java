/*
 * Runs messages whose classes keep their fields as plain Java fields with no field tables; this
 * base reads and writes those fields by reflection to copy, merge, compare, hash and serialise.
 * Each message class registers its default instance from a static block and answers numbered
 * operations in dynamicMethod(int, Object). The base asks it for the default instance (6) and for
 * a new empty instance (4), and makes every builder itself as a MessageBuilder. fields() fixes and
 * caches each class's instance fields once, and that one order drives the wire form, equals,
 * hashCode and mergeFrom. freezeFields marks repeated fields and maps unmodifiable, down through
 * nested messages.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message runtime. Generated classes keep their fields as plain Java fields and blank their
 * field tables, so everything here works from those fields by reflection: copying, merging,
 * equality, and the wire format (each non-static field in declared order, see {@link #writeValue}),
 * which {@link jbq} reads back. Message, jbv and GeneratedMessageLite are other names for this.
 */
public abstract class ProtoMessage2<M extends ProtoMessage2<M, B>, B extends jbp> implements jde, jdf, ProtoKey, BaseMessage {
    /**
     * Filled from each message class's static block and read by defaultInstanceOf; both maps are
     * concurrent because any thread may initialise a message class or ask for its fields.
     */
    private static final Map<Class<?>, ProtoMessage2<?, ?>> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    // Wire tags for reference values; primitive fields are written bare.
    static final int NULL = 0, STRING = 1, MESSAGE = 2, NAMED_MESSAGE = 3, LIST = 4, INT = 5, LONG = 6,
            BOOL = 7, FLOAT = 8, DOUBLE = 9, BYTES = 10, ENUM = 11, INT_LIST = 12, MAP = 13, BYTE_ARRAY = 14;

    // Callers cache a built message's hash here, under either name (0 = not computed yet).
    public int memoizedHashCode;
    public int cachedHashCode;

    // Generated classes answer the numbered operations under one of three names; each hands on to
    // the next until the one the class overrides.
    protected Object dynamicMethod(int method, Object arg) {
        // The chain runs dynamicMethod, then dispatch, then a; an override of any one of them
        // stops the chain there.
        return dispatch(method, arg);
    }

    protected Object dispatch(int method, Object arg) {
        return a(method, arg);
    }

    protected Object a(int method, Object arg) {
        // A class that overrides none of the three ends here and fails on the first operation
        // asked of it.
        throw new AbstractMethodError(getClass().getName() + " answers no message operations");
    }

    /**
     * The numbered operations as callers invoke them. A new builder (5) comes from the runtime,
     * so it answers to every builder name whatever the class itself would make.
     */
    @Override
    public final Object dynamicMethod(int method) {
        // Every other operation goes to the class with a null argument.
        return method == 5 ? newBuilder() : dynamicMethod(method, null);
    }

    public final Object F(int method) {
        return dynamicMethod(method);
    }

    public final Object invokeMethod(int method) {
        return dynamicMethod(method);
    }

    public static <T extends ProtoMessage2<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    public static <T extends ProtoMessage2<?, ?>> void registerDefault(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }

    public static <T extends ProtoMessage2<?, ?>> void q(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }

    /** The field tables are blank; the runtime reads the fields themselves, so nothing is kept. */
    protected static Object newMessageInfo(ProtoMessage2<?, ?> defaultInstance, String info, Object[] objects) {
        return info;
    }

    protected static Object r(ProtoMessage2<?, ?> defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    protected static Object buildMessageInfo(ProtoMessage2<?, ?> defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    /** The default instance of a message class, initialising the class if needed. */
    @SuppressWarnings("unchecked")
    static <T extends ProtoMessage2<?, ?>> T defaultInstanceOf(Class<T> type) {
        // A miss usually means the class hasn't been initialised yet: Class.forName with
        // initialize set to true runs its static block, which registers the default instance, and
        // the map is read again. A class whose static block registers nothing still yields null.
        ProtoMessage2<?, ?> instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULTS.get(type);
        }
        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    final M getDefaultInstanceForType() {
        // Operation 6; in ProtoExtra and ProtoMessage this returns the shared DEFAULT_INSTANCE.
        return (M) dynamicMethod(6, null);
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        // Operation 4: a new empty instance of the same class, which mergeFrom uses as the target
        // of a nested merge.
        return (M) dynamicMethod(4, null);
    }

    // The builders callers ask for under their several names. The runtime makes them itself, as a
    // MessageBuilder, so one builder answers to every builder name.
    public final MessageBuilder<M> newBuilder() {
        // The builder always starts from the default instance, whatever this message holds;
        // toBuilder adds the contents afterwards.
        return new MessageBuilder<>(getDefaultInstanceForType());
    }

    public final MessageBuilder<M> createBuilder() {
        return newBuilder();
    }

    public final MessageBuilder<M> m() {
        return newBuilder();
    }

    public final MessageBuilder<M> newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final MessageBuilder<M> cT() {
        return newBuilder();
    }

    /** A builder starting from this message's contents. */
    @SuppressWarnings("unchecked")
    public final MessageBuilder<M> toBuilder() {
        MessageBuilder<M> builder = newBuilder();
        builder.mergeFrom((M) this);
        return builder;
    }

    /** A builder starting from the given message (called on the default instance). */
    public final MessageBuilder<M> builderFrom(M message) {
        // The receiver plays no part: the result is message.toBuilder().
        return message.toBuilder();
    }

    public static <T extends ProtoMessage2<?, ?>> T parseFrom(T defaultInstance, byte[] bytes) throws jci {
        return jbq.parse(defaultInstance, bytes);
    }

    public static <T extends ProtoMessage2<?, ?>> T parseFrom(T defaultInstance, byte[] bytes, jbh registry) throws jci {
        return jbq.parse(defaultInstance, bytes);
    }

    // Repeated fields: a builder swaps an unmodifiable list for a growable copy before adding.
    public static <E> ProtoList<E> mutableCopy(jcf<E> list) {
        // Capacity is twice the current size, at least 10: a list of 3 elements gets 10 slots and
        // one of 8 gets 16.
        return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
    }

    public static <E> ProtoList<E> y(jcf<E> list) {
        return mutableCopy(list);
    }

    public static <E> ProtoList<E> mutableListCopy(jcf<E> list) {
        return mutableCopy(list);
    }

    public static ProtoIntArrayList mutableCopy(IntProtoList list) {
        return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
    }

    public static ProtoIntArrayList mutableIntCopy(IntProtoList list) {
        return mutableCopy(list);
    }

    /** The fields the runtime sees: every instance field the message class declares, in order. */
    static Field[] fields(Class<?> type) {
        // Racing first calls may both build the array; each builds the same field list, and either
        // stored array serves.
        Field[] fields = FIELDS.get(type);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            // getDeclaredFields covers only this class, so the hash caches declared in this base
            // and the fields of any superclass in between never count. Fields named memoized… and
            // synthetic fields are also left out, which keeps caches out of equality and out of
            // the wire form.
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getName().startsWith("memoized")
                        && !field.isSynthetic()) {
                    // Lets the runtime read and set the private fields of message classes.
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            fields = list.toArray(new Field[0]);
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Freezes repeated and map fields, here and in nested messages, once the message is built. */
    final void freezeFields() {
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            // Lists that are neither ProtoList nor IntProtoList are left as they are. The value !=
            // this test stops only a message that holds itself directly.
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
            } else if (value instanceof IntProtoList) {
                ((IntProtoList) value).makeImmutable();
            } else if (value instanceof ProtoMap) {
                ((ProtoMap<?, ?>) value).makeImmutable();
            } else if (value instanceof ProtoMessage2 && value != this) {
                ((ProtoMessage2<?, ?>) value).freezeFields();
            }
        }
    }

    /** Copies every field of {@code from} into this message as it stands. */
    final void copyFields(ProtoMessage2<?, ?> from) {
        // Copies references, not contents: both messages then share the same nested messages,
        // lists and maps, so a shared frozen list must be copied before anything is added, as
        // mergeFrom does.
        for (Field field : fields(getClass())) {
            set(field, this, get(field, from));
        }
    }

    /**
     * Merges {@code other} into this (mutable) message: fields that differ from the default are
     * taken, nested messages merge, repeated fields and maps append.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final void mergeFrom(ProtoMessage2<?, ?> other) {
        // The default instance's field values mark what counts as unset. A field of other that
        // equals its default never overwrites this message's value, so a merge can't clear a
        // field.
        ProtoMessage2<?, ?> defaults = getDefaultInstanceForType();
        for (Field field : fields(getClass())) {
            Object value = get(field, other);
            Object mine = get(field, this);
            // Int lists append other's values after this message's. A frozen [1, 2] merged with
            // [3] becomes a fresh copy with 10 slots holding [1, 2, 3]; a list that is still
            // modifiable is appended to in place. An empty incoming list changes nothing.
            if (value instanceof IntProtoList) {
                IntProtoList ints = (IntProtoList) value;
                if (ints.size() > 0) {
                    IntProtoList list = mine == null ? new ProtoIntArrayList(ints.size())
                            : ((IntProtoList) mine).isModifiable() ? (IntProtoList) mine : mutableCopy((IntProtoList) mine);
                    for (int i = 0; i < ints.size(); i++) {
                        list.addInt(ints.getInt(i));
                    }
                    set(field, this, list);
                }
            } else if (value instanceof List && !(value instanceof jcf)) {
                if (!((List<?>) value).isEmpty()) {
                    List joined = mine == null ? new ArrayList() : new ArrayList((List) mine);
                    joined.addAll((List) value);
                    set(field, this, ImmutableList2.copyOf(joined));
                }
            } else if (value instanceof jcf) {
                if (!((List<?>) value).isEmpty()) {
                    // The same rule as for int lists applies: a modifiable list grows in place, a
                    // frozen one is first copied with room via mutableCopy, and a null field gets
                    // a new list sized to the incoming one.
                    ProtoList list = mine == null ? new ProtoArrayList(((List<?>) value).size())
                            : ((jcf) mine).isModifiable() ? (ProtoList) mine : mutableCopy((jcf) mine);
                    list.addAll((List) value);
                    set(field, this, list);
                }
            } else if (value instanceof ProtoMap) {
                if (!((Map<?, ?>) value).isEmpty()) {
                    // Maps are always copied, even when this one is still mutable. On equal keys
                    // other's value wins but the key keeps its first position, so {a=1, b=2}
                    // merged with {b=9, c=3} gives {a=1, b=9, c=3}.
                    ProtoMap map = mine == null ? new ProtoMap2() : ((ProtoMap) mine).mutableCopy();
                    map.putAll((Map) value);
                    set(field, this, map);
                }
            } else if (value instanceof ProtoMessage2 && mine instanceof ProtoMessage2
                    && field.getType() != Object.class && !Objects.equals(mine, get(field, defaults))) {
                // The merge happens in a new instance, so neither message's nested value changes.
                // Running copyFields, then mergeFrom, then freezeFields leaves the result in the
                // state of a built message.
                ProtoMessage2 merged = ((ProtoMessage2) mine).newMutableInstance();
                merged.copyFields((ProtoMessage2) mine);
                merged.mergeFrom((ProtoMessage2) value);
                merged.freezeFields();
                set(field, this, merged);
            } else if (field.getType() == int.class && field.getName().startsWith("bitField")) {
                set(field, this, (Integer) mine | (Integer) value);
            } else if (!valueEquals(value, get(field, defaults))) {
                set(field, this, value);
            }
        }
    }

    /**
     * Byte arrays compare by content, where Objects.equals would compare their identity.
     */
    private static boolean valueEquals(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return Objects.equals(a, b);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Classes must match exactly, so a subclass instance is never equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Field field : fields(getClass())) {
            if (!valueEquals(get(field, this), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with the class name and folded with 31 per field in fields() order.
        // Byte arrays hash by content, so messages that are equal under equals hash alike. Nothing
        // is stored in memoizedHashCode or cachedHashCode here.
        int hash = getClass().getName().hashCode();
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            hash = hash * 31 + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : Objects.hashCode(value));
        }
        return hash;
    }

    @Override
    public final byte[] toByteArray() {
        // The stream is in memory, so an IOException is not expected; if one occurs it is rethrown
        // unchecked.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeTo(new DataOutputStream(bytes), this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public final byte[] g() {
        return toByteArray();
    }

    public final ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }

    static void writeTo(DataOutputStream out, ProtoMessage2<?, ?> message) throws IOException {
        // Fields are written back to back with no numbers or names, so the bytes can only be read
        // back with the same field order in the reading class.
        for (Field field : fields(message.getClass())) {
            writeValue(out, field.getType(), field.getGenericType(), get(field, message));
        }
    }

    /**
     * Primitive fields are written bare (ints and longs as zigzag varints); any other value gets
     * a tag first. A nested message of its field's own class is written without its class name,
     * lists give their length, maps are written in key order so equal maps give equal bytes.
     */
    static void writeValue(DataOutputStream out, Class<?> type, Type generic, Object value) throws IOException {
        // A char is first widened to its code; then every small integer is zigzagged and written
        // as a varint, so -3 becomes 5, one byte 0x05.
        if (type == int.class || type == short.class || type == byte.class || type == char.class) {
            writeVarint(out, zigzag(((Number) (type == char.class ? (int) (Character) value : value)).longValue()));
        } else if (type == long.class) {
            writeVarint(out, zigzag((Long) value));
        } else if (type == boolean.class) {
            // DataOutputStream writes a boolean as one byte, and floats and doubles as 4 and 8
            // big-endian bytes.
            out.writeBoolean((Boolean) value);
        } else if (type == float.class) {
            out.writeFloat((Float) value);
        } else if (type == double.class) {
            out.writeDouble((Double) value);
        } else if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof String) {
            out.writeByte(STRING);
            // The length counts bytes, not characters: "hé" is written as tag 1, length 3, then
            // its three UTF-8 bytes.
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof ProtoMessage2) {
            // A message whose class is exactly the field's type needs no name. Any other, such as
            // a payload in an Object field or a subclass instance, carries its class name in
            // writeUTF's modified UTF-8.
            if (value.getClass() == type) {
                out.writeByte(MESSAGE);
            } else {
                out.writeByte(NAMED_MESSAGE);
                out.writeUTF(value.getClass().getName());
            }
            writeTo(out, (ProtoMessage2<?, ?>) value);
        } else if (value instanceof IntProtoList) {
            IntProtoList ints = (IntProtoList) value;
            out.writeByte(INT_LIST);
            // The count comes first, then each value zigzagged, with no tag per element.
            writeVarint(out, ints.size());
            for (int i = 0; i < ints.size(); i++) {
                writeVarint(out, zigzag(ints.getInt(i)));
            }
        } else if (value instanceof Collection) {
            // The element type comes from the field's generic type, so for List<Foo> each Foo
            // message is written without its name. A raw list, a wildcard, or the inner elements
            // of a nested list fall back to Object and carry full tags and names.
            Class<?> elementType = rawType(typeArgument(generic, 0));
            out.writeByte(LIST);
            writeVarint(out, ((Collection<?>) value).size());
            for (Object element : (Collection<?>) value) {
                writeValue(out, elementType, elementType, element);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            Map<?, ?> map = (Map<?, ?>) value;
            writeVarint(out, map.size());
            // Entries are sorted by their keys' natural order, so keys must be non-null and
            // mutually Comparable or building the TreeMap throws. Keys and values are written as
            // Object, each with its own tag.
            for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>(map).entrySet()) {
                writeValue(out, Object.class, Object.class, entry.getKey());
                writeValue(out, Object.class, Object.class, entry.getValue());
            }
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            writeVarint(out, zigzag((Integer) value));
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            writeVarint(out, zigzag((Long) value));
        } else if (value instanceof Boolean) {
            out.writeByte(BOOL);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof ByteString) {
            out.writeByte(BYTES);
            writeBytes(out, ((ByteString) value).toByteArray());
        } else if (value instanceof byte[]) {
            out.writeByte(BYTE_ARRAY);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof Enum) {
            // An enum is written by class name and constant name, not by ordinal, so reordering
            // its constants doesn't change the bytes.
            out.writeByte(ENUM);
            out.writeUTF(((Enum<?>) value).getDeclaringClass().getName());
            out.writeUTF(((Enum<?>) value).name());
        } else {
            throw new IllegalArgumentException("No wire form for " + value.getClass().getName());
        }
    }

    static Type typeArgument(Type generic, int index) {
        // A raw or plain Class type gives Object, so its elements are written with full tags.
        return generic instanceof ParameterizedType
                ? ((ParameterizedType) generic).getActualTypeArguments()[index] : Object.class;
    }

    static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        // Wildcards and type variables fall back to Object.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        // Lengths are never negative, so they are written without zigzag.
        writeVarint(out, bytes.length);
        out.write(bytes);
    }

    private static long zigzag(long value) {
        // Maps signed values to unsigned ones so small magnitudes stay short: 0 to 0, -1 to 1, 1
        // to 2, -2 to 3. Ints arrive sign-extended, so an int -1 also becomes 1.
        return (value << 1) ^ (value >> 63);
    }

    private static void writeVarint(DataOutputStream out, long value) throws IOException {
        // Seven bits go in each byte, lowest first, with the high bit set on every byte but the
        // last: 300 becomes 0xAC 0x02. The unsigned shift makes the loop end for any value, a
        // negative one taking 10 bytes.
        while ((value & ~0x7FL) != 0) {
            out.writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.writeByte((int) value);
    }
}
