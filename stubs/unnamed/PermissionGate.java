// Stand-in for the people picker library's contacts permission helper.
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picker's contacts permission: whether it is granted, the one request that may be pending
 * (request code 1234) and the chip inputs to refresh when it ends.
 */
public final class PermissionGate {
    public static final String[] permissions = {Manifest.permission.READ_CONTACTS};

    public final Context context;
    public final ChipSession eventSink;
    public final List<ChipInputBinding> bindings = new ArrayList<>();
    /** Whether the picker asks for the permission at all. */
    public boolean enabled = true;
    public final PermissionHost host;
    public boolean requestPending;
    // The click that started the pending request; logged with its result.
    public ChipRequest pendingRequest;

    public PermissionGate(Context context, ChipSession eventSink) {
        this.context = context;
        this.eventSink = eventSink;
        this.host = new ContextPermissionHost(context);
    }

    /** The system lets the app ask only for permissions its manifest declares. */
    public final boolean canRequest() {
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permissions[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The picker offers the permission (its footer row) while it is on, not granted and askable. */
    public final boolean isAvailable() {
        return enabled && !isGranted() && canRequest();
    }

    public final boolean isGranted() {
        return context.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean shouldShowRationale() {
        return ((Activity) context).shouldShowRequestPermissionRationale(permissions[0]);
    }

    /** neverAskAgain: denied with no rationale left, so the system will refuse further requests. */
    public final void logPermissionResult(PermissionEvent event, boolean neverAskAgain) {
        ChipRequest request = new ChipRequest();
        request.add(new RequestItem(neverAskAgain ? PermissionEvent.NEVER_ASK_AGAIN : event.key));
        if (pendingRequest != null) {
            request.addAll(pendingRequest);
            pendingRequest = null;
        }
        eventSink.recordRequest(-1, request);
    }
}
