/*
 * Collects a type and a value through setters. build() checks both before making the key, so a
 * half-filled builder throws rather than giving a key with a null part.
 */
package unnamed;

/** Builds a PersonKey; type and value are both required. */
public class PersonKeyBuilder {
    KeyType type;
    String value;

    public final void setType(KeyType type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    final void checkComplete() {
        // An empty string value passes; only null is refused.
        if (type == null || value == null) {
            throw new IllegalStateException("A person key needs a type and a value");
        }
    }

    public PersonKey build() {
        checkComplete();
        return new PersonKey(type, value);
    }
}
