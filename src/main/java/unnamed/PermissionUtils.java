package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Objects;

// Utility class for dealing with the runtime permissions model.
public final class PermissionUtils {
  private static final String TAG = PermissionUtils.class.getSimpleName();

  public static final int PERMISSION_GRANTED = 0;

  /** Returns true if an array of {@code permissions} all have {@code PERMISSION_GRANTED}. */
  public static boolean allGranted(int[] permissions) {
    int permissionsLength = permissions.length;
    // An empty result array counts as not granted, so a request with no results never passes.
    boolean allGranted = permissionsLength > 0;
    for (int i = 0; i < permissionsLength; i++) {
      if (permissions[i] != PERMISSION_GRANTED) {
        allGranted = false;
        break;
      }
    }
    return allGranted;
  }

  /** Returns true if the runtime check for the given permission has been granted. */
  public static boolean hasPermission(Context context, String permission) {
    return ResourceUtils2.checkSelfPermission(Objects.requireNonNull(context), permission)
        == PERMISSION_GRANTED;
  }

  /** Returns true if the package is trusted or GET_ACCOUNTS has been granted. */
  public static boolean canGetAccounts(Context context) {
    Objects.requireNonNull(context);

    try {
      // A trusted package skips the runtime check; any RuntimeException from the verifier falls
      // back to that check.
      if (SignatureVerifier.getInstance(context).isTrustedPackage(context.getPackageName())) {
        return true;
      }
    } catch (RuntimeException exception) {
      // Fall back to the runtime permission check.
    }
    return hasPermission(context, Manifest.permission.GET_ACCOUNTS);
  }

  /**
   * Request the given runtime permission(s) from the user. If a rationale should be shown for the
   * first permission, the rationale is displayed first and the request is made from its action.
   *
   * @param fragment to supply a rationale and the callback for permission checks were executed.
   * @param rationaleText explanation for why we are requesting the given permission.
   * @param requestCode code used for callback to identify the permission(s) requested.
   * @param permissions to request.
   */
  public static void requestPermissions(ActivityFragment fragment, String rationaleText,
      int requestCode, String... permissions) {
    // Runtime permissions do not exist below M, so nothing is requested and no result callback
    // follows.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      Log.w(TAG, "Request for permissions called for a pre-M version");
      return;
    }

    // Null or empty permissions request nothing; only the first permission decides whether a
    // rationale is shown.
    if (permissions != null && permissions.length > 0) {
      String permission = permissions[0];
      HostActivity host = fragment.getActivity();
      // The rationale bar is attached to the first child of the activity's content view.
      if (host != null
          && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && host
              .shouldShowRequestPermissionRationale(permission)) {
        // -2: the rationale stays visible until dismissed.
        NoticeBar bar = MotionAnimators.make(
            ((ViewGroup)
                fragment.requireHostActivity().findViewById(android.R.id.content)).getChildAt(0),
            rationaleText, -2);
        // Clicking OK makes the request with the same permissions and request code.
        bar.setAction(android.R.string.ok,
            new PermissionRationaleClickListener(fragment, permissions, requestCode));
        bar.show();
      } else {
        fragment.requestPermissions(permissions, requestCode);
      }
    }
  }

  private PermissionUtils() {
    // prevents external construction
  }
}
