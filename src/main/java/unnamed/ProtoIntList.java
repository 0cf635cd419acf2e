package unnamed;

/** Another name for {@link IntProtoList}. */
public interface ProtoIntList extends IntProtoList {
}
