package unnamed;

/** A Mapping under the name the collection and stream helpers use. */
public interface Mapper<F, T> extends Mapping<F, T> {
}
