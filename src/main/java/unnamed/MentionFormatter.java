package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds mentions in text.
 *
 * Formats text into Spannable with MentionSpans.
 */
public final class MentionFormatter extends TextFormatter {
  public static final Pattern mentionPattern =
      Pattern.compile("\\[\\+[a-zA-Z0-9\\+\\.\\_\\%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
          + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}+]");

  public static final Pattern mentionPatternGrouped =
      Pattern.compile("(\\[)(\\+[a-zA-Z0-9\\+\\.\\_\\%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
          + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+(])");

  /**
   * Format mentions found in message body.
   */
  public static CharSequence formatMentions(String body) {
    // A null body yields null rather than empty text.
    if (body == null) {
      return null;
    }
    Matcher mentionMatcher = mentionPattern.matcher(body);

    SpannableStringBuilder builder = new SpannableStringBuilder();

    int lastEnd = 0;
    while (mentionMatcher.find()) {
      builder.append(body.subSequence(lastEnd, mentionMatcher.start()));
      lastEnd = mentionMatcher.end();

      String email = body.substring(
          mentionMatcher.start() + 1,
          mentionMatcher.end() - 1);
      SpannableString link = new SpannableString(email);
      link.setSpan(
          new MentionSpan(email, false),
          0,
          email.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.append(link);
    }
    // Appends the text after the last mention, or the whole body when nothing matched.
    builder.append(body.subSequence(lastEnd, body.length()));

    return builder;
  }

}
