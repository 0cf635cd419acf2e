package unnamed;

/** DiffUtil under the name some callers use. */
public final class DiffCalculator {
    private DiffCalculator() {}

    public static DiffOutcome calculate(DiffUtilCallback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
