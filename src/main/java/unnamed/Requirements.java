package unnamed;

/** Checks that a component builder was given what it needs before build(). */
public final class Requirements {
    private Requirements() {
    }

    public static void require(Object requirement, Class<?> type) {
        Preconditions.checkState(requirement != null, type.getCanonicalName() + " must be set");
    }
}
