/*
 * Wraps sample links in VIEW intents, parses them with IntentLinkParser, and checks which optional
 * parts of the resulting UrlIntentAction are filled. A collection link carries a 32-character hex
 * id, a project link carries a project and possibly a file, and the http form of a project link
 * yields null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a shared link: the parts a link names are present, the others absent. */
@RunWith(RobolectricTestRunner.class)
public class LinkParsingTest {
    /**
     * A 32-character lowercase hex id, the shape the collection path uses.
     */
    private static final String HEX = "0123456789abcdef0123456789abcdef";

    private static UrlIntentAction parse(String url) {
        // Builds the intent a tapped link would arrive as: a VIEW action with the link as its
        // data.
        return new IntentLinkParser().parse(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
    }

    @Test
    public void collectionLinkNamesOnlyTheCollection() {
        UrlIntentAction action = parse("https://site-two.example/collections/" + HEX);
        assertEquals("collections/" + HEX, action.collection.get());
        assertFalse(action.project.isPresent());
        assertFalse(action.file.isPresent());
        // The version is the shared absent instance itself, not merely some empty optional.
        assertSame(AbsentOptional.INSTANCE, action.version);
    }

    @Test
    public void projectFileLinkNamesProjectAndFile() {
        UrlIntentAction action = parse("https://site-two.example/projects/p1/files/f1");
        assertEquals("projects/p1", action.project.get());
        // The file is given as its full path, including the project prefix.
        assertEquals("projects/p1/files/f1", action.file.get());
        assertFalse(action.collection.isPresent());
        assertNull(parse("http://site-two.example/projects/p1"));
    }
}
