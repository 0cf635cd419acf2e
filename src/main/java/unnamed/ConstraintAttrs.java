package unnamed;

/**
 * The attributes a constraint-set tag is read with, in styleable order: index i of a TypedArray
 * from CONSTRAINT_SET is CONSTRAINT_SET[i]. Only the framework's attributes (indices 0 to 28) are
 * here: the app declares none of the constraint attributes that follow them in the set.
 */
public final class ConstraintAttrs {
    /** Sorted by id, as obtainStyledAttributes needs. */
    public static final int[] CONSTRAINT_SET = {
        android.R.attr.orientation,
        android.R.attr.id,
        android.R.attr.visibility,
        android.R.attr.layout_width,
        android.R.attr.layout_height,
        android.R.attr.layout_marginLeft,
        android.R.attr.layout_marginTop,
        android.R.attr.layout_marginRight,
        android.R.attr.layout_marginBottom,
        android.R.attr.maxWidth,
        android.R.attr.maxHeight,
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        android.R.attr.pivotX,
        android.R.attr.pivotY,
        android.R.attr.alpha,
        android.R.attr.transformPivotX,
        android.R.attr.transformPivotY,
        android.R.attr.translationX,
        android.R.attr.translationY,
        android.R.attr.scaleX,
        android.R.attr.scaleY,
        android.R.attr.rotation,
        android.R.attr.rotationX,
        android.R.attr.rotationY,
        android.R.attr.layout_marginStart,
        android.R.attr.layout_marginEnd,
        android.R.attr.translationZ,
        android.R.attr.elevation,
    };

    /** All the attributes a constraint set reads; the same list. */
    public static final int[] ATTRS = CONSTRAINT_SET;

    private ConstraintAttrs() {
    }
}
