package unnamed;

/** An activity that disposes its disposables when it pauses. */
public class DisposingActivity extends BaseActivity {
  private final DisposableSet disposables = new DisposableSet();

  public final void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  /**
   * Disposes on every pause, not only on finish, and does so before the superclass handles the
   * pause.
   */
  @Override
  protected void onPause() {
    disposables.dispose();
    super.onPause();
  }
}
