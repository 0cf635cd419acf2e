package unnamed;

/** Options of the descriptor bitmap decodes: flags is read before each decode; none are set. */
final class DecodeOptions {
    static final int flags = 0;

    private DecodeOptions() {
    }
}
