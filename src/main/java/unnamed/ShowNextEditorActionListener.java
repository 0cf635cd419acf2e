/*
 * Editor action listener that forwards every action to the EditTextSwitcher, together with the
 * EditText it was created for.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

/**
 * Converts editor actions into requests to showNext(), specifying the current editor
 */
public final class ShowNextEditorActionListener implements TextView.OnEditorActionListener {
  public ShowNextEditorActionListener(EditTextSwitcher switcher, EditText editText) {
    this.switcher = switcher;
    this.editText = editText;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switcher.onEditorAction(editText, v, actionId, event);
    // Always reports the action as consumed, so the default editor handling never runs.
    return true;
  }

  private final EditTextSwitcher switcher;

  private final EditText editText;
}
