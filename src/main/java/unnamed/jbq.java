/*
 * Reads a message back from bytes by walking the fields ProtoMessage2.fields lists for the message
 * class, in that order, and decoding one value per field from a DataInputStream. parseFrom hands
 * the default instance to parse. parse wraps the bytes, calls readMessage, demands that nothing is
 * left over, and reports any IOException or RuntimeException as InvalidProtoException. readMessage
 * fills a fresh mutable instance through readValue, then freezes it. readValue decodes primitive
 * fields directly by their declared type, and other fields by a leading tag byte, recursing for
 * nested messages, lists and maps. Integers travel as zigzag varints, and counts as plain varints
 * checked against the bytes left.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads the bytes {@link ProtoMessage2#toByteArray} writes back into a new instance of the
 * parser's message class (ParserImpl is this under its other name).
 */
public class jbq<M extends ProtoMessage2<?, ?>> implements jdk<M> {
    /**
     * Prototype for every parsed message: newMutableInstance gives the object to fill, and its
     * class names the expected message in error texts.
     */
    private final M defaultInstance;

    public jbq(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final M parseFrom(byte[] bytes) throws InvalidProtoException {
        return parse(defaultInstance, bytes);
    }

    static <T extends ProtoMessage2<?, ?>> T parse(T defaultInstance, byte[] bytes) throws InvalidProtoException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            T message = readMessage(in, defaultInstance);
            // Trailing bytes fail the parse, so the field order and field types must match the
            // writer's exactly; a valid message followed by one stray byte is rejected.
            if (in.available() > 0) {
                throw new IOException(in.available() + " bytes left after the message");
            }
            return message;
        } catch (IOException | RuntimeException e) {
            // RuntimeExceptions land here too, for example a ClassCastException from a class of
            // the wrong kind or the IllegalArgumentException Enum.valueOf throws for an unknown
            // constant.
            throw new InvalidProtoException("Not a " + defaultInstance.getClass().getName() + ": " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends ProtoMessage2<?, ?>> T readMessage(DataInputStream in, T defaultInstance) throws IOException {
        ProtoMessage2<?, ?> message = defaultInstance.newMutableInstance();
        for (Field field : ProtoMessage2.fields(message.getClass())) {
            // The field's current value goes in as initial, so an empty repeated field or map can
            // keep the instance's own empty collection instead of a newly built one.
            Object value = readValue(in, field.getType(), field.getGenericType(), ProtoMessage2.get(field, message));
            ProtoMessage2.set(field, message, value);
        }
        // Freezing comes only after every field is set, since the setters above run on the
        // still-mutable instance.
        message.freezeFields();
        return (T) message;
    }

    /** Reads one value written for a field of {@code type}; {@code initial} is the field's starting value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(DataInputStream in, Class<?> type, Type generic, Object initial) throws IOException {
        // Primitive fields carry no tag: the declared field type alone picks the decoding, so a
        // changed field type misreads every byte after it.
        if (type == int.class) {
            return (int) readZigzag(in);
        } else if (type == long.class) {
            return readZigzag(in);
        } else if (type == short.class) {
            return (short) readZigzag(in);
        } else if (type == byte.class) {
            return (byte) readZigzag(in);
        } else if (type == char.class) {
            return (char) readZigzag(in);
        } else if (type == boolean.class) {
            return in.readBoolean();
        } else if (type == float.class) {
            return in.readFloat();
        } else if (type == double.class) {
            return in.readDouble();
        }
        // Every non-primitive value starts with one unsigned tag byte; an unknown tag ends the
        // parse with an IOException.
        int tag = in.readUnsignedByte();
        switch (tag) {
            case ProtoMessage2.NULL:
                return null;
            case ProtoMessage2.STRING:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case ProtoMessage2.MESSAGE:
                return readMessage(in, ProtoMessage2.defaultInstanceOf((Class<ProtoMessage2<?, ?>>) type));
            case ProtoMessage2.NAMED_MESSAGE:
                // The class name is read with readUTF and loaded by classNamed before its default
                // instance is looked up.
                return readMessage(in, ProtoMessage2.defaultInstanceOf((Class<ProtoMessage2<?, ?>>) classNamed(in.readUTF())));
            case ProtoMessage2.INT:
                return (int) readZigzag(in);
            case ProtoMessage2.LONG:
                return readZigzag(in);
            case ProtoMessage2.BOOL:
                return in.readBoolean();
            case ProtoMessage2.FLOAT:
                return in.readFloat();
            case ProtoMessage2.DOUBLE:
                return in.readDouble();
            case ProtoMessage2.BYTES:
                return ByteString.forField(type, readBytes(in));
            case ProtoMessage2.BYTE_ARRAY:
                return readBytes(in);
            case ProtoMessage2.ENUM:
                return Enum.valueOf((Class<Enum>) classNamed(in.readUTF()), in.readUTF());
            case ProtoMessage2.INT_LIST: {
                int count = readCount(in);
                // A count of zero reads no elements and returns the field's starting value
                // unchanged, which may be null.
                if (count == 0) {
                    return initial;
                }
                // The first class the field's declared type accepts wins: ProtoIntArrayList, then
                // jbw, otherwise ExtensionRegistry2.
                ProtoIntArrayList ints = type.isAssignableFrom(ProtoIntArrayList.class) ? new ProtoIntArrayList(count)
                        : type.isAssignableFrom(jbw.class) ? new jbw(count) : new ExtensionRegistry2(count);
                for (int i = 0; i < count; i++) {
                    ints.addInt((int) readZigzag(in));
                }
                return ints;
            }
            case ProtoMessage2.LIST: {
                int count = readCount(in);
                // The element class comes from the field's first generic argument, and each
                // element is read with a null starting value.
                Class<?> elementType = ProtoMessage2.rawType(ProtoMessage2.typeArgument(generic, 0));
                List elements = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    elements.add(readValue(in, elementType, elementType, null));
                }
                // With count zero the loop above reads nothing, and the field keeps its own
                // collection when it already holds one.
                if (count == 0 && initial instanceof Collection) {
                    return initial;
                }
                return listOf(type, elements);
            }
            case ProtoMessage2.MAP: {
                int count = readCount(in);
                // Keys and values are read with Object.class as their type, so the primitive
                // branches never match and each one must carry its own tag.
                ProtoMap map = type.isAssignableFrom(ProtoMap2.class) ? new ProtoMap2() : new ProtoMap();
                for (int i = 0; i < count; i++) {
                    map.put(readValue(in, Object.class, Object.class, null), readValue(in, Object.class, Object.class, null));
                }
                // Unlike a list, any non-null starting value is kept for an empty map, whether or
                // not it is a Collection.
                return count == 0 && initial != null ? initial : map;
            }
            default:
                throw new IOException("Unknown wire tag " + tag);
        }
    }

    /** A list of the kind the field declares, holding {@code elements}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object listOf(Class<?> type, List elements) {
        if (type.isAssignableFrom(jdn.class)) {
            ProtoArrayList list = type.isAssignableFrom(ProtoArrayList.class) ? new ProtoArrayList(elements.size())
                    : type.isAssignableFrom(ProtobufArrayList.class) ? new ProtobufArrayList(elements.size())
                    : new jdn(elements.size());
            list.addAll(elements);
            return list;
        }
        // ImmutableList2 and other plain list types.
        return ImmutableList2.copyOf(elements);
    }

    private static Class<?> classNamed(String name) throws IOException {
        try {
            // Passing true initializes the class as it loads, using the class loader that loaded
            // jbq.
            return Class.forName(name, true, jbq.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IOException("Unknown class " + name, e);
        }
    }

    private static int readCount(DataInputStream in) throws IOException {
        long count = readVarint(in);
        // Each element or byte takes at least one byte, so a count above available() cannot be
        // genuine; for example, a count of 1000 with 10 bytes left fails here before any
        // allocation. A 10-byte varint with bit 63 set comes out negative and fails too.
        if (count < 0 || count > in.available()) {
            throw new IOException("Bad length " + count);
        }
        return (int) count;
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[readCount(in)];
        in.readFully(bytes);
        return bytes;
    }

    private static long readZigzag(DataInputStream in) throws IOException {
        long value = readVarint(in);
        // Zigzag maps 0, 1, 2, 3 to 0, -1, 1, -2; for a varint of 3, 3 >>> 1 is 1 and -(3 & 1) is
        // all ones, so the XOR gives -2.
        return (value >>> 1) ^ -(value & 1);
    }

    private static long readVarint(DataInputStream in) throws IOException {
        long value = 0;
        // Seven bits per byte, lowest group first, until a byte without the high bit; for example,
        // 0xAC 0x02 gives 0x2C | (0x02 << 7) = 300. Shifts 0 through 63 allow at most ten bytes.
        for (int shift = 0; shift < 64; shift += 7) {
            int b = in.readUnsignedByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }
}
