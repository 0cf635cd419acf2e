package unnamed;

/** Futures under the name some callers use. */
public final class FutureTransforms extends Futures {
    private FutureTransforms() {}
}
