package unnamed;

/** A view that disposes its disposables when it stops. */
public class DisposingView extends BaseView {
  private final DisposableSet disposables = new DisposableSet();

  /**
   * Disposes on every stop, before the superclass's onStop runs.
   */
  @Override
  public void onStop() {
    disposables.dispose();
    super.onStop();
  }

  public final void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }
}
