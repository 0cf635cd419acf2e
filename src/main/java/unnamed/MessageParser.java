package unnamed;

/** Another name for {@link jdk}. */
public interface MessageParser<M> extends Parser<M> {
}
