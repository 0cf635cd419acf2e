/*
 * One-shot observer that applies the stored active layer types to the grid through
 * restoreSelection and then unsubscribes, so only the first value is applied.
 */
package unnamed;

final class LayerTypesObserver implements Callback3 {
  final InspectLayerTypesFragment fragment;
  final ActiveLayerTypesPreference viewModel;

  public LayerTypesObserver(InspectLayerTypesFragment fragment, ActiveLayerTypesPreference viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    fragment.restoreSelection((ReadOnlyList<InspectLayer2>) obj);
    viewModel.removeObserver(this);
  }
}
