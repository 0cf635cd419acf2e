/*
 * Runnable posted from CommentThreadFragment.onResume that shows the keyboard for the fragment's
 * reply input when it runs.
 */
package unnamed;

final class ShowKeyboardRunnable implements Runnable {
  private final CommentThreadFragment fragment;

  ShowKeyboardRunnable(CommentThreadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    UiUtil.showKeyboard(fragment.replyInput);
  }
}
