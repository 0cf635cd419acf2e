package unnamed;

/** ListDiffer under the name some callers use. */
public final class DiffCalculator extends ListDiffer {
    private DiffCalculator() {}
}
