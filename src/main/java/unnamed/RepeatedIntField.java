package unnamed;

/** Another name for {@link IntProtoList}. */
public interface RepeatedIntField extends ProtoIntList {
}
