// Stand-in for the people picker library's chip input: chips above an address field.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The picker's chip input: a row of chips above an address field. An address is turned into a
 * chip when the field gets a comma, a space or the IME action; tapping a chip removes it.
 */
public final class ChipInputController implements TextWatcher, TextView.OnEditorActionListener {
    public final LinearLayout rootView;
    public final EditText editText;
    // Parallel to the widget's selected items: chips.get(i) is shown as chipRow's child i.
    public final List<ChipItem> chips = new ArrayList<>();
    private final LinearLayout chipRow;
    private final PeopleKitWidget widget;
    private ColorScheme2 colorScheme = ColorScheme2.getDefault();
    // The data layer's session that searches the typed text in the device's contacts.
    public final ContactSelector autocomplete;
    public final PermissionGate permissionHelper;

    ChipInputController(Context context, PeopleKitWidget widget) {
        this.widget = widget;
        autocomplete = widget.dataLayer;
        permissionHelper = new PermissionGate(context, widget.logger);
        permissionHelper.bindings.add(new ChipInputBinding(this, widget.dataLayer, permissionHelper));
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        chipRow = new LinearLayout(context);
        scroller.addView(chipRow);
        rootView.addView(scroller);
        editText = new EditText(context);
        editText.setHint(widget.settings.title);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
        rootView.addView(editText);
    }

    public final void setColorScheme(ColorScheme2 scheme) {
        colorScheme = scheme;
        Context context = rootView.getContext();
        rootView.setBackgroundColor(ColorResources.getColor(context, scheme.backgroundColor));
        editText.setTextColor(ColorResources.getColor(context, scheme.primaryTextColor));
        editText.setHintTextColor(ColorResources.getColor(context, scheme.hintTextColor));
        for (int i = 0; i < chipRow.getChildCount(); i++) {
            colorChip((TextView) chipRow.getChildAt(i));
        }
    }

    /** Adds the chip view for an item already in the selection (new or restored). */
    final void showChip(ChipItem item, String email) {
        chips.add(item);
        TextView chip = new TextView(rootView.getContext());
        chip.setText(email);
        int pad = (int) (8 * rootView.getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        chip.setOnClickListener(this::removeChip);
        colorChip(chip);
        chipRow.addView(chip);
    }

    private void colorChip(TextView chip) {
        Context context = chip.getContext();
        chip.setBackgroundColor(ColorResources.getColor(context, colorScheme.primaryColor));
        chip.setTextColor(ColorResources.getColor(context, colorScheme.textColorRes));
    }

    final void clearChips() {
        while (chipRow.getChildCount() > 0) {
            removeChip(chipRow.getChildAt(0));
        }
    }

    private void removeChip(View chip) {
        int index = chipRow.indexOfChild(chip);
        chipRow.removeViewAt(index);
        chips.remove(index);
        widget.selectionModel.selectedChips.remove(index);
        widget.listener.onSelectionChanged();
    }

    /** Turns the typed text into a chip if it is an address not chosen yet and room is left. */
    private void commit() {
        String email = editText.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()
                || chips.size() >= widget.settings.maxChips) {
            return;
        }
        editText.setText("");
        if (widget.existing.contains(email.toLowerCase(Locale.ROOT))) {
            return;
        }
        for (ItemProto item : widget.selectionModel.selectedChips) {
            if (item.value.equalsIgnoreCase(email)) {
                return;
            }
        }
        widget.selectionModel.selectedChips.add(SelectionModel.emailItem(email));
        showChip(widget.dataLayer.createItem(email, rootView.getContext()), email);
        widget.listener.onSelectionChanged();
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        commit();
        return true;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        int last = text.length() - 1;
        if (last >= 0 && (text.charAt(last) == ',' || text.charAt(last) == ' ')) {
            text.delete(last, last + 1);
            commit();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
