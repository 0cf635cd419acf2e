package unnamed;

import android.content.Context;

/** A permission host that is a context; requests need it to be an Activity. */
public final class ContextPermissionHost implements PermissionHost {
    public final Context context;

    public ContextPermissionHost(Context context) {
        this.context = context;
    }
}
