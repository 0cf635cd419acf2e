package unnamed;

/** Another name for {@link jdk}. */
public interface Parser<M> extends jdk<M> {
}
