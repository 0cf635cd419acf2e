/*
 * Keeps the enabled state of the first view in step with an EditText. After each edit, that view
 * is disabled when the text is empty or only whitespace, and enabled otherwise. Views after the
 * first are not touched, and an empty array makes the update throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

final class TextEnableWatcher implements TextWatcher {
  final EditText editText;
  final View[] views;

  public TextEnableWatcher(EditText editText, View[] views) {
    this.editText = editText;
    this.views = views;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Reads the field's current text rather than the editable argument.
    Editable text = editText.getText();
    // Only the first view follows the text state.
    if (text.length() == 0 || text.toString().trim().isEmpty()) {
      View[] views = this.views;
      for (int i = 0; i <= 0; i++) {
        views[i].setEnabled(false);
      }
    } else {
      View[] views = this.views;
      for (int i = 0; i <= 0; i++) {
        views[i].setEnabled(true);
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Do nothing.
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Do nothing.
  }
}
