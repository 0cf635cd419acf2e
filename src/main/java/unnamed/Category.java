package unnamed;

/** The product a container's people come from; stored in Container.flags by number. */
public enum Category {
    UNKNOWN,
    YOUTUBE,
    PHOTOS,
    KABOO,
    SPACES,
    MAPS,
    NEWS_360;

    public final int getNumber() {
        return ordinal();
    }

    /** The category of a stored number; numbers this client doesn't know read as UNKNOWN. */
    public static Category forNumber(int number) {
        Category[] values = values();
        return number >= 0 && number < values.length ? values[number] : UNKNOWN;
    }
}
