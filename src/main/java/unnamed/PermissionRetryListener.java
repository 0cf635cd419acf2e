package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Answers a tap on a row that cannot be picked by saying why: the contact is already added (made
 * with a second, null argument) or the account may not send to it.
 */
final class PermissionRetryListener implements View.OnClickListener {
    private final ContactListAdapter adapter;
    private final boolean alreadyAdded;

    PermissionRetryListener(ContactListAdapter adapter) {
        this.adapter = adapter;
        this.alreadyAdded = false;
    }

    /** The marker is never read; it selects the already-added message. */
    PermissionRetryListener(ContactListAdapter adapter, Object marker) {
        this.adapter = adapter;
        this.alreadyAdded = true;
    }

    @Override
    public final void onClick(View view) {
        int message = alreadyAdded ? R.string.filtered_out_already_added : R.string.not_enough_permission;
        Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
    }
}
