/*
 * Shows a file's comments in a panel and lets the user add, edit, resolve and annotate them. A
 * ViewSwitcher flips between the comment actions bar and the editor. Annotation runs in an action
 * mode that is started on the parent fragment and handled by CommentActionModeCallback. Comments
 * load in Y through the view model. Sends go through SendCommentClickListener, and their results
 * come back through CommentActionCallback into onCommentActionDone and showCommentList. The
 * current mode (0 list, 1 editor, 2 annotation) and the edited comment are saved in r and restored
 * in X.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ViewSwitcher;

import com.google.android.apps.improv.main.widget.DismissibleRecyclerView;
import com.google.android.apps.improv.main.widget.SwipeDismissLayout;
import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CommentsFragment extends BaseProjectFragment implements View.OnClickListener, ViewPredicate, CompletionCallback {
	public static final String TAG;
	/**
	 * Set in j from whether the file is a video item; it picks the input bar layout and so whether
	 * the timestamp checkbox exists.
	 */
	public boolean annotationEnabled;
	public View rootView;
	public jmv<ContactAutocompleteAdapter> suggestionsProvider;
	public AtomicBoolean loaded;
	public DelegatingCallback presenter;
	public WeakItemTracker accountManager;
	/**
	 * True when annotation starts from the annotation button or result 1001, false when it starts
	 * from an overlay tap; onDestroyActionMode uses it to choose where to return.
	 */
	public boolean editMode;
	public View overlay;
	private ViewSwitcher viewSwitcher;
	public CommentsAdapter adapter;
	private DismissibleRecyclerView commentsList;
	private SwipeDismissLayout swipeDismissLayout;
	public MentionMultiAutoCompleteTextView commentInput;
	public View sendButton;
	public CheckBox annotationCheckBox;
	public CommentEventViewModel viewModel;
	public ViewModelFactory viewModelFactory;
	/**
	 * When non-null with a source, the next send updates this comment instead of adding one.
	 */
	public Sheet editedComment;
	/**
	 * Holds a comment submitted before the view model exists; Y sends it once the model is set up.
	 */
	private Sheet pendingComment;
	/**
	 * Kept when a scroll is asked for before the adapter or list exists, and used up by
	 * onCommentsUpdated.
	 */
	CommentThread pendingScrollTarget;
	public LinearProgressIndicator progressIndicator;

	static {
		TAG = CommentsFragment.class.getSimpleName();
	}

	private final void startEditing() {
		UiUtil.hideKeyboard(this.commentInput);
		UiUtil.resetGroup(this.rootView);
		this.swipeDismissLayout.setVisibility(8);
		// The overlay becomes invisible (4) but keeps its space, and its listener is removed so
		// taps do not start editing again.
		this.overlay.setVisibility(4);
		this.overlay.setOnClickListener(null);
		this.viewSwitcher.setVisibility(8);
		this.rootView.setClickable(false);
		this.rootView.setFocusable(false);
		this.presenter.onStarted();
		BaseProjectFragment baseProjectFragment = (BaseProjectFragment) this.parentFragment;
		baseProjectFragment.C().getTheme().applyStyle(R.style.ThemeOverlay_Gallery_CommentActionMode, true);
		baseProjectFragment.startActionMode(new ActionModeCallbackWrapper(E(), new CommentActionModeCallback(this)), 3);
	}

	// 0: comment list, 1: comment editor, 2: action mode
	private final int currentMode() {
		// Action mode takes precedence because the switcher is hidden while annotating.
		if (this.actionMode != null) {
			return 2;
		}
		return this.viewSwitcher.getCurrentView().getId() == R.id.comment_editor ? 1 : 0;
	}

	@Override
	public final void S(int requestCode, int resultCode, Intent intent) {
		// 1000 opens the editor and 1001 starts annotation with editMode set. Any other result
		// closes the comments by publishing the same type 2 event as onComplete.
		if (requestCode == 100) {
			switch (resultCode) {
				case 1000:
					showCommentEditor();
					return;
				case 1001:
					this.editMode = true;
					startEditing();
					return;
				default:
					ProjectEventBus projectEventBus = this.fileRepository;
					TypedValueBuilder newBuilder = CommentEvent.newBuilder();
					newBuilder.setType(2);
					projectEventBus.publishComment(newBuilder.build());
					return;
			}
		} else {
			super.S(requestCode, resultCode, intent);
		}
	}

	@Override
	public final View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_comments, container, false);
		this.commentsList = (DismissibleRecyclerView) this.rootView.findViewById(R.id.comments_list);
		this.commentsList.setNestedScrollingEnabled(false);
		this.commentsList.dismissListener = this;
		this.commentsList.setHasFixedSize(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(E());
		// Reverse layout puts item 0 at the bottom of the list.
		linearLayoutManager.setReverseLayout(true);
		this.commentsList.setLayoutManager(linearLayoutManager);
		this.commentsList.setAdapter(this.adapter);
		this.swipeDismissLayout = (SwipeDismissLayout) this.rootView.findViewById(R.id.comments_swipe_dismiss);
		this.swipeDismissLayout.setOnDismissListener(this);
		this.overlay = this.rootView.findViewById(R.id.comments_overlay);
		this.progressIndicator = (LinearProgressIndicator) this.rootView.findViewById(R.id.progress_indicator);
		ViewStub viewStub = (ViewStub) this.rootView.findViewById(R.id.comment_input_stub);
		// Only the annotation layout has the timestamp checkbox, so annotationCheckBox stays null
		// otherwise and updateAnnotationCheckbox returns early.
		viewStub.setLayoutResource(true != this.annotationEnabled ? R.layout.comment_input_bar : R.layout.comment_input_bar_annotation);
		viewStub.setVisibility(0);
		if (this.annotationEnabled) {
			this.annotationCheckBox = (CheckBox) this.rootView.findViewById(R.id.timestamp_checkbox);
			updateAnnotationCheckbox();
		}
		this.viewSwitcher = (ViewSwitcher) this.rootView.findViewById(R.id.comment_switcher);
		// The switcher starts hidden and is shown on a list-mode restore, in showCommentEditor or
		// showCommentList, or when comments arrive.
		this.viewSwitcher.setVisibility(8);
		this.viewSwitcher.findViewById(R.id.add_comment_button).setOnClickListener(this);
		this.viewSwitcher.findViewById(R.id.add_annotation_button).setOnClickListener(this);
		this.commentInput = (MentionMultiAutoCompleteTextView) this.viewSwitcher.findViewById(R.id.comment_input);
		this.commentInput.setAdapter(this.suggestionsProvider.a());
		this.sendButton = this.viewSwitcher.findViewById(R.id.send_button);
		// Starts disabled; onCommentActionDone enables it later only when the input holds text.
		this.sendButton.setEnabled(false);
		UiUtil.bindTextToViews(this.commentInput, this.sendButton);
		AccessibilityHelper.bindClickListener(this.visualElementLogger, this.sendButton, new SendCommentClickListener(this), true);
		if (savedInstanceState != null) {
			this.editedComment = ProtoTransport.getProto(savedInstanceState, "com.google.android.apps.improv.key.KEY_EDITED_COMMENT", Sheet.DEFAULT_INSTANCE);
			// Reads the value saved by r: 1 reopens the editor, 2 restarts annotation, and 0 or a
			// missing key shows the actions bar. The views that showCommentEditor checks were set
			// just above, so its guard passes.
			switch (savedInstanceState.getInt("com.google.android.apps.improv.key.COMMENT_ANNOTATION_EDIT_MODE", 0)) {
				case 1:
					showCommentEditor();
					break;
				case 2:
					startEditing();
					break;
				default:
					this.viewSwitcher.setVisibility(0);
					break;
			}
		}
		jj.J(this.rootView, new BottomInsetListener(this));
		return this.rootView;
	}

	@Override
	public final void Y(View view, Bundle savedInstanceState) {
		super.Y(view, savedInstanceState);
		// The view model does not exist yet in j, where the adapter is built, so the adapter gets
		// it as its listener here.
		this.viewModel = ViewModelUtil.getViewModel(CommentEventViewModel.class, this.viewModelFactory, cb());
		this.adapter.listener = this.viewModel;
		this.loaded = new AtomicBoolean();
		CommentEventViewModel commentEventViewModel = this.viewModel;
		String str = getFileInfo().name;
		CommentManager commentManager = commentEventViewModel.commentManager;
		u loadComments = commentManager.loadComments(str);
		// The same load result is observed twice through two transforms, and the view model's
		// events are observed as well.
		ViewModelUtil.transform(loadComments, ArrayTypeAccessor.BYTE_1D).c(u(), new CommentEventObserver(this, (byte[]) null));
		ViewModelUtil.transform(loadComments, ArrayTypeAccessor.IDENTITY).c(u(), new CommentEventObserver(this));
		this.viewModel.events.c(u(), new CommentEventObserver(this, (char[]) null));
		Sheet sheet = this.pendingComment;
		// Sends a comment that submitComment queued before the view model existed.
		if (sheet != null) {
			submitComment(sheet);
		}
	}

	public final void showCommentEditor() {
		// Guards against calls after t cleared the views or while the fragment is being removed.
		if (this.commentsList == null || this.commentInput == null || this.removing) {
			return;
		}
		// A ViewSwitcher holds two views and showNext toggles between them, so calling it while
		// the editor is already shown would flip back to the actions bar.
		if (this.viewSwitcher.getCurrentView().getId() != R.id.comment_editor) {
			this.viewSwitcher.showNext();
		}
		this.viewSwitcher.setVisibility(0);
		this.commentsList.setVisibility(8);
		this.swipeDismissLayout.setEnabled(false);
		this.overlay.setVisibility(0);
		// Overlay taps now reach onClick, which starts annotation with editMode false.
		this.overlay.setOnClickListener(this);
		if (this.annotationEnabled) {
			updateAnnotationCheckbox();
		}
		CommentEditorRunnable commentEditorRunnable = new CommentEditorRunnable(this);
		MentionMultiAutoCompleteTextView mentionMultiAutoCompleteTextView = this.commentInput;
		// The focus and keyboard are applied through a kind 0 runnable posted 32 ms later, not
		// right away.
		mentionMultiAutoCompleteTextView.postDelayed(commentEditorRunnable, 32L);
	}

	public final void showCommentList() {
		// There is no null guard here, so this must only run while the view exists.
		if (this.viewSwitcher.getCurrentView().getId() != R.id.comment_actions) {
			this.viewSwitcher.showPrevious();
		}
		this.viewSwitcher.setVisibility(0);
		UiUtil.resetGroup(this.rootView);
		UiUtil.hideKeyboard(this.commentInput);
		this.swipeDismissLayout.setVisibility(0);
		this.swipeDismissLayout.setEnabled(true);
		this.commentsList.setVisibility(0);
		this.overlay.setVisibility(0);
		this.overlay.setOnClickListener(null);
	}

	/**
	 * Returns early when a thread fragment is already attached under its tag, so repeated calls do
	 * not stack threads; synchronized keeps two calls from both passing that check.
	 */
	public final synchronized void showReplyFragment(String commentName) {
		FragmentManager2 fragmentManager = K();
		CommentThreadFragment commentThreadFragment = (CommentThreadFragment) fragmentManager.v(CommentThreadFragment.class.getSimpleName());
		if (commentThreadFragment != null) {
			return;
		}
		ProjectWrapper projectWrapper = this.project;
		FileWrapper fileWrapper = this.file;
		CommentThreadFragment commentThreadFragment2 = new CommentThreadFragment();
		commentThreadFragment2.project = projectWrapper;
		commentThreadFragment2.file = fileWrapper;
		// Throws NullPointerException here for a null name.
		commentName.getClass();
		commentThreadFragment2.commentName = commentName;
		HostActivity activity = E();
		int i = DimensionUtil.DEFAULT;
		commentThreadFragment2.aj(DimensionUtil.resolve(R.transition.inspect_panel_enter, activity));
		fd transaction = fragmentManager.c();
		transaction.n(R.id.comment_thread_container, commentThreadFragment2, CommentThreadFragment.class.getSimpleName());
		transaction.p(null);
		transaction.h();
	}

	public final void onCommentActionDone(u<?> liveData, Tag tag) {
		// After a successful add the input was just cleared, so the length is 0 and send stays
		// off. After a failed add the typed text remains, so send is enabled again.
		this.sendButton.setEnabled(this.commentInput.length() > 0);
		this.commentInput.setEnabled(true);
		this.progressIndicator.setVisibility(8);
		// Stops the timer that SendCommentClickListener started with the same tag.
		stopTimer(tag);
		liveData.f(u());
	}

	final void setCommentResolved(Comment comment, boolean z) {
		u submitComment;
		// true submits action type 4 and false submits type 5, both with null content; the
		// returned task goes to the callback as well.
		if (z) {
			CommentEventViewModel commentEventViewModel = this.viewModel;
			String str = comment.fileName;
			String str2 = comment.commentName;
			CommentManager commentManager = commentEventViewModel.commentManager;
			submitComment = commentManager.submitComment(str, str2, null, 4);
		} else {
			CommentEventViewModel commentEventViewModel2 = this.viewModel;
			String str3 = comment.fileName;
			String str4 = comment.commentName;
			CommentManager commentManager2 = commentEventViewModel2.commentManager;
			submitComment = commentManager2.submitComment(str3, str4, null, 5);
		}
		submitComment.c(u(), new CommentResolutionCallback(this, z, submitComment));
	}

	public final void onCommentsUpdated() {
		this.loaded.set(true);
		CommentsAdapter commentsAdapter = this.adapter;
		CommentThread commentThread = this.pendingScrollTarget;
		// Selects the pending thread if it is in the new data, or passes -1 when there is no
		// target.
		commentsAdapter.setSelectedPosition(commentThread != null ? commentsAdapter.indexOfItem(commentThread) : -1);
		this.pendingScrollTarget = null;
		// Outside list mode the editor or annotation is on screen, so scrolling and empty-list
		// handling are skipped.
		if (currentMode() != 0) {
			updateListVisibility();
			return;
		}
		int i = this.adapter.selectedPosition;
		if (i >= 0) {
			this.commentsList.scrollToPosition(i);
		}
		updateListVisibility();
		// With zero comments the actions bar is hidden and the kind 1 runnable is posted to offer
		// the action choice dialog.
		if (this.adapter.getItemCount() == 0) {
			this.viewSwitcher.setVisibility(8);
			this.overlay.post(new CommentEditorRunnable(this, null));
			return;
		}
		this.viewSwitcher.setVisibility(0);
	}

	public final void updateAnnotationCheckbox() {
		if (this.annotationCheckBox == null) {
			return;
		}
		this.annotationCheckBox.setText(H().getString(R.string.annotation_timestamp_label, TimeFormatter.formatElapsedTime(this.accountManager.getTimestamp())));
		Insets result = this.presenter.getResult();
		// A presenter result forces the box to be checked and locks it; without one the user's
		// earlier choice stays. For example, unchecked plus a result becomes checked and disabled.
		this.annotationCheckBox.setEnabled(result == null);
		CheckBox checkBox = this.annotationCheckBox;
		checkBox.setChecked(checkBox.isChecked() || result != null);
	}

	public final void updateListVisibility() {
		// Skips when the view is destroyed or the list is gone (8), as it is while the editor
		// shows.
		if (this.rootView != null && this.commentsList.getVisibility() != 8) {
			DismissibleRecyclerView dismissibleRecyclerView = this.commentsList;
			hideAndPostShow(dismissibleRecyclerView);
		}
	}

	@Override
	public final void ab() {
		super.ab();
		publishEvent("comments_list", "CommentsFragment");
	}

	@Override
	public final void ac() {
		UiUtil.hideKeyboard(this.rootView);
		super.ac();
	}

	@Override
	public final boolean accept(View view) {
		// Only a dismiss of the comments list closes the comments; other views return false.
		if (view != this.commentsList) {
			return false;
		}
		onComplete();
		return true;
	}

	@Override
	public final void onComplete() {
		ProjectEventBus projectEventBus = this.fileRepository;
		TypedValueBuilder newBuilder = CommentEvent.newBuilder();
		newBuilder.setType(2);
		projectEventBus.publishComment(newBuilder.build());
	}

	@Override
	public final void j(Bundle savedInstanceState) {
		super.j(savedInstanceState);
		// Created only when none exists, so a repeated call keeps the existing adapter.
		if (this.adapter == null) {
			VisualElementLogger dataProvider = this.visualElementLogger;
			ImageLoader lookup = ComponentProvider.get(this);
			this.adapter = new CommentsAdapter(lookup, dataProvider, getFileInfo(), session.getAccountName(), true);
		}
		this.annotationEnabled = MediaMimeFilter.isVideoItem(getFileInfo());
	}

	public final void setCommentThreadScroll(CommentThread commentThread) {
		if (commentThread == null) {
			return;
		}
		CommentsAdapter commentsAdapter = this.adapter;
		// Before the views exist the target is stored for onCommentsUpdated. After that, a thread
		// not found in the list (index below 0) is dropped, not stored.
		if (commentsAdapter != null && this.commentsList != null) {
			int c = commentsAdapter.indexOfItem(commentThread);
			if (c >= 0) {
				this.adapter.setSelectedPosition(c);
				this.commentsList.scrollToPosition(c);
				return;
			}
			return;
		}
		this.pendingScrollTarget = commentThread;
	}

	public final void submitComment(Sheet sheet) {
		CommentEventViewModel commentEventViewModel = this.viewModel;
		if (commentEventViewModel == null) {
			// Only the latest queued comment is kept.
			this.pendingComment = sheet;
			return;
		}
		this.pendingComment = null;
		commentEventViewModel.postEvent(new Comment(sheet, getFileInfo().name, System.currentTimeMillis()), null);
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.add_comment_button) {
			showCommentEditor();
		} else if (id == R.id.add_annotation_button || id == R.id.comments_overlay) {
			// The annotation button sets editMode and an overlay tap clears it, which changes
			// where onDestroyActionMode returns.
			this.editMode = id == R.id.add_annotation_button;
			startEditing();
		}
	}

	@Override
	public final void p(Bundle savedInstanceState) {
		super.p(savedInstanceState);
		if (savedInstanceState != null) {
			updateListVisibility();
		}
		// A dialog restored from saved state gets request code 100 again, so its result still
		// reaches S.
		ActivityFragment dialog = K().v(ActionChoiceDialog.class.getSimpleName());
		if (dialog != null) {
			dialog.A(this, 100);
		}
	}

	@Override
	public final void r(Bundle outState) {
		super.r(outState);
		outState.putInt("com.google.android.apps.improv.key.COMMENT_ANNOTATION_EDIT_MODE", currentMode());
		ProtoTransport.putProto(outState, "com.google.android.apps.improv.key.KEY_EDITED_COMMENT", this.editedComment);
	}

	@Override
	public final void t() {
		// Cleared first so currentMode no longer reports annotation once the view is gone.
		this.actionMode = null;
		super.t();
		if (this.commentInput != null) {
			UiUtil.hideKeyboard(this.commentInput);
		}
		// With these nulled, showCommentEditor and updateListVisibility return early.
		this.commentsList = null;
		this.rootView = null;
	}

	@Override
	public final Tag getTimerEvent() {
		return TraceSections.COMMENTS_ON_CREATE;
	}
}
