package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Who may switch the server sandbox: staff accounts (c) and debuggable builds (a). */
public final class SandboxAccess {
    private SandboxAccess() {}

    /** The signed-in account is in a staff domain, the only kind GalleryChannelFactory sandboxes. */
    public static boolean c(Context context) {
        String account = PreferenceStore.of(context).getString("CURRENT_ACCOUNT_NAME", null);
        if (account == null) {
            return false;
        }
        ParsedHost parsedHost = new ParsedHost(account);
        return parsedHost.valid && HostRegistry.INSTANCE.hosts.contains(hty.b(parsedHost.host));
    }

    public static boolean a(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
