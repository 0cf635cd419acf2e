/*
 * Drives VisualElementLogger inline and reads back the newest line ShadowLog captured under the
 * Clearcut tag. One test logs a bare event code, the other a click on a three-element path whose
 * payload parses as a Placement2; both expect the logged code to be one less than the one passed
 * in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Visual-element events reach the Clearcut stand-in with their codes. */
@RunWith(RobolectricTestRunner.class)
public final class VisualElementLoggingTest {
    private final ClearcutLogger clearcut =
            new ClearcutLogger(RuntimeEnvironment.getApplication(), "IMPROV_POSTIT", "user@example.com");
    // Runs each logging task at once, on the test thread.
    private final VisualElementLogger logger = new VisualElementLogger(clearcut, Runnable::run);

    /** The last event the Clearcut stand-in wrote to Log. */
    private static String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Clearcut");
        // Reads the newest entry; if nothing was logged under the tag the lookup throws and the
        // test fails.
        return events.get(events.size() - 1).msg;
    }

    @Test
    public void eventCodeReachesTransportMinusOne() {
        logger.logEventCode(5);

        String event = lastEvent();
        // Only the text before bytes= is compared, since the rest is the encoded payload; 5 passed
        // in shows as code=4.
        assertEquals("IMPROV_POSTIT account=user@example.com code=4", event.substring(0, event.indexOf(" bytes=")));
    }

    @Test
    public void clickOnPathIsSentWithElementAncestorsAndCode() throws Exception {
        VisualElementPath path = new VisualElementPath(ImmutableList2.of(
                new VisualElement(new VisualElementTag(42)),
                new VisualElement(new VisualElementTag(7)),
                new VisualElement(new VisualElementTag(1, true))));

        logger.logVisualElements(path, 4);

        String event = lastEvent();
        // The payload after bytes= (six characters) is Base64 without line breaks.
        byte[] bytes = Base64.decode(event.substring(event.indexOf("bytes=") + 6), Base64.NO_WRAP);
        Placement2 placement = ProtoMessage2.parseFrom(Placement2.DEFAULT_INSTANCE, bytes);
        Bounds bounds = placement.b.b;
        // The first element's tag becomes the element id, the later ones its ancestors in path
        // order, 7 then 1, and the code 4 passed in is stored as 3.
        assertEquals(42, bounds.elementId);
        assertEquals(3, bounds.eventCode);
        assertEquals(2, bounds.ancestorTags.size());
        assertEquals(7, bounds.ancestorTags.getInt(0));
        assertEquals(1, bounds.ancestorTags.getInt(1));
    }
}
