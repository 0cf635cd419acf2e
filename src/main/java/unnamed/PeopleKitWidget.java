package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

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

    public PeopleKitWidget(PeopleKitWidgetBuilder builder) {
        Activity activity = builder.activity;
        Bundle saved = builder.savedState;
        logger = builder.logger;
        // Measured by the caller once the chip view is bound.
        logger.getTimer("InitToBindView").start();
        settings = builder.settings;
        container = builder.container;
        listener = builder.listener;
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

    public final PeopleKitSelection getSelection() {
        return new PeopleKitSelection(selectionModel);
    }
}
