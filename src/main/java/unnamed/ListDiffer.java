package unnamed;

/** DiffUtil under the name some callers use. */
public final class ListDiffer {
    private ListDiffer() {}

    public static DiffOutcome calculate(DiffUtilCallback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
