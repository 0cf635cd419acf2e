package unnamed;

import com.google.android.material.button.MaterialButton;

/** Told when a MaterialButton of a toggle group is checked or unchecked. */
public interface OnButtonCheckedListener extends MaterialButton.OnCheckedChangeListener {
}
