package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.util.Arrays;

/**
 * Utilities that make it easier to work with {@link Uri} objects.
 */
public final class UriUtil {
  private static final String TAG = UriUtil.class.getSimpleName();

  /**
   * Returns a file name from a {@link Uri}, preferring the file name from a content resolver
   * query.
   */
  public static String getFileName(ContentResolver resolver, Uri uri) {
    // Returns an empty string rather than null, so compareTo in the comparator still works.
    if (uri == null || resolver == null) {
      Log.e(TAG, "A file name was requested for a null Uri or content resolver");
      return "";
    }

    // Get the file name from a content provider if able.
    String scheme = uri.getScheme();
    String result = null;
    if (scheme != null && scheme.equals("content")) {
      Cursor cursor = null;
      try {
        cursor = resolver.query(uri, null, null, null, null);
        // Any exception from the query or the read is logged, and the path fallback is used.
        if (cursor != null && cursor.moveToFirst()) {
          int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          result = cursor.getString(nameIndex);
        }
      } catch (Exception e) {
        Log.e(TAG, "Error resolving a Uri file name.", e);
      } finally {
        // Closed on every path, including after an exception.
        IoUtils.closeQuietly(cursor);
      }
    }

    if (result == null) { // Otherwise fall back to picking everything after the last slash.
      // A Uri with no path gives null here, and lastIndexOf then throws.
      result = uri.getPath();
      int nameBeginning = result.lastIndexOf('/');
      if (nameBeginning != -1) {
        result = result.substring(nameBeginning + 1);
      }
    }
    return result;
  }

  /**
   * Attempts to return the MIME type of {@code contentUri}.
   *
   * Returns {@code null} if the MIME type can't be determined.
   */
  public static String getMimeType(ContentResolver resolver, Uri contentUri) {
    if (contentUri == null) {
      return null;
    }

    // The resolver's answer wins. The extension is only a fallback.
    String mime = resolver.getType(contentUri);
    if (mime != null) {
      return mime;
    }

    String fileExtension = null;
    String encodedPath = contentUri.getEncodedPath();
    int dot = encodedPath.lastIndexOf(".");
    if (dot >= 0) {
      fileExtension = encodedPath.substring(dot + 1);
    }

    if (fileExtension != null) {
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      // The extension is lower-cased before the lookup.
      return mimeTypeMap.getMimeTypeFromExtension(fileExtension.toLowerCase());
    }

    return null;
  }

  /** Sorts an array of Uris alphabetically by their file names. */
  public static void sortByFileName(ContentResolver resolver, Uri[] uris) {
    // Sorts in place. compareTo is case-sensitive, so "Z" sorts before "a".
    Arrays.sort(uris, new UriNameComparator(resolver));
  }

  /** A utility class that should not be instantiated. */
  private UriUtil() {}

  public static void openInBrowser(final Context context, final Uri uri) {
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, "text/html");

      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        Log.e(TAG, "PackageManager was null.");
        return;
      }
      // Pins the intent to the default HTML handler's package, but only if the pinned intent still
      // resolves. Otherwise the plain intent is sent.
      ResolveInfo defaultHandler = packageManager.resolveActivity(
              intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (defaultHandler != null) {
        if (defaultHandler != null && defaultHandler.activityInfo != null &&
                defaultHandler.activityInfo.packageName != null) {
          Intent tempIntent = new Intent(intent);
          tempIntent.setPackage(defaultHandler.activityInfo.packageName);
          if (tempIntent.resolveActivity(packageManager) != null) {
            intent = tempIntent;
          }
        }
      }
      // Launch failures such as ActivityNotFoundException are RuntimeExceptions, so they are
      // logged, not thrown.
      context.startActivity(intent);
    } catch (RuntimeException e) {
      Log.e(TAG, "Failed to launch a browser.", e);
    }
  }
}
