package unnamed;

/** Another name callers use for Preconditions. */
public final class Checks extends Preconditions {
    private Checks() {
    }
}
