/*
 * Attribute ids for reading a transition's timing and slide settings from styles.
 */
package unnamed;

public final class TransitionAttributes
{

    public static final int attributeIds[] = {
        android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, R.attr.slide_distance, R.attr.slide_edge
    };

    public TransitionAttributes()
    {
    }

}
