package unnamed;

/** The repeated-field type generated messages declare; see {@link jcf}. */
public interface ProtoList<E> extends jcf<E> {
}
