package unnamed;

/** A message or its builder (the short name; MessageOrBuilder and the others extend it). */
public interface jdf {
}
