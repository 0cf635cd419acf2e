/*
 * Dialog for filtering which layer categories are active, shown as a four-column, two-row grid.
 * There is one multi-select toggle per catalog category, plus a clear button outside the toggle
 * group. The stored set loads once through LayerTypesObserver into restoreSelection. Every check
 * change and every clear tap ends in saveSelection, which writes the checked categories' names to
 * shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.main.widget.GridToggleGroup;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class InspectLayerTypesFragment extends GridFragment {

  public Provider2<CategoryCatalog> layerConfigProvider;
  public Provider2<ActiveLayerTypesPreference> layerTypesModelProvider;
  public Provider2<SharedPreferences> sharedPreferences;

  private MaterialButton clearButton;
  private CheckedStateListener checkedListener;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    ActiveLayerTypesPreference viewModel = layerTypesModelProvider.get();
    viewModel.observe(getViewLifecycleOwner(), new LayerTypesObserver(this, viewModel));
  }

  @Override
  protected final int getToggleCount() {
    // Four columns by two rows gives eight cells for the category buttons plus the clear button.
    return 4;
  }

  @Override
  protected final int getRowCount() {
    return 2;
  }

  @Override
  protected final void configureToggleGroup() {
    // Multi-select with selection required keeps at least one category checked during normal
    // toggling.
    toggleGroup.setSelectionRequired(true);
    toggleGroup.setSingleSelection(false);
    // The clear button sits in the grid but is excluded from the group, so it acts as a plain
    // button and never counts as a selection.
    toggleGroup.excludeButton(clearButton);
    clearButton.setOnClickListener(new ApplyOnClickListener(this));

    GridToggleGroup gridToggleGroup = toggleGroup;
    if (checkedListener == null) {
      checkedListener = new CheckedStateListener() {
        @Override
        public final void onCheckedStateChanged() {
          saveSelection();
        }
      };
    }
    gridToggleGroup.addOnCheckableStateChangedListener(checkedListener);
  }

  @Override
  protected final List<MaterialButton> createToggleButtons(
      LayoutInflater layoutInflater, ViewGroup viewgroup) {
    List<MaterialButton> arrayList = new ArrayList<>();
    Iterator iterator = layerConfigProvider.get().getCategories().iterator();
    while (iterator.hasNext()) {
      InspectLayer2 inspectLayer2 = (InspectLayer2) iterator.next();
      MaterialButton materialButton = (MaterialButton) layoutInflater
          .inflate(R.layout.grid_layout_item, viewgroup, false);
      materialButton.setId(inspectLayer2.id);
      materialButton.setTag(R.id.key_tag_string, inspectLayer2.name);
      materialButton.setText(inspectLayer2.labelRes);
      materialButton.setIconResource(inspectLayer2.iconRes);
      materialButton.setContentDescription(getResources().getText(inspectLayer2.labelRes));
      arrayList.add(materialButton);
    }
    // The clear button is created last, so it occupies the final cell, and it gets a generated id
    // so it cannot collide with category ids.
    clearButton = (MaterialButton) layoutInflater
        .inflate(R.layout.grid_layout_item, viewgroup, false);
    clearButton.setId(AccessibilityCompat.generateViewId());
    clearButton.setText(R.string.clear_filters_label);
    clearButton.setIconResource(R.drawable.quantum_ic_filter_list_white_24);
    clearButton.setContentDescription(getResources().getText(R.string.clear_filters_label));
    arrayList.add(clearButton);
    return arrayList;
  }

  /**
   * Selection-required is switched off while every category is unchecked, so the group can pass
   * through an empty state, and it is switched back on once the given types are checked.
   */
  public final void restoreSelection(ReadOnlyList<InspectLayer2> layerTypes) {
    toggleGroup.setSelectionRequired(false);
    Iterator iterator1 =
        layerConfigProvider.get().getCategories().iterator();
    while (iterator1.hasNext()) {
      toggleGroup.uncheck(((InspectLayer2) iterator1.next()).id);
    }
    for (InspectLayer2 layerType : layerTypes) {
      toggleGroup.check(layerType.id);
    }
    toggleGroup.setSelectionRequired(true);
  }

  /**
   * A LinkedHashSet keeps the order in which the group reports checked ids and drops duplicate
   * names. Each name comes from the tag set in createToggleButtons.
   */
  public final void saveSelection() {
    Set<String> set = new LinkedHashSet<>();
    Iterator iterator = toggleGroup.getCheckedButtonIds().iterator();
    while (iterator.hasNext()) {
      View button = toggleGroup
          .findViewById(((Integer) iterator.next()).intValue());
      set.add(button.getTag(R.id.key_tag_string).toString());
    }
    sharedPreferences.get().edit().putStringSet("com.google.android.apps.improv.key.ACTIVE_INSPECT_LAYER_TYPES", set)
        .apply();
  }

  @Override
  public final void onStart() {
    super.onStart();
    trackScreen("inspect_layer_types", "InspectLayerTypesFragment");
  }
}
