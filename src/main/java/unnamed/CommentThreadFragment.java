/*
 * Displays a comment with its replies in a reverse-ordered list and lets the user post a new
 * reply. The comment name comes from a field or, after recreation, from saved state. onViewCreated
 * loads the thread synchronously on the comment manager's executor and observes it, and
 * CommentCallback then fills the adapter. The send button starts disabled, is bound to the input
 * text, and ReplySubmitListener submits the reply. On pause the title value kept in onCreateView
 * is restored and the keyboard is hidden; view references are nulled in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.apps.improv.main.widget.DismissibleRecyclerView;
import com.google.android.apps.improv.main.widget.SwipeDismissLayout;
import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.ExecutionException;

/**
 * A fragment to display a comment and all its replies.
 */
public final class CommentThreadFragment extends BaseProjectFragment
    implements ViewPredicate, CompletionCallback {
  /**
   * Log tag, also used by CommentCallback.
   */
  public static final String TAG = CommentThreadFragment.class.getSimpleName();

  public MentionMultiAutoCompleteTextView replyInput;
  public View sendButton;
  public LinearProgressIndicator progressIndicator;
  private DismissibleRecyclerView repliesList;

  public CommentsAdapter repliesAdapter;

  /**
   * Identifies the comment to load; it survives recreation through the KEY_COMMENT_NAME entry.
   */
  public String commentName;
  public View rootView;
  /**
   * Holds what ActionBarTitleHelper.setTitle returned in onCreateView; onPause passes it back, or
   * an empty string if it is null.
   */
  private CharSequence savedDraft;

  public CommentEventViewModel replyViewModel;
  public ViewModelFactory viewModelProvider;
  public Provider2<ContactAutocompleteAdapter> suggestionAdapterProvider;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // The adapter is created once per fragment instance, so it and its items outlive view
    // recreation.
    if (repliesAdapter == null) {
      repliesAdapter = new CommentsAdapter(
          ComponentProvider.from(this),
          visualElementLogger,
          getFileInfo(),
          session.getAccountName(),
          false);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(
        R.layout.replies_panel, container, false);

    // List of the comment and its replies.
    repliesList = rootView.findViewById(R.id.replies_recycler_view);
    repliesList.dismissListener = this;
    repliesList.setHasFixedSize(false);
    repliesList.setNestedScrollingEnabled(false);
    LinearLayoutManager llm = new LinearLayoutManager(requireContext());
    // Reverse layout places the first adapter item at the bottom, next to the reply input.
    llm.setReverseLayout(true);
    repliesList.setLayoutManager(llm);
    repliesList.setAdapter(repliesAdapter);
    SwipeDismissLayout swipeDismissLayout = rootView.findViewById(R.id.replies_panel);
    swipeDismissLayout.setOnDismissListener(this);
    progressIndicator =
        (LinearProgressIndicator) rootView.findViewById(R.id.reply_progress);
    replyInput =
        (MentionMultiAutoCompleteTextView) rootView.findViewById(R.id.reply_input);
    replyInput.setAdapter(suggestionAdapterProvider.get());
    sendButton = rootView.findViewById(R.id.reply_send_button);
    // Disabled until UiUtil.bindTextToViews ties its state to the input text.
    sendButton.setEnabled(false);
    UiUtil.bindTextToViews(replyInput, sendButton);
    AccessibilityHelper.bindClickListener(
        visualElementLogger,
        sendButton,
        new ReplySubmitListener(this),
        true);

    savedDraft = ActionBarTitleHelper.setTitle(this, getString(R.string.reply_title));
    AccessibilityCompat.setOnApplyWindowInsetsListener(
        rootView, new CommentThreadBottomInsetListener(this));

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    replyViewModel =
        ViewModelUtil.get(
            CommentEventViewModel.class,
            viewModelProvider,
            getViewModelStore());
    repliesAdapter.listener = replyViewModel;
    // A name already in the field takes priority; saved state is read only when the field is
    // unset.
    if (commentName == null && savedInstanceState != null) {
      commentName = savedInstanceState.getString("KEY_COMMENT_NAME");
    }

    // Without a name nothing is loaded; only the error toast is shown.
    if (commentName == null) {
      Log.e(TAG, "Cannot load the comment and its replies. The comment name was null.");
      Toast.makeText(requireContext(), R.string.comment_thread_retrieve_error, Toast.LENGTH_LONG)
          .show();
    } else {
      CommentManager repository = replyViewModel.commentManager;
      u thread;
      // get() blocks the calling thread until the task ends; a shut-down executor or a failed task
      // leaves thread null, and nothing is observed.
      if (!repository.executor.isShutdown()) {
        try {
          thread = (u) repository.executor
              .submit(new CommentLoadTask(repository, commentName, (byte[]) null))
              .get();
        } catch (ExecutionException | InterruptedException e) {
          Log.e(repository.getClass().getSimpleName(), "Error getting a comment thread", e);
          thread = null;
        }
      } else {
        thread = null;
      }
      if (thread != null) {
        // The byte[] null argument selects CommentCallback's mode that fills the adapter with the
        // loaded thread.
        thread.observe(getViewLifecycleOwner(), new CommentCallback(this, null));
      }
    }
  }

  @Override
  public Tag getTimerEvent() {
    return TraceSections.REPLY_ON_CREATE;
  }

  @Override
  public boolean accept(View view) {
    // Only the replies list is accepted, and only it triggers flushPendingWork.
    if (view == repliesList) {
      flushPendingWork();
      return true;
    }
    return false;
  }

  @Override
  public void onComplete() {
    flushPendingWork();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted to the input's queue so the keyboard request runs after the current resume pass.
    replyInput.post(new ShowKeyboardRunnable(this));
    hideAndPostShow(repliesList);
  }

  @Override
  public void onPause() {
    ActionBarTitleHelper.setTitle(this, savedDraft == null ? "" : savedDraft);
    // The keyboard is hidden through both the input and the fragment view.
    UiUtil.hideKeyboard(replyInput);
    UiUtil.hideKeyboard(fragmentView);
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written even when null, in which case the recreated fragment shows the error toast.
    outState.putString("KEY_COMMENT_NAME", commentName);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views are released so the fragment holds no destroyed hierarchy; the adapter and view model
    // remain.
    replyInput = null;
    sendButton = null;
    repliesList = null;
    progressIndicator = null;
    rootView = null;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    MenuItem action = menu.findItem(R.id.action_go_to_sketchbook);
    // findItem returns null when the menu lacks this item, so hiding is skipped then.
    if (action != null) {
      action.setVisible(false);
    }
  }
}
