/*
 * Runs as the confirm action of the delete-reply dialog. It deletes one reply by its replyName
 * through the sync manager of the view model's CommentManager. The resulting DeleteTaskFlowable is
 * then observed by a CommentActionCallback tied to the fragment's view lifecycle.
 */
package unnamed;

final class FetchCommentRunnable implements Runnable {
  
  private final CommentsFragment fragment;
  private final CommentRecord comment;
  
  public FetchCommentRunnable(CommentsFragment fragment, CommentRecord comment) {
    this.fragment = fragment;
    this.comment = comment;
  }
  
  @Override
  public void run() {
    CommentsFragment fragment = this.fragment;
    CommentRecord comment = this.comment;
    CommentEventViewModel viewModel = fragment.viewModel;
    String replyName = comment.replyName;
    CommentManager repository = viewModel.commentManager;
    DeleteTaskFlowable unify = new DeleteTaskFlowable<>();
    repository.syncManager.delete(replyName, unify);
    unify.observe(fragment.getViewLifecycleOwner(),
        new CommentActionCallback(fragment, (u) unify, (byte[]) null));
  }
}
