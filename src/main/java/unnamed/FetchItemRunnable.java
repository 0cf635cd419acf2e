/*
 * Runs as the confirm action of the delete-comment dialog. It starts the COMMENTS_DELETING timer,
 * then deletes a top-level comment by commentName through the CommentManager's mediaStore. The
 * result is observed with a CommentActionCallback tied to the fragment's view lifecycle.
 */
package unnamed;

final class FetchItemRunnable implements Runnable {
  
  private final CommentsFragment fragment;
  private final Comment commentItem;
  
  public FetchItemRunnable(CommentsFragment fragment, Comment commentItem) {
    this.fragment = fragment;
    this.commentItem = commentItem;
  }
  
  @Override
  public void run() {
    CommentsFragment fragment = this.fragment;
    Comment commentItem = this.commentItem;
    fragment.startTimer(TraceSections.COMMENTS_DELETING);
    CommentEventViewModel viewModel = fragment.viewModel;
    String commentName = commentItem.commentName;
    CommentManager repository = viewModel.commentManager;
    DeleteTaskFlowable unify = new DeleteTaskFlowable<>();
    repository.mediaStore.delete(commentName, unify);
    // The short[] argument selects a different CommentActionCallback overload from the byte[] one
    // used for reply deletion.
    unify.observe(fragment.getViewLifecycleOwner(),
        new CommentActionCallback(fragment, (u) unify, (short[]) null));
  }
}
