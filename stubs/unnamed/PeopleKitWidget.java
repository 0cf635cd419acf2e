// Stand-in for the people picker library's widget: a chip input for email addresses.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the people picker: a chip input for email addresses, the selection it builds and
 * the contact data layer that makes the chip items. The caller puts chipController.rootView into
 * container and saves the state under stateKeyPrefix; a saved state given to the builder is
 * restored here.
 */
public final class PeopleKitWidget {
    public final String stateKeyPrefix = "PeopleKitWidget.";
    public final ChipSession logger;
    public final ListSettings settings;
    public final ViewGroup container;
    public final ChipSelectionListener listener;
    public final ContactSelector dataLayer;
    public final SelectionModel selectionModel;
    public final ChipInputController chipController;
    // Addresses that already share the project; typing one again makes no chip.
    final Set<String> existing = new HashSet<>();

    public PeopleKitWidget(PeopleKitWidgetBuilder builder) {
        Activity activity = builder.activity;
        Bundle saved = builder.savedState;
        logger = builder.logger;
        settings = builder.settings;
        // Starts the logging session: events carry this account; source type 0 means unspecified.
        logger.init(settings, 0);
        // Measured by the caller once the chip view is bound.
        logger.getTimer("InitToBindView").start();
        container = builder.container;
        listener = builder.listener;
        for (InviteList list : builder.initialItems) {
            for (ItemProto item : list.items) {
                existing.add(item.value.toLowerCase(Locale.ROOT));
            }
        }
        ContactSelector restoredLayer = saved == null ? null : saved.getParcelable(stateKeyPrefix + "PeopleKitDataLayer");
        if (restoredLayer != null) {
            dataLayer = restoredLayer;
            dataLayer.init(activity, builder.executor, logger, builder.dataLayerFactory);
        } else {
            dataLayer = builder.dataLayerFactory.create(activity, builder.executor, settings, logger);
        }
        SelectionModel restoredModel = saved == null ? null : saved.getParcelable(stateKeyPrefix + "PeopleKitSelectionModel");
        selectionModel = restoredModel != null ? restoredModel : new SelectionModel();
        chipController = new ChipInputController(activity, this);
        if (restoredModel != null) {
            ArrayList<ChipItem> infos = saved.getParcelableArrayList(stateKeyPrefix + "PeopleKitChipInfos");
            for (int i = 0; i < infos.size(); i++) {
                chipController.showChip(infos.get(i), selectionModel.selectedChips.get(i).value);
            }
            // The same id lets the framework hand the half-typed address back to the field.
            chipController.editText.setId(saved.getInt(stateKeyPrefix + "EditTextId"));
        } else {
            chipController.editText.setId(View.generateViewId());
        }
    }

    /** After an invite: the people it added leave the input; null (it failed) keeps them for a retry. */
    public final void setItems(List<?> added) {
        if (added != null) {
            chipController.clearChips();
        }
    }

    public final PeopleKitSelection getSelection() {
        return new PeopleKitSelection(selectionModel);
    }
}
