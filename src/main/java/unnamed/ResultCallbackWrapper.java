/*
 * Adapts image-loader callbacks to the downstream kmf. A failure is passed to downstream.b with
 * the error; a ready resource goes to downstream.a, followed by downstream.c. Both callbacks
 * return true.
 */
package unnamed;

final class ResultCallbackWrapper<T> implements ImageLoadCallback<T> {

  private final kmf<? super T> downstream;

  @Override
  public final boolean onLoadFailed(ImageLoadError error) {
    downstream.b(error);
    return true;
  }

  @Override
  public final boolean onResourceReady(T object, int index) {
    downstream.a(object);
    downstream.c();
    return true;
  }

  public ResultCallbackWrapper(kmf<? super T> downstream) {
    this.downstream = downstream;
  }
}
