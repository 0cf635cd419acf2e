/*
 * RecyclerView that snaps its items with a LinearSnapHelper and keeps track of which item is
 * snapped. Snapping is deferred through CarouselTask runnables posted to the view, and postSnap
 * uses scrollPending to keep at most one delayed task queued. setAdapter registers a
 * CarouselAdapterObserver and a scroll listener and requests an initial snap for non-empty data.
 * The snapped item's adapter position survives state saving through a Bundle.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.improv.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CarouselTask;
import unnamed.CarouselScrollStateListener;
import unnamed.CarouselScrollListener;
import unnamed.CarouselAdapterObserver;
import unnamed.CarouselSelectionListener;

public class CarouselRecyclerView extends RecyclerView {

  public static final String TAG = CarouselRecyclerView.class.getSimpleName();

  /**
   * Delay in milliseconds before a queued snap task runs.
   */
  private static final long SNAP_DELAY = 32L;

  public AtomicBoolean scrollPending = new AtomicBoolean();
  public LinearSnapHelper snapHelper;
  public View snappedView;
  public CarouselSelectionListener scrollListener;

  /**
   * -1 means no carousel item layout has been chosen; snapToPosition does nothing until
   * useCarouselItemLayout sets it.
   */
  public int itemLayoutId = -1;

  /**
   * Adapter position read back from saved state, or -1 when none was saved.
   */
  public int snappedIndex;
  private RecyclerView.AdapterDataObserver adapterDataObserver;

  public CarouselRecyclerView(Context context) {
    super(context);
    init();
  }

  public CarouselRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CarouselRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private final void init() {
    // Items may draw into the padding area, and the over-scroll effect is turned off.
    setClipToPadding(false);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
    snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(this);
    setHasFixedSize(true);
    addOnScrollListener(new CarouselScrollStateListener(this));
  }

  public final View getSnappedView() {
    // Asks the snap helper which child it would snap to under the current layout manager; the
    // result can be null, for example with no children.
    return snapHelper.findSnapView(getLayoutManager());
  }

  public final void postSnap() {
    // getAndSet checks and claims the flag in one atomic step, so a second call while it is still
    // set returns without posting another task.
    if (scrollPending.getAndSet(true)) {
      return;
    }
    postDelayed(new CarouselTask(this, null), SNAP_DELAY);
  }

  public final void snapToPosition() {
    // Needs at least two attached children; with zero or one there is nothing to choose between.
    if (itemLayoutId != -1 && getChildCount() > 1) {
      post(new CarouselTask(this));
    }
  }

  @Override
  protected final void onRestoreInstanceState(Parcelable state) {
    // Assumes the state is the Bundle produced by onSaveInstanceState below.
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable("gallery.carousel.key.super_state"));
    // The key is missing when snappedView was null at save time, which yields -1.
    snappedIndex = bundle.getInt("gallery.carousel.key.snapped_index", -1);
  }

  @Override
  protected final Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("gallery.carousel.key.super_state", super.onSaveInstanceState());
    if (snappedView != null) {
      bundle.putInt("gallery.carousel.key.snapped_index", getChildAdapterPosition(snappedView));
    }
    return bundle;
  }

  @Override
  public final void setAdapter(RecyclerView.Adapter adapter) {
    RecyclerView.Adapter existingAdapter = getAdapter();
    // The previous adapter's observer is removed before a new one is registered, so the old
    // adapter no longer reports into this view.
    if (existingAdapter != null && adapterDataObserver != null) {
      existingAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
    if (adapter != null) {
      adapterDataObserver = new CarouselAdapterObserver(this);
      adapter.registerAdapterDataObserver(adapterDataObserver);
      addOnScrollListener(new CarouselScrollListener(this));
      // An empty adapter gets no initial snap; later data changes reach the
      // CarouselAdapterObserver instead.
      if (adapter.getItemCount() > 0) {
        postSnap();
      }
    }
    super.setAdapter(adapter);
  }

  public final void useCarouselItemLayout() {
    itemLayoutId = R.id.file_recently_viewed_thumbnail;
  }
}
