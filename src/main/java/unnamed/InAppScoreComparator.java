/*
 * Orders notification targets for mergeDuplicateFields. Targets that are neither IN_APP_GAIA in
 * origin nor of kind 3 sort first, because false sorts before true. Ties go to the higher own
 * container score, then to the higher best field score from maxScore. Arguments are swapped in
 * both score comparisons to make them descending. Example: two in-app targets scoring 0.3 and 0.7
 * order as 0.7 then 0.3.
 */
package unnamed;

import java.util.Map;

final class InAppScoreComparator extends Ordering {
    final Map scores;

    public InAppScoreComparator(Map scores) {
        this.scores = scores;
    }

    @Override
    public final int compare(Object left, Object right) {
        ParcelableNote leftNote = (ParcelableNote) left;
        ParcelableNote rightNote = (ParcelableNote) right;

        ComparisonChain result = ComparisonChain.start;

        boolean leftInApp = true;
        if (leftNote.origin != ContactOrigin.IN_APP_GAIA) {
            if (leftNote.kind != 3) {
                leftInApp = false;
            }
        }

        boolean rightInApp = true;
        if (rightNote.origin != ContactOrigin.IN_APP_GAIA) {
            if (rightNote.kind != 3) {
                rightInApp = false;
            }
        }

        double leftScore = leftNote.containers.score;
        double rightScore = rightNote.containers.score;

        double rightMax = BaseResultProcessor.maxScore(rightNote, scores);
        double leftMax = BaseResultProcessor.maxScore(leftNote, scores);

        return result.compareFalseFirst(leftInApp, rightInApp)
                .compare(rightScore, leftScore)
                .compare(rightMax, leftMax)
                .result();
    }
}
