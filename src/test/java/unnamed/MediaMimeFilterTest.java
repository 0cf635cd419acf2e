/*
 * Checks the media MIME filter's image test and the query string it builds for listing media
 * files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaMimeFilterTest {

    @Test
    public void imageTypesAreRecognisedByTypeAndSubtype() {
        // Matching ignores case and any parameters after a semicolon.
        assertTrue(MediaMimeFilter.isImageMimeType("IMAGE/PNG; charset=binary"));
        assertFalse(MediaMimeFilter.isImageMimeType("video/png"));
        // An image top-level type is not enough on its own; this subtype is rejected.
        assertFalse(MediaMimeFilter.isImageMimeType("image/svg+xml"));
        assertFalse(MediaMimeFilter.isImageMimeType("not a type"));
    }

    @Test
    public void queryListsEveryImageAndVideoType() {
        String query = new MediaMimeFilter().toQuery();
        assertTrue(query.startsWith("is_folder==false||mime_type==image/jpeg||"));
        assertTrue(query.endsWith("||mime_type==video/aac"));
        // Splitting on the escaped || gives one more piece than there are separators, so 12
        // separators join 13 clauses: the folder clause plus twelve MIME clauses.
        assertEquals(12, query.split("\\|\\|").length - 1);
    }
}
