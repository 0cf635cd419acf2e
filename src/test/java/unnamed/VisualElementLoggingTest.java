package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Visual-element events reach the Clearcut stand-in with their codes. */
@RunWith(RobolectricTestRunner.class)
public final class VisualElementLoggingTest {
    private final ClearcutLogger clearcut =
            new ClearcutLogger(RuntimeEnvironment.getApplication(), "IMPROV_POSTIT", "user@example.com");
    // Runs each logging task at once, on the test thread.
    private final VisualElementLogger logger = new VisualElementLogger(clearcut, Runnable::run);

    private static dsg.Entry lastEvent() {
        List<dsg.Entry> events = dsg.recentEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void eventCodeReachesTransportMinusOne() {
        logger.logEventCode(5);

        dsg.Entry event = lastEvent();
        assertEquals("IMPROV_POSTIT", event.logSource);
        assertEquals("user@example.com", event.account);
        assertEquals(4, event.eventCode);
    }

    @Test
    public void clickOnPathIsSentWithElementAncestorsAndCode() throws Exception {
        VisualElementPath path = new VisualElementPath(ImmutableList2.of(
                new VisualElement(new VisualElementTag(42)),
                new VisualElement(new VisualElementTag(7)),
                new VisualElement(new VisualElementTag(1, true))));

        logger.logVisualElements(path, 4);

        Placement2 placement = ProtoMessage2.parseFrom(Placement2.DEFAULT_INSTANCE, lastEvent().bytes);
        Bounds bounds = placement.b.b;
        assertEquals(42, bounds.elementId);
        assertEquals(3, bounds.eventCode);
        assertEquals(2, bounds.ancestorTags.size());
        assertEquals(7, bounds.ancestorTags.getInt(0));
        assertEquals(1, bounds.ancestorTags.getInt(1));
    }
}
