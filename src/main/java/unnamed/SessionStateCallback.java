/*
 * Offers a hook to save project state into a Bundle and one to restore it with a file and a set of
 * view keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public interface SessionStateCallback {
    void onSave(ProjectWrapper projectWrapper, Bundle bundle);

    void onRestore(ProjectWrapper projectWrapper, FileWrapper fileWrapper, Bundle bundle, Set<ViewNameKey> set);
}
