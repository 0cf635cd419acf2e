package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A typed +mention is stored bracketed and shown again as a mention span. */
@RunWith(RobolectricTestRunner.class)
public class MentionFormatterTest {

    @Test
    public void typedMentionsAreBracketedForTheServer() {
        assertEquals("hi [+ann@example.com], see [+bo.k@x.org].", TextFormatter.format("hi +ann@example.com, see +bo.k@x.org."));
        // A + inside a word or without an address is plain text.
        assertEquals("a+ann@example.com 1+1", TextFormatter.format("a+ann@example.com 1+1"));
    }

    @Test
    public void storedMentionComesBackAsSpan() {
        Spanned shown = (Spanned) MentionFormatter.formatMentions(TextFormatter.format("hi +ann@example.com!"));
        assertEquals("hi +ann@example.com!", shown.toString());
        MentionSpan[] spans = shown.getSpans(0, shown.length(), MentionSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, shown.getSpanStart(spans[0]));
        assertEquals("+ann@example.com", spans[0].getURL());
    }
}
