package unnamed;

/**
 * One view's entry in a constraint set, as read from a constraint-set tag. Targets are view ids,
 * with -1 for none; unset sizes and margins are -1 where 0 is a valid value.
 */
public final class ConstraintData {
    public int viewId;
    public boolean isGuideline;
    public int width;
    public int height;
    public int visibility = 0;
    public float alpha = 1.0f;

    // Guidelines: a fixed offset from the start or end, or a fraction of the parent.
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1.0f;
    public int orientation = -1;

    public int leftToLeft = -1;
    public int leftToRight = -1;
    public int rightToLeft = -1;
    public int rightToRight = -1;
    public int topToTop = -1;
    public int topToBottom = -1;
    public int bottomToTop = -1;
    public int bottomToBottom = -1;
    public int baselineToBaseline = -1;
    public int startToEnd = -1;
    public int startToStart = -1;
    public int endToStart = -1;
    public int endToEnd = -1;

    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public String dimensionRatio;
    public int editorAbsoluteX = -1;
    public int editorAbsoluteY = -1;

    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;
    public int startMargin = -1;
    public int endMargin = -1;
    // Margins used instead when the target is gone.
    public int goneLeftMargin = -1;
    public int goneTopMargin = -1;
    public int goneRightMargin = -1;
    public int goneBottomMargin = -1;
    public int goneStartMargin = -1;
    public int goneEndMargin = -1;

    // Chains: the weights share the free space; style 0 spreads, 1 spreads inside, 2 packs.
    public float horizontalWeight = -1.0f;
    public float verticalWeight = -1.0f;
    public int horizontalChainStyle = 0;
    public int verticalChainStyle = 0;

    // View properties applied with the constraints.
    public boolean applyElevation;
    public float elevation;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float transformPivotX = Float.NaN;
    public float transformPivotY = Float.NaN;
    public float translationX;
    public float translationY;
    public float translationZ;
}
