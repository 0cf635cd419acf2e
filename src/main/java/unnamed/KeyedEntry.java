package unnamed;

/** A field or target of a person, known by its normalized value; equal keys are the same value. */
public interface KeyedEntry {
    String getKey();
}
