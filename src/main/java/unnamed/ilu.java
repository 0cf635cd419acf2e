package unnamed;

/** Futures under the name some callers use. */
public final class ilu extends Futures {
    private ilu() {}
}
