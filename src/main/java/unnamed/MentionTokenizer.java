package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.MultiAutoCompleteTextView;

/**
 * A simple tokenizer for MentionMultiAutoCompleteTextView.
 *
 * Terminates tokens with spaces instead of commas.
 */
public final class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
  /**
   * Find the end of a sequence of tokens.  You more or less just
   * search for whitespace or the end of the text.  The maximum
   * sequence length is 4 tokens.
   *
   */
  static final int scanTokenEnd(CharSequence text, int start, int end) {
    // Stops at a newline, at the fourth whitespace run, or at whitespace that runs to the end of
    // the text. The whitespace skip may look past end, up to the text length.
    int len = text.length();
    int count = 0;

    for (int scan = start; scan < end; scan++) {
      char c = text.charAt(scan);

      if (c == '\n') {
        return scan;
      }

      if (isWhitespaceOrZeroWidth(c)) {
        // Stop after at most four whitespace-separated words.
        if (++count >= 4) {
          return scan;
        }

        int i;
        // Skips a whole whitespace run, so the run counts as one separator.
        for (i = scan + 1; i < len; i++) {
          char next = text.charAt(i);

          if (next == '\n') {
            return scan;
          }

          if (!isWhitespaceOrZeroWidth(next)) {
            break;
          }
        }

        // The whole mention was just whitespace to the
        // end of the text, so terminate it.

        if (i == len) {
          return scan;
        }
        c = text.charAt(i);
        scan = i;
      }

      if (scan > end && isMentionTrigger(c) && (scan == 0
          || isWhitespaceOrZeroWidth(text.charAt(scan - 1)))) {
        return scan;
      }
    }

    return end;
  }

  @Override
  public final int findTokenEnd(CharSequence text, int cursor) {
    // Start equals end, so the scan is empty and the token always ends at the cursor.
    return scanTokenEnd(text, cursor, cursor);
  }

  @Override
  public final int findTokenStart(CharSequence text, int cursor) {
    // Walks back from the cursor; reaching a newline means there is no token, and the cursor is
    // returned.
    for (int i = cursor - 1; i >= 0; --i) {
      char c = text.charAt(i);

      if (c == '\n') {
        return cursor;
      }

      // Only a trigger at the text start or after whitespace can open a token: the @ in "a @b"
      // can, the @ in "a@b" cannot.
      if (!isMentionTrigger(c) || (i != 0 && !isWhitespaceOrZeroWidth(text.charAt(i - 1)))) {
        continue;
      }

      // Unless ignoreLinks is set, a trigger inside a mention span, or inside a link whose URL
      // starts with +, opens no token.
      if (!ignoreLinks && (text instanceof Spannable)) {
        Spannable s = (Spannable) text;

        MentionSpan[] mentionSpans = s.getSpans(i, i, MentionSpan.class);

        if (mentionSpans != null && mentionSpans.length != 0) {
          return cursor;
        }

        URLSpan[] urlSpans = s.getSpans(i, i, URLSpan.class);

        if (urlSpans != null) {
          for (URLSpan span : urlSpans) {
            int flags = MentionSpan.DEFAULT_FLAGS;
            // If it's a plus span, we should skip token logic.
            String url = span.getURL();
            if (url != null && url.startsWith("+")) {
              return cursor;
            }
          }
        }
      }

      // It's possible to type the mention trigger in the middle of
      // an existing series of mentions.  If this is the case, we want
      // to reject starting the token at the current location.

      int end = scanTokenEnd(text, i, cursor);

      // The trigger is accepted only if its token plus any trailing whitespace reaches the cursor
      // exactly.
      while (end < cursor && isWhitespaceOrZeroWidth(text.charAt(end))) {
        end++;
      }

      if (end == cursor) {
        return i;
      }
    }

    return cursor;
  }

  public static boolean isMentionTrigger(char c) {
    return (c == '@' || c == '+');
  }

  /**
   * Test for whitespace or the zero-width space U+200B.
   */
  public static boolean isWhitespaceOrZeroWidth(char c) {
    return Character.isWhitespace(c) || (c == '\u200b');
  }

  @Override
  public final CharSequence terminateToken(CharSequence text) {
    int i = text.length();

    // Empty text, or text that already ends in whitespace, is returned unchanged. Otherwise one
    // space is added and the spans are copied to the same offsets.
    if (i == 0 || isWhitespaceOrZeroWidth(text.charAt(i - 1))) {
      return text;
    } else {
      if (text instanceof Spanned) {
        SpannableString sp = new SpannableString(text + " ");
        TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class,
            sp, 0);
        return sp;
      } else {
        return text + " ";
      }
    }
  }

  // If this property is true, existing mention and link spans do not prevent a token from
  // starting.
  public boolean ignoreLinks;
}
