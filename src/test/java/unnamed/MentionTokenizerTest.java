/*
 * Calls MentionTokenizer's findTokenStart and terminateToken on short strings to pin down where a
 * mention begins and how a finished one is closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.Spanned;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where an @mention token starts as the user types a comment. */
@RunWith(RobolectricTestRunner.class)
public class MentionTokenizerTest {
    private final MentionTokenizer tokenizer = new MentionTokenizer();

    @Test
    public void triggerAfterWhitespaceStartsToken() {
        // The + at index 4 follows a space, so the token starts there. The @ trigger behaves the
        // same way, and a second word after it still belongs to the mention.
        assertEquals(4, tokenizer.findTokenStart("see +ann", 8));
        assertEquals(4, tokenizer.findTokenStart("see @ann lee", 12));
    }

    @Test
    public void triggerInsideWordOrBeforeNewlineStartsNothing() {
        // When no token starts, the cursor position itself comes back, here 9.
        assertEquals(9, tokenizer.findTokenStart("mail a@b.", 9));
        // A newline between the trigger and the cursor ends the search, so 7 comes back.
        assertEquals(7, tokenizer.findTokenStart("+ann\nbo", 7));
        // More than four words after the trigger is no longer a mention.
        assertEquals(18, tokenizer.findTokenStart("+a b c d e f g hij", 18));
    }

    @Test
    public void existingMentionSpanIsNotReopened() {
        SpannableString text = new SpannableString("+ann x");
        // Marks +ann as an existing mention. The tokenizer skips it until ignoreLinks is set,
        // after which the trigger at 0 is found again.
        text.setSpan(new MentionSpan("ann@example.com", true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assertEquals(6, tokenizer.findTokenStart(text, 6));
        tokenizer.ignoreLinks = true;
        assertEquals(0, tokenizer.findTokenStart(text, 6));
    }

    @Test
    public void terminateTokenAddsOneSpace() {
        assertEquals("+ann ", tokenizer.terminateToken("+ann").toString());
        // Text that already ends in a space is returned without a second one.
        assertEquals("+ann ", tokenizer.terminateToken("+ann ").toString());
    }
}
