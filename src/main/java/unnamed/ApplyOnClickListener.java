/*
 * Click handler for the layer-types dialog's clear button: it resets the toggles to the catalog's
 * featured categories, then persists the result.
 */
package unnamed;

import android.view.View;

final class ApplyOnClickListener implements View.OnClickListener {
  private final InspectLayerTypesFragment fragment;

  public ApplyOnClickListener(InspectLayerTypesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    InspectLayerTypesFragment fragment = this.fragment;
    // Restoring first and saving second keeps the stored preference set equal to the checks just
    // applied.
    fragment.restoreSelection(
        (ReadOnlyList<InspectLayer2>) fragment.layerConfigProvider.get().getFeaturedCategories());
    fragment.saveSelection();
  }
}
