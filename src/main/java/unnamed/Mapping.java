package unnamed;

/** Another name for Function, used by the entry converters. */
public interface Mapping<F, T> extends Function<F, T> {
}
