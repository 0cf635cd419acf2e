package unnamed;

/** Maps a proto enum's number back to its constant. */
public interface EnumValueLookup<T extends ProtoEnum> {
    T forNumber(int number);
}
