package unnamed;

/** Futures under the name some callers use. */
public final class ImmediateFutures extends Futures {
    private ImmediateFutures() {}
}
