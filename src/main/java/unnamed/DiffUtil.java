package unnamed;

/**
 * Works out how an old list became a new one: which items were removed, inserted or changed,
 * keeping the longest run of items common to both.
 */
public final class DiffUtil {
    private DiffUtil() {}

    public static DiffOutcome calculateDiff(DiffUtilCallback callback) {
        int n = callback.getOldListSize();
        int m = callback.getNewListSize();
        // common[i][j]: the most items old[i..] and new[j..] have in common, in order.
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(i, j)
                        ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        DiffOutcome outcome = new DiffOutcome();
        int i = 0;
        int j = 0;
        // Position in the list as it is while the updates are applied in order.
        int position = 0;
        while (i < n || j < m) {
            if (i < n && j < m && callback.areItemsTheSame(i, j) && common[i][j] == common[i + 1][j + 1] + 1) {
                if (!callback.areContentsTheSame(i, j)) {
                    outcome.add(DiffOutcome.CHANGE, position);
                }
                i++;
                j++;
                position++;
            } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                outcome.add(DiffOutcome.INSERT, position);
                j++;
                position++;
            } else {
                outcome.add(DiffOutcome.REMOVE, position);
                i++;
            }
        }
        return outcome;
    }
}
