package unnamed;

/** ExecutorDecorators under the name some callers use. */
public final class ExecutorUtil extends ExecutorDecorators {
    private ExecutorUtil() {}
}
