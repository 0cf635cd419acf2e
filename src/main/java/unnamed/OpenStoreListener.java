package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenStoreListener implements DialogInterface.OnClickListener {
    private final AuthenticationActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthenticationActivity activity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        String packageName = String.valueOf(activity.getPackageName());
        String uri;
        // String.valueOf turns a null name into "null", so only an empty package name takes the
        // bare-prefix branch.
        if (packageName.length() != 0) {
            uri = "market://details?id=".concat(packageName);
        } else {
            uri = new String("market://details?id=");
        }

        intent.setData(Uri.parse(uri));
        activity.startActivity(intent);
        dialog.dismiss();
    }

    public OpenStoreListener(AuthenticationActivity activity) {
        this.activity = activity;
    }
}
