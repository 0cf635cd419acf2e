package unnamed;

/** The result of an availability check: the value found, and whether it may be used. */
public final class AvailabilityInfo {
    public Object value;
    public boolean available;
}
