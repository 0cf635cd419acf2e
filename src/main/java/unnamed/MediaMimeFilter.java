/*
 * Builds, and caches after the first call, a query string of the form
 * "is_folder==false||mime_type==…". It has one mime_type clause for each extension in the image
 * and video lists. The same lists back the static checks that classify an item as video or a mime
 * type as image. The checks parse the mime type with iky.b. A parse failure logs a warning and
 * returns false rather than throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

public final class MediaMimeFilter implements Filter2<EntryMessage> {
    public static final int DEFAULT_TYPE = 0;
    private static final String TAG = MediaMimeFilter.class.getSimpleName();

    private String query;

    protected static final iam<String> IMAGE_EXTENSIONS = iam.n("jpeg", "jpg", "gif", "png", "tiff", "bmp");

    protected static final iam<String> VIDEO_EXTENSIONS = iam.n("mp4", "3gp", "webm", "mkv", "ts", "aac");

    @Override
    public final String toQuery() {
        // The first call stores the string. Calls made concurrently before that may each build it,
        // with identical results.
        String cached = this.query;
        if (cached != null) {
            return cached;
        }
        // Slot 0 holds the folder clause, followed by one slot per image extension and then one
        // per video extension, in iteration order.
        String[] clauses = new String[IMAGE_EXTENSIONS.size() + 1 + VIDEO_EXTENSIONS.size()];
        clauses[0] = "is_folder==" + Boolean.toString(false);
        int index = 1;
        Iterator imageIterator = IMAGE_EXTENSIONS.iterator();
        while (imageIterator.hasNext()) {
            String extension = String.valueOf(iky.a("image", (String) imageIterator.next()));
            // The extra 11 is the length of "mime_type==".
            StringBuilder imageClause = new StringBuilder(String.valueOf(extension).length() + 11);
            imageClause.append("mime_type==");
            imageClause.append(extension);
            clauses[index] = imageClause.toString();
            index++;
        }
        Iterator videoIterator = VIDEO_EXTENSIONS.iterator();
        while (videoIterator.hasNext()) {
            String extension2 = String.valueOf(iky.a("video", (String) videoIterator.next()));
            StringBuilder videoClause = new StringBuilder(String.valueOf(extension2).length() + 11);
            videoClause.append("mime_type==");
            videoClause.append(extension2);
            clauses[index] = videoClause.toString();
            index++;
        }
        // All clauses are joined with "||".
        String join = TextUtils.join("||", clauses);
        this.query = join;
        return join;
    }

    /**
     * An item whose event has non-empty content is a video whatever its mime type. Otherwise the
     * mime type must pass hvm.d's check and parse with parsed.b equal to "video" and parsed.c in
     * VIDEO_EXTENSIONS.
     */
    public static boolean isVideoItem(EntryMessage item) {
        EventMessage event = item.event;
        if (event != null && !event.content.isEmpty()) {
            return true;
        }
        String mimeType = item.mimeType;
        if (hvm.d(mimeType)) {
            return false;
        }
        try {
            iky parsed = iky.b(mimeType);
            if ("video".equals(parsed.b) && VIDEO_EXTENSIONS.contains(parsed.c)) {
                return true;
            }
            return false;
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Error parsing a mime-type", e);
            return false;
        }
    }

    /**
     * Same test as for video, against "image" and IMAGE_EXTENSIONS, with no event shortcut.
     */
    public static boolean isImageMimeType(String entry) {
        if (!hvm.d(entry)) {
            try {
                iky parsed = iky.b(entry);
                return "image".equals(parsed.b) && IMAGE_EXTENSIONS.contains(parsed.c);
            } catch (IllegalArgumentException iae) {
                Log.w(TAG, "Error parsing a mime-type", iae);
                return false;
            }
        }
        return false;
    }
}
