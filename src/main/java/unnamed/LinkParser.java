/*
 * Contract for recognizing an intent and turning it, with an optional referrer, into a
 * UrlIntentAction.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public interface LinkParser {
    boolean matches2(Intent intent);

    UrlIntentAction parse(Intent intent, Uri referrer);
}
