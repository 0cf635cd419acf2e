package unnamed;

/** A Consumer of any value, e.g. the handler of errors no subscriber could take. */
public interface ValueConsumer extends Consumer<Object> {
}
