// Stand-in for Google Play services' signature verifier: a package is trusted when it is signed
// like the Play services package on this device (none here, so nothing is trusted).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SignatureVerifier {
    private static SignatureVerifier instance;
    private final PackageManager packageManager;

    private SignatureVerifier(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static synchronized SignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureVerifier(context.getApplicationContext());
        }
        return instance;
    }

    public final boolean isTrustedPackage(String packageName) {
        return packageManager.checkSignatures(packageName, "com.google.android.gms") == PackageManager.SIGNATURE_MATCH;
    }
}
