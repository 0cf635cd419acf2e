package unnamed;

/** Something that holds one value, read through value(). */
public interface TinkleBorg {
    Object value();
}
