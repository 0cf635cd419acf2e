package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * URL Span to represent a mention. Intended behavior where + is prepended to the string, but
 * displayed to the user without it
 */
public final class MentionSpan extends URLSpan {
  public static final int DEFAULT_FLAGS = 0;

  public MentionSpan(String url, boolean mentionPrefixed) {
    // With mentionPrefixed the URL gets a leading +, which the tokenizer treats as an existing
    // mention.
    super(mentionPrefixed ? "+" + url : url);
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    ds.setColor(-14606047);
    ds.setUnderlineText(true);
  }
}
