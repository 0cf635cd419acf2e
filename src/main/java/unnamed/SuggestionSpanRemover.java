package unnamed;

import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.style.SuggestionSpan;

import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;

/**
 * Input methods may attach suggestion spans. For mentions, we want to suppress that. This
 * attaches a watcher to the text view editable that removes SuggestionSpans whenever there
 * is a mention span already in place.
 */
public final class SuggestionSpanRemover implements SpanWatcher {

  /**
   * Bind the suggestion remover to this view. Idempotent.
   */
  public static void attach(MentionMultiAutoCompleteTextView view) {
    Editable editable = view.getEditableText();
    // Only one remover per editable: if one is already present, nothing is added.
    if (editable.getSpans(
        0, editable.length(), SuggestionSpanRemover.class).length > 0) {
      // Already there.
      return;
    }
    // Inclusive at both ends so the range grows with text typed at either edge; it spans the text
    // length at attach time.
    editable.setSpan(
        new SuggestionSpanRemover(), 0, view.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
  }

  @Override
  public final void onSpanAdded(Spannable text, Object what, int start, int end) {
    if ((what instanceof SuggestionSpan)) {
      // Only suggestions that overlap an existing mention are removed; all others stay.
      MentionSpan[] spans = text.getSpans(start, end, MentionSpan.class);
      if (spans.length > 0) {
        // If there is already a mention here.
        text.removeSpan(what);
      }
    }
  }

  @Override
  public final void onSpanRemoved(Spannable text, Object what, int start, int end) {
    // Do nothing here.
  }

  @Override
  public final void onSpanChanged(Spannable text,
      Object what, int ostart, int oend, int nstart, int nend) {
    // Do nothing here.
  }
}
