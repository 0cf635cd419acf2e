package unnamed;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;

/** Finds the view a feature highlight points at; parcelable so it travels in the arguments. */
public interface ViewFinder extends Parcelable {
    /** The target view in activity, or null when it is not there (yet). */
    View find(Activity activity);
}
