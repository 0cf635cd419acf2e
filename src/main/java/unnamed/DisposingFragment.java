package unnamed;

/** A fragment that disposes its disposables when it stops. */
public class DisposingFragment extends BaseDialogFragment {
  private final DisposableSet disposables = new DisposableSet();

  public final void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  /**
   * Disposes on every stop, and does so before the superclass's onStop runs.
   */
  @Override
  public final void onStop() {
    disposables.dispose();
    super.onStop();
  }
}
