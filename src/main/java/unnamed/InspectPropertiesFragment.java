/*
 * Dialog that shows one layer's name, kind, category icon and a scrollable list of its property
 * rows. Callers fill the public fields before the view is created; onViewCreated then reads them
 * to populate the header and the LayerAdapter. The adapter's final add row leads to
 * ImageDimensionsClickListener, which reads layer, dimensions and eventSink and calls
 * showLoadError or dismiss on this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public final class InspectPropertiesFragment extends BaseDialogFragment {

  /**
   * Sections whose rows are flattened into the adapter. It must be set and non-empty before the
   * view is created, or the dialog dismisses itself.
   */
  public List<DetailSection> layers;

  public Group layer;
  public CategoryCatalog layerConfig;

  public BoundsMessage dimensions;
  public ProjectEventBus eventSink;

  private TextView nameView;
  private TextView typeView;
  private ImageView iconView;

  private LayerAdapter adapter;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.inspect_properties_dialog_fragment, container);
    nameView = view.findViewById(R.id.properties_layer_name);
    typeView = view.findViewById(R.id.properties_layer_type);
    iconView = view.findViewById(R.id.properties_icon);

    adapter = new LayerAdapter(this);
    RecyclerView recyclerView = view.findViewById(R.id.detail_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(),
        LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(
        new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);

    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // A non-empty adapter means the rows were already filled, so this case is treated like missing
    // input and the dialog closes instead of adding the rows twice.
    if (layers == null || layers.isEmpty() || adapter.getItemCount() != 0) {
      Log.w(
          getClass().getSimpleName(),
          "Dismissing fragment. OnViewCreated called before setting the layer's properties.");
      dismiss();
      return;
    }

    String title = HashUtil.decode(layer.label);
    // An empty decoded label leaves whatever text the layout already holds.
    if (!title.isEmpty()) {
      nameView.setText(title);
    }
    LayerKind layerKind = LayerKind.forNumber(layer.kind);
    // Kind numbers that LayerKind does not know are shown as UNRECOGNIZED.
    typeView.setText(HashUtil.convertCase(
        (layerKind == null ? LayerKind.UNRECOGNIZED : layerKind).name()));

    LayerKind kind = LayerKind.forNumber(layer.kind);
    if (kind == null) {
      kind = LayerKind.UNRECOGNIZED;
    }
    // First category listing this kind, else the generic category.
    Iterator iterator = layerConfig.getCategories().iterator();
    InspectLayer2 category;
    do {
      if (!iterator.hasNext()) {
        category = layerConfig.categoriesByName.get("GENERIC");
        break;
      }
      category = (InspectLayer2) iterator.next();
    } while (!category.kinds.contains(kind));
    iconView.setImageResource(category.iconRes);

    // Items are cleared before each section's rows are appended in order, then the list is
    // refreshed once.
    adapter.items.clear();
    for (DetailSection section : layers) {
      adapter.items.addAll(ImmutableList2.copyOf(section.rows));
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Called by ImageDimensionsClickListener when the image has a zero dimension or the layer does
   * not overlap it.
   */
  public final void showLoadError() {
    MotionAnimators.make(this.rootView, R.string.properties_error_text,
        0).show();
  }

  @Override
  public final void onStart() {
    super.onStart();
    trackScreen("inspect_layer_properties", "InspectPropertiesDialogFragment");
  }
}
