/*
 * Extends a multi-token autocomplete text field so that it treats mention spans as whole units. A
 * custom MentionTokenizer splits the text into tokens, and suggestions are filtered from the first
 * typed character. The view listens to its own text changes, and SuggestionSpanRemover is attached
 * both at creation and after every setText. Deleting characters inside a mention removes the whole
 * mention: beforeTextChanged records the affected spans in editedMentions, and afterTextChanged
 * deletes them. Tapping a mention selects it, sets the tokenizer's ignoreLinks flag and opens the
 * suggestion list, and dismissDropDown clears that flag again; choosing a suggestion goes through
 * replaceText on the token that ends at the cursor.
 */
package com.google.android.apps.improv.mentions.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.QwertyKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import unnamed.MentionSpan;
import unnamed.SuggestionSpanRemover;
import unnamed.MentionTokenizer;
import unnamed.ObjectUtils;

public class MentionMultiAutoCompleteTextView
        extends AppCompatMultiAutoCompleteTextView
        implements TextWatcher {

    /**
     * Passed to setThreshold, so suggestions are filtered as soon as a single character of the
     * token has been typed.
     */
    private static final int THRESHOLD = 1;
    /**
     * Mention spans hit by the latest deletion that inserted nothing; set in beforeTextChanged,
     * then read and set to null in afterTextChanged.
     */
    private MentionSpan[] editedMentions;
    private MentionTokenizer mentionTokenizer;

    public MentionMultiAutoCompleteTextView(Context context) {
        this(context, null, 0);
    }

    public MentionMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MentionMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Every constructor reaches this, because the two shorter ones chain to the three-argument
     * one; the tokenizer must exist before dismissDropDown, onTouchEvent or replaceText read it.
     */
    private void initialize() {
        mentionTokenizer = new MentionTokenizer();
        setTokenizer(mentionTokenizer);
        setThreshold(THRESHOLD);
        addTextChangedListener(this);
        SuggestionSpanRemover.attach(this);
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Remove any mention spans from text that had text edited inside them.
        final MentionSpan[] mentions = editedMentions;
        if (mentions != null) {
            final int mentionCount = mentions.length;
            if (mentionCount > 0) {
                for (int i = 0; i < mentionCount; i++) {
                    final MentionSpan mention = mentions[i];
                    // Offsets are looked up again for each span instead of being stored, because
                    // the deletion and earlier loop passes shift them; getSpanStart and getSpanEnd
                    // return -1 for a span that is no longer attached. Example: in "Hi @Ann!" with
                    // a mention over 3..7, backspacing the last n leaves the span over 3..6 in "Hi
                    // @An!", and this loop then turns the text into "Hi !".
                    int mentionStart = text.getSpanStart(mention);
                    int mentionEnd = text.getSpanEnd(mention);
                    if (mentionStart < 0 || mentionEnd < 0) {
                        // The mention span no longer exists: skip it.
                        continue;
                    }
                    // The span is removed before the replace because replace re-enters this
                    // watcher, and the nested beforeTextChanged must not capture the same span
                    // again.
                    text.removeSpan(mention);
                    text.replace(mentionStart, mentionEnd, "");
                }
                // Only reached when the array held at least one span; an empty array stays in
                // place and is simply looped zero times.
                editedMentions = null;
            }
        }
    }

    // We don't really care about these.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Remember all mentions intersected by this change.
        // Our logic is basically: if > 0 char removed, check for mentions.
        if (count > 0 && after == 0) {
            editedMentions = getText().getSpans(start, start + count, MentionSpan.class);
        }
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        // Pairs with onTouchEvent, which sets this flag before it shows the list for a tapped
        // mention.
        mentionTokenizer.ignoreLinks = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super runs first, so the tap has already placed the cursor before the selection is read.
        final boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Editable text = getText();
            MentionSpan[] selected = text.getSpans(getSelectionStart(), getSelectionEnd(), MentionSpan.class);
            if (selected != null && selected.length > 0) {
                int start = text.getSpanStart(selected[0]);
                int end = text.getSpanEnd(selected[0]);
                // Skips spans that are detached or empty; the mention is then selected whole,
                // filtered on the full text with keycode 0, and the list is shown.
                if (start >= 0 && end > start) {
                    setSelection(start, end);
                    mentionTokenizer.ignoreLinks = true;
                    performFiltering(getText(), 0);
                    showDropDown();
                }
            }
        }
        return result;
    }

    @Override
    protected void replaceText(CharSequence searchedFor) {
        // Ends any input-method composition first, so no composing region is still open on the
        // text that is about to be replaced.
        clearComposingText();

        int end = getSelectionEnd();
        int start = mentionTokenizer.findTokenStart(getText(), end);

        Editable editable = getText();
        String original = TextUtils.substring(editable, start, end);
        final boolean trailingWhitespace = hasWhitespaceAfterSelection();

        // The chosen text is already in place: only move the cursor past it.
        if (ObjectUtils.equal(searchedFor.toString(), original)) {
            setSelection(trailingWhitespace ? end + 1 : end);
            return;
        }

        // Records the typed text so that the QWERTY key listener can restore it if backspace is
        // pressed right after the replacement.
        QwertyKeyListener.markAsReplaced(editable, start, end, original);

        // The tokenizer's terminator is added only when no whitespace already follows the cursor;
        // otherwise that existing whitespace separates the new token.
        if (!trailingWhitespace) {
            searchedFor = mentionTokenizer.terminateToken(searchedFor);
        }

        editable.replace(start, end, searchedFor);
    }

    private boolean hasWhitespaceAfterSelection() {
        final Editable text = getText();
        final int end = getSelectionEnd();
        // The length check keeps charAt in range when the cursor is at the end of the text.
        return text.length() > end && MentionTokenizer.isWhitespaceOrZeroWidth(text.charAt(end));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);

        // An adapter that also implements these listener interfaces is registered as them, which
        // replaces any listener that was set earlier.
        if (adapter instanceof AdapterView.OnItemClickListener) {
            setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
        }
        if (adapter instanceof AutoCompleteTextView.OnDismissListener) {
            setOnDismissListener((AutoCompleteTextView.OnDismissListener) adapter);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Apply the suggestion span handling again to the newly set text.
        SuggestionSpanRemover.attach(this);
    }

}
