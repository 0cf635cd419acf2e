package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Sets the adapter while the RecyclerView is attached to a window and clears it on detach. */
final class AdapterAttachListener implements View.OnAttachStateChangeListener {

  final RecyclerView recyclerView;
  final RecyclerView.Adapter adapter;

  public AdapterAttachListener(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    // Attach sets the adapter and detach sets null, so the RecyclerView holds no adapter while
    // off-window.
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    recyclerView.setAdapter(null);
  }
}
