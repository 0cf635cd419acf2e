/*
 * Follows the drawable loads for one prototype request and reports progress and the final result
 * to resultObserver. Each success raises the shared counter and reports a loading Resource2 with
 * the new count. Completion turns the PrototypeParts state into a Prototype and reports success.
 * An error reports failure with the current count. requestId is carried unchanged into every
 * LoadResult.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicInteger;

public final class DrawableObserver extends BaseAsyncTask {

  final AtomicInteger counter;
  final int requestId;
  final x resultObserver;
  final PrototypeParts state;

  public DrawableObserver(AtomicInteger counter, int requestId, x resultObserver, PrototypeParts state) {
    this.counter = counter;
    this.requestId = requestId;
    this.resultObserver = resultObserver;
    this.state = state;
  }

  @Override
  public final void onError(Throwable throwable) {
    int currentCount = counter.get();
    LoadResult loadResult = new LoadResult(currentCount, requestId, null, throwable);
    resultObserver.g(Resource2.failure(3, throwable, loadResult));
  }

  @Override
  public final void onSuccess(Object result) {
    Drawable drawable = (Drawable)result;
    // addAndGet counts each success once even when several observers share the same counter.
    int newCount = counter.addAndGet(1);
    LoadResult intermediate = new LoadResult(newCount, requestId, null, null);
    resultObserver.g(Resource2.loading(1, intermediate));
  }

  @Override
  public final void onComplete() {
    int count = counter.get();
    int id = requestId;
    PrototypeParts state = this.state;

    // Builders left in the state by InspectRequestMapper and LayerSizeMapper are built here. When
    // no builder was started and no value exists, empty defaults are used instead of null.
    ImmutableListBuilder listBuilder = state.root;
    if (listBuilder != null) {
      state.artboards = listBuilder.build();
    } else if (state.artboards == null) {
      state.artboards = ImmutableList2.of();
    }
    MapBuilder mapBuilder = state.artboardIndex;
    if (mapBuilder != null) {
      state.imageMap = mapBuilder.build();
    } else if (state.imageMap == null) {
      state.imageMap = RegularCache.EMPTY;
    }

    // flow is the only required property; without it completion throws IllegalStateException with
    // the message "Missing required properties: flow", and no success is reported.
    String missing = "";
    Document2 flow = state.flow;
    if (flow == null) {
      missing = missing + " flow";
    }
    if (!missing.isEmpty()) {
      String msg = "Missing required properties:" + missing;
      
      throw new IllegalStateException(msg);
    }

    hzi artboards = state.artboards;
    hzo imageMap = state.imageMap;
    Document2 flow0 = state.flow;
    Prototype prototype = new Prototype(artboards, imageMap, flow0);
    PrototypeIndex prototypeIndex = new PrototypeIndex(prototype);

    LoadResult loadResult = new LoadResult(count, id, prototypeIndex, null);
    resultObserver.g(Resource2.success(3, loadResult));
  }
}
