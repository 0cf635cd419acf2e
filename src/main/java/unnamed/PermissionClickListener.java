/*
 * Starts the contact-permission request when the footer row is clicked. Each click is logged
 * first. Nothing more happens when the gate is disabled, permission is already granted, or it can
 * no longer be requested. Otherwise, if no request is pending, it logs a permission-request event,
 * marks the gate pending with this click's context, and asks the host Activity for
 * PermissionGate.permissions. The result arrives through the Activity's permission-result callback
 * with the same request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Asks for contact permission on a click. */
final class PermissionClickListener implements View.OnClickListener {
    /** Holds the ContactViewHolder calling this. */
    final ContactViewHolder viewHolder;

    /** Request info logged with the permission request. */
    final ChipRequest clickContext;

    @Override
    public final void onClick(View view) {
        // Logged before any checks, so every click is recorded even when no request follows.
        viewHolder.eventSink.recordRequest(4, clickContext);
        PermissionGate gate = viewHolder.permissionGate;
        ChipRequest clickContext = this.clickContext;
        if (!gate.enabled || gate.isGranted() || !gate.canRequest()) {
            return;
        }
        // While a request is pending, further clicks are only logged and do not start another
        // request.
        if (!gate.requestPending) {
            // Log permission requests.
            ChipSession eventSink = gate.eventSink;
            ChipRequest requestInfo = new ChipRequest();
            requestInfo.add(new UiEventData(UiEventIds.PERMISSION_REQUEST));
            requestInfo.addAll(clickContext);
            eventSink.recordRequest(-1, requestInfo);
            // Mark a pending request.
            gate.requestPending = true;
            // The click context is stored on the gate so later handling can use it.
            gate.pendingRequest = clickContext;
            // Request permissions.
            PermissionHost host = gate.host;
            String[] permissions = PermissionGate.permissions;
            // The host must be a ContextPermissionHost whose Context is an Activity; anything else
            // throws here before any request is made.
            Context hostContext = ((ContextPermissionHost) host).context;
            if (!(hostContext instanceof Activity)) {
                throw new IllegalStateException(
                        "PeopleKit needs an activity or a permission listener to handle permissions.");
            }
            ((Activity) hostContext).requestPermissions(permissions, 1234);
        }
    }

    public PermissionClickListener(ContactViewHolder viewHolder, ChipRequest clickContext) {
        this.viewHolder = viewHolder;
        this.clickContext = clickContext;
    }
}
