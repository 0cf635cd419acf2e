package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.Executor;

/** Small static helpers the app calls from several places. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The diff reads every pixel, so it compares copies no larger than this on either side. */
    private static final int DIFF_MAX_SIDE = 1024;

    /** The bitmap scaled down, keeping its aspect ratio, to at most DIFF_MAX_SIDE on each side. */
    public static Bitmap prepareForDiff(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) DIFF_MAX_SIDE / Math.max(width, height);
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /** Test-lab devices set this system setting; their runs are not real use, so no analytics. */
    public static boolean isAnalyticsBlocked(Context context) {
        return "true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Not signed with the release keys, as internal (dogfood and test) builds are. */
    public static boolean isInternalBuild(Context context) {
        return !SignatureVerifier.getInstance(context).isTrustedPackage(context.getPackageName());
    }

    /** Queries the resolver on the executor; the cursor is closed once the chain's last step ends. */
    public static ClosingFuture<Cursor> query(ContentResolver resolver, Executor executor, Uri uri, String[] projection) {
        return ClosingFuture.submit(
                closer -> closer.eventuallyClose(resolver.query(uri, projection, null, null, null), DirectExecutor.INSTANCE),
                executor);
    }

    /** The files order kept in the entry's sort key (rank when it has none); null if unknown. */
    public static SortOrder getSortOrder(EntryMessage file) {
        return SortOrder.BY_VALUE.get(VersionEntity.getFileVersion(file));
    }

    /**
     * Rows a list request asks for (projects, files): a first load (no page token) takes three
     * pages of 30, as the paged lists load first; a later page one page.
     */
    public static int booleanToInt(boolean firstPage) {
        return firstPage ? 90 : 30;
    }

    /** The proto enum code of a known-id type: its number (the KeyType order) plus two. */
    public static int toFieldCode(KeyType type) {
        return type.ordinal() + 2;
    }
}
