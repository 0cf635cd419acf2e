package unnamed;

/** A repeated int field (ProtoIntList and RepeatedIntField are other names for it). */
public interface IntProtoList {
    boolean isModifiable();

    void makeImmutable();

    int size();

    int getInt(int index);

    void addInt(int value);

    ProtoIntArrayList mutableCopyWithCapacity(int capacity);
}
