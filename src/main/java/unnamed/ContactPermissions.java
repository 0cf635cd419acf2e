package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** The device-contacts permission the suggestion providers need before any contacts query. */
final class ContactPermissions {
    private ContactPermissions() {
    }

    static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
