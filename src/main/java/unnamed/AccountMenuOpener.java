/*
 * Builds the account menu by hand as a plain dialog. A vertical list sits inside a scroll view,
 * with one text row per account followed by one row per custom action. Every row comes from the
 * same row helper, so all rows share padding and text styling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Opens the account menu over the activity of a fragment manager: the model's accounts, the
 * selected one in bold, and below them the menu's custom actions. Picking an account selects it in
 * the model, whose observers take it from there.
 */
public final class AccountMenuOpener<T> {
    private final AccountModel<T> model;
    private final FragmentManager2 manager;

    public AccountMenuOpener(AccountModel<T> model, FragmentManager2 manager) {
        this.model = model;
        this.manager = manager;
    }

    public final void a() {
        // The manager's activity is the context for the dialog and for every view in it, so it has
        // to be set before a() runs.
        Context context = manager.activity;
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView content = new ScrollView(context);
        content.addView(rows);
        // The dialog is created before any rows exist so that each row's click listener can
        // capture it and dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();

        // The selection is read once, so the bold row shows the selection at the moment the menu
        // opened and does not change while it stays open.
        T selected = model.a.getSelectedAccount();
        for (T account : model.a.getAccounts()) {
            String id = AccountImageConfig.getAccountId(account);
            String name = AccountImageConfig.getDisplayInfo(account);
            // With no display name the row shows only the id; otherwise the name is on the first
            // line and the id on the second, e.g. name A and id a1 give "A\na1".
            TextView row = row(context, name == null ? id : name + "\n" + id);
            // The match uses equals on the listed account, so a null selection bolds no row.
            if (account.equals(selected)) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The dialog is dismissed before the selection changes; the cast needs model.a to be
            // an AccountsModelImpl, as AccountModel describes.
            row.setOnClickListener(view -> {
                dialog.dismiss();
                ((AccountsModelImpl<T>) model.a).setSelectedAccount(account);
            });
            rows.addView(row);
        }
        for (CustomAccountAction action : model.c.f.customActions) {
            TextView row = row(context, action.label);
            row.setId(action.id);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(action.icon, null, null, null);
            // Binds the row to the action's visual element so that the tap logged in the listener
            // is recorded against it.
            model.l.bind(row, action.veId);
            row.setOnClickListener(view -> {
                // An action that keeps the menu open leaves the dialog showing, and the tap is
                // still logged and the action's listener still runs.
                if (action.dismissesMenu) {
                    dialog.dismiss();
                }
                model.l.logInteraction("tap", view);
                action.listener.onClick(view);
            });
            rows.addView(row);
        }
        dialog.show();
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        // Converts 16dp to pixels for the display's density (32 pixels at density 2.0), and that
        // value is used on all four sides and as the icon gap.
        int padding = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setText(text);
        return row;
    }
}
