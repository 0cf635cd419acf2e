package unnamed;

/** A Mapping under the name the optional and collection helpers use. */
public interface hvb<F, T> extends Mapping<F, T> {
}
