package unnamed;

/** DiffUtil under the name some callers use. */
public class ListDiffer {
    protected ListDiffer() {}

    public static DiffOutcome calculate(DiffUtilCallback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
