/*
 * Callback pair for taps and long presses on an annotation, each returning a boolean result.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public interface AnnotationListener {
	boolean onTap(Context context, MotionEvent motion, Annotatable<?> source);
	boolean onLongPress(Context context, MotionEvent motion, Annotatable<?> source);
}
