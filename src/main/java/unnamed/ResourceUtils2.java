package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Base of the coordinator behaviours (a behaviour reacts to the sibling views it depends on), and
 * the colour and permission look-ups through a Context.
 */
public class ResourceUtils2 {
    public ResourceUtils2() {
    }

    public ResourceUtils2(Context context, AttributeSet attrs) {
    }

    /** A plain behaviour depends on no sibling. */
    public boolean layoutDependsOn(View child, View dependency) {
        return false;
    }

    public void onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int u(Context context, int id) {
        return getColor(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
