package unnamed;

/** Futures under the name some callers use. */
public final class ilc extends Futures {
    private ilc() {}
}
