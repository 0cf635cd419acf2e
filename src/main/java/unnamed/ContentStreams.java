package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Opens content from a Uri through the content resolver. */
public final class ContentStreams {
    private ContentStreams() {}

    public static InputStream openStream(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }
}
