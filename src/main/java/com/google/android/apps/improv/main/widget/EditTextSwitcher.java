/*
 * Text field that flips between a read-only TextView and an EditText held as the two children of a
 * ViewSwitcher. Each flip through showNext copies the text across; landing on the EditText
 * attaches an editor-action listener, matches text size, moves the cursor to the end, focuses it
 * and schedules the soft keyboard, while flipping back hides the keyboard. setEditable picks the
 * side, clearFocus leaves editing without letting focus come back, and the saved state holds the
 * text plus whether editing was in progress so restoring can reopen the editor.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import unnamed.EditTextFocusRunnable;
import unnamed.ShowNextEditorActionListener;
import unnamed.RoleDescriptionClearingDelegate;
import unnamed.BooleanCallback;
import unnamed.AccessibilityCompat;

public class EditTextSwitcher extends ViewSwitcher {
  private static final String KEY_PARENT_STATE =
      "com.google.android.apps.improv.key.PARENT_STATE";
  private static final String KEY_TEXT =
      "com.google.android.apps.improv.key.TEXT";
  private static final String KEY_IS_EDITABLE =
      "com.google.android.apps.improv.key.IS_EDITABLE";

  /**
   * Pause in milliseconds between switching to the editor and running showImeRunnable.
   */
  public static final long IME_DISPLAY_DELAY_MS = 100;

  private Runnable showImeRunnable = new EditTextFocusRunnable(this, (char[]) null);
  /**
   * True only while clearFocus runs; requestFocus refuses focus during that window.
   */
  private boolean isClearingFocus;

  /**
   * Told after every switch whether the editor is now the view shown.
   */
  private BooleanCallback textSwitchListener;

  public EditTextSwitcher(Context context) {
    this(context, null);
  }

  public EditTextSwitcher(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The first child appears without the switch animation.
    setAnimateFirstView(false);
  }

  private void alignViews() {
    TextView textView = getCurrentView();
    TextView editView = getNextView();
    if (editView == null || textView == null) {
      Log.e(getClass().getSimpleName(), "Missing an expected switcher text and/or edit views.");
      return;
    }

    // After this swap textView always holds the EditText and editView the plain view, whichever of
    // them is currently shown.
    if (!(textView instanceof EditText)) {
      EditText oldEdit = (EditText) editView;
      editView = textView;
      textView = oldEdit;
    }
    EditText editText = (EditText) textView;
    // Both views take the plain view's left, top and right padding with a bottom of zero, so they
    // line up when swapped.
    textView.setPadding(editView.getPaddingLeft(), editView.getPaddingTop(),
        editView.getPaddingRight(), 0);
    editView.setPadding(editView.getPaddingLeft(), editView.getPaddingTop(),
        editView.getPaddingRight(), 0);

    Drawable background = editText.getBackground();
    // Only an inset background is rebuilt; any other background is kept as it is.
    if (!(background instanceof InsetDrawable)) {
      return;
    }

    background.getPadding(new Rect());
    try {
      Drawable drawable = ((InsetDrawable) background).getDrawable();
      // The inner drawable is rewrapped using the EditText's padding as insets; since its bottom
      // padding was just set to 0, a padding of 16, 8, 16 gives insets 16, 8, 16, 0.
      Drawable scoopDrawable =
          new InsetDrawable(drawable, editText.getPaddingLeft(),
              editText.getPaddingTop(), editText.getPaddingRight(),
              editText.getPaddingBottom());
      AccessibilityCompat.setBackground(editText, scoopDrawable);
    } catch (NoSuchMethodError e) {
      Log.e(getClass().getSimpleName(), "Unexpected NoSuchMethodError", e);
    }
  }

  private void removeAccessibilityHintText() {
    for (View view : new View[]{getCurrentView(), getNextView()}) {
      AccessibilityCompat.setAccessibilityDelegate(view,
          new RoleDescriptionClearingDelegate());
    }
  }

  private void setImeVisibility(boolean enabled) {
    if (enabled) {
      // Showing is deferred; hiding first cancels any still-pending show, so a quick switch back
      // does not reopen the keyboard.
      postDelayed(showImeRunnable, IME_DISPLAY_DELAY_MS);
    } else {
      removeCallbacks(showImeRunnable);
      InputMethodManager imm =
          (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
      }
    }
  }

  @Override
  public void clearFocus() {
    // The flag has to wrap super.clearFocus: clearing focus can lead the framework to look for a
    // new focus target, and requestFocus turns this view down while the flag is set.
    isClearingFocus = true;
    super.clearFocus();
    getCurrentView().clearFocus();
    setImeVisibility(false);

    isClearingFocus = false;
  }

  public TextView getCurrentView() {
    return (TextView) super.getCurrentView();
  }

  public TextView getNextView() {
    return (TextView) super.getNextView();
  }

  public String getText() {
    return getCurrentView().getText().toString();
  }

  public final void showImeForCurrentView() {
    View view = getCurrentView();
    // Only the editor can take the keyboard; in read-only mode this returns without doing
    // anything.
    if (!(view instanceof EditText)) {
      return;
    }

    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(view, 0);
    }
  }

  public final boolean onEditorAction(EditText editText, TextView textView, int actionId,
      KeyEvent keyEvent) {
    // Detaching the listener first means a repeated action event cannot flip the switcher again;
    // returning true consumes the action.
    editText.setOnEditorActionListener(null);
    showNext();
    return true;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    alignViews();
    removeAccessibilityHintText();
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof Bundle)) {
      super.onRestoreInstanceState(state);
      return;
    }
    Bundle bundle = (Bundle) state;
    // Parent state sits under its own key because onSaveInstanceState wraps it in this Bundle.
    super.onRestoreInstanceState(bundle.getParcelable(KEY_PARENT_STATE));
    setText(bundle.getString(KEY_TEXT));
    // Re-entering edit mode goes through showNext, which also focuses the editor and schedules the
    // keyboard.
    if (bundle.getBoolean(KEY_IS_EDITABLE)) {
      setEditable(true);
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(KEY_PARENT_STATE, super.onSaveInstanceState());
    bundle.putString(KEY_TEXT, getText());
    TextView currentView = getCurrentView();
    // Counts as editing only when the editor is shown and focused; an unfocused editor is restored
    // as read-only text.
    bundle.putBoolean(KEY_IS_EDITABLE,
        (currentView.isFocused()) && (currentView instanceof EditText));
    return bundle;
  }

  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    // Focus is also refused whenever the switcher itself is not focusable.
    return !isClearingFocus && isFocusable()
        && super.requestFocus(direction, previouslyFocusedRect);
  }

  public void selectAll() {
    View currentView = getCurrentView();
    if (currentView instanceof EditText) {
      ((EditText) currentView).selectAll();
    }
  }

  public void setEditable(boolean editable) {
    View currentView = getCurrentView();
    // Each branch flips only when the wrong side is showing, so asking for the state already in
    // place does nothing.
    if (editable) {
      if (!(currentView instanceof EditText)) {
        showNext();
      }
    } else {
      if (!(currentView instanceof EditText)) {
        return;
      }
      showNext();
    }
  }

  public void setOnTextSwitcherListener(BooleanCallback listener) {
    this.textSwitchListener = listener;
  }

  public void setText(CharSequence text) {
    TextView currentView = getCurrentView();
    if (currentView != null) {
      currentView.setText(text);
    }
  }

  @Override
  public void showNext() {
    TextView view = getCurrentView();
    TextView nextView = getNextView();
    // Text is copied before the flip so both sides show the same string.
    nextView.setText(view.getText().toString());

    super.showNext();

    boolean isEnabled = nextView instanceof EditText;

    if (isEnabled) {
      EditText editText = (EditText) nextView;

      editText.setOnEditorActionListener(
          new ShowNextEditorActionListener(this, editText));

      // Unit 0 is pixels, matching what getTextSize returns, so the editor's size equals that of
      // the view it replaced.
      editText.setTextSize(0, view.getTextSize());
      // Places the cursor after the last character.
      editText.setSelection(editText.length());
      editText.requestFocus();
      setImeVisibility(true);
    } else {
      setImeVisibility(false);
    }

    // Fires on every switch, in both directions.
    if (textSwitchListener != null) {
      textSwitchListener.onEnabledChanged(isEnabled);
    }
  }
}
