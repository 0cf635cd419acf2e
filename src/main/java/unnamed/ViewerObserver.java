/*
 * Each mode casts the emitted value to its stream's type, then writes it into shared viewer
 * fragment state, such as pagerAdapter, selectedIndex, dataCache, pendingSource, pendingSelection
 * and viewMode, that the fragment and its listeners read.
 */
package unnamed;

import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/** Observer for the viewer fragment's data streams; the constructor overload picks which one. */
final class ViewerObserver implements Callback3 {
    /**
     * Mode 5 is handled by the final else branch.
     */
    private final int mode;
    private final FilesViewerFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i == 0) {
            FilesViewerFragment fragment = this.owner;
            Boolean bool = (Boolean) obj;
            View view = fragment.rootView;
            // getAndSet(true) runs first, so the flag is set even when there is no root view or
            // actionModeType is not 4. The hint therefore shows at most once, and the Boolean
            // value is never read.
            if (!fragment.loadingFlag.getAndSet(true) && view != null && fragment.actionModeType == 4) {
                MessageBar bar = MotionAnimators.make(view, R.string.inspect_mode_hint, 0);
                bar.setAction(R.string.learn_more, new ToggleClickListener(fragment));
                bar.show();
            }
        } else if (i == 1) {
            FilesViewerFragment fragment = this.owner;
            PagedList pagedItems = (PagedList) obj;
            fragment.pagerAdapter.setPagedList(pagedItems);
            PagedListPagerAdapter<FileRecord> pagerAdapter = fragment.pagerAdapter;
            FileRecord fileRecord = MediaViewModel.currentFile;
            // Finds the current file's position by file name in the adapter's snapshot. If it is
            // the third record, index becomes 2. Without a current file or a match, index stays
            // -1.
            int index = -1;
            if (fileRecord != null) {
                PagedList items = pagerAdapter.pagedList;
                List list;
                if (items != null) {
                    list = items.snapshot();
                } else {
                    list = ImmutableList2.of();
                }
                for (int position = 0; position < list.size(); position++) {
                    if (Objects.equals(((FileRecord) list.get(position)).fileName, fileRecord.fileName)) {
                        index = position;
                        break;
                    }
                }
            }
            fragment.selectedIndex = index;
            MediaViewModel.currentFile = fragment.pagerAdapter.getItem(index);
            fragment.viewPager.setCurrentItem(fragment.selectedIndex, false);
            // Feature highlights are scheduled only while the comments panel is closed and the
            // list has at least one page.
            if (fragment.inspectFragment == null && fragment.pagerAdapter.getCount() > 0) {
                fragment.fileEventBus.get().schedule(fragment, FeatureHighlights.SHOW_COMMENTS);
                fragment.fileEventBus.get().schedule(fragment, FeatureHighlights.SHOW_INS);
            }
        } else if (i == 2) {
            this.owner.viewMode = (DeviceUnits) obj;
        } else if (i == 3) {
            FilesViewerFragment fragment = this.owner;
            List<Flow> list = (List) obj;
            // The cache is rebuilt from nothing on each list. A null or empty list leaves it empty
            // and skips the menu refresh.
            fragment.dataCache.clear();
            if (list != null && !list.isEmpty()) {
                for (Flow flow : list) {
                    // Each flow is filed under the file name of every page, so one flow can sit
                    // under several names.
                    for (Object key : Iterables.transform(flow.flow.pages, LayerComparator.NAME_MAPPER)) {
                        ((KeyedMultimap) fragment.dataCache).put((String) key, flow);
                    }
                }
                String.valueOf(String.valueOf(fragment.dataCache)).length();
                fragment.updateMenuVisibility();
            }
        } else if (i == 4) {
            FilesViewerFragment fragment = this.owner;
            CommentEvent commentEvent = (CommentEvent) obj;
            int type = commentEvent.type;
            // Types 0 and 1 open a comment thread by sheet name, 2 resets inspect state, and 3
            // starts a new comment. Any other type is logged.
            if (type == 0 || type == 1) {
                Object data = commentEvent.data;
                if (data instanceof Sheet) {
                    String name = ((Sheet) data).name;
                    CommentManager commentManager = fragment.viewModel.localRepository;
                    boolean shutdown = commentManager.executor.isShutdown();
                    CommentThread commentThread = null;
                    if (!shutdown && name != null) {
                        try {
                            // Blocks the calling thread until the comment manager's executor loads
                            // the thread. A shut-down executor, a null name or a failure leaves
                            // commentThread null.
                            commentThread = (CommentThread) commentManager.executor.submit(new CommentLoadTask(commentManager, name)).get();
                        } catch (ExecutionException | InterruptedException e) {
                            if (e instanceof InterruptedException) {
                                // Catching InterruptedException clears the thread's interrupt
                                // flag, so it is set again here.
                                Thread.currentThread().interrupt();
                            }
                            Log.e(commentManager.getClass().getSimpleName(), "Error getting a comment thread", e);
                        }
                    }
                    CommentsFragment commentsFragment = fragment.inspectFragment;
                    // If the comments panel is open, it scrolls to the thread. Otherwise the
                    // thread is stored in pendingSource and the action click opens the panel.
                    if (commentsFragment != null) {
                        commentsFragment.setCommentThreadScroll(commentThread);
                        return;
                    }
                    fragment.pendingSource = commentThread;
                    fragment.performActionClick();
                    return;
                }
                Log.w(FilesViewerFragment.TAG, "Missing comment in the event's data");
            } else if (type == 2) {
                fragment.resetInspectState();
            } else if (type == 3) {
                Object data = commentEvent.data;
                // Null data is accepted. Any non-Sheet value is rejected before the cast.
                if (data != null && !(data instanceof Sheet)) {
                    Log.e(FilesViewerFragment.TAG, "Expected a comment creation with null data or initial comment.");
                    return;
                }
                Sheet sheet = (Sheet) data;
                ActionMode actionMode = fragment.actionMode;
                // Any open action mode is finished before the new comment flow starts.
                if (actionMode != null) {
                    actionMode.finish();
                }
                fragment.pendingSelection = sheet;
                fragment.performActionClick();
            } else {
                Log.e(FilesViewerFragment.TAG, "Unsupported comments event type: " + type);
            }
        } else {
            FilesViewerFragment fragment = this.owner;
            Boolean bool = (Boolean) obj;
            if (!fragment.removing) {
                Toast.makeText(fragment.requireContext(), R.string.viewer_changes_saved, 0).show();
            }
            // removeObservers drops every highlightTwo observer for this view owner, so this
            // branch handles one save result per registration.
            fragment.fileRepository.highlightTwo.removeObservers(fragment.getViewLifecycleOwner());
        }
    }

    public ViewerObserver(FilesViewerFragment filesViewerFragment) {
        this.mode = 0;
        this.owner = filesViewerFragment;
    }

    /**
     * The array parameters only select the mode, and their values are never read. char[] gives 2,
     * byte[] gives 1, short[] gives 3, int[] gives 4 and boolean[] gives 5.
     */
    public ViewerObserver(FilesViewerFragment filesViewerFragment, char[] cArr) {
        this.mode = 2;
        this.owner = filesViewerFragment;
    }

    public ViewerObserver(FilesViewerFragment filesViewerFragment, byte[] bArr) {
        this.mode = 1;
        this.owner = filesViewerFragment;
    }

    public ViewerObserver(FilesViewerFragment filesViewerFragment, short[] sArr) {
        this.mode = 3;
        this.owner = filesViewerFragment;
    }

    public ViewerObserver(FilesViewerFragment filesViewerFragment, int[] iArr) {
        this.mode = 4;
        this.owner = filesViewerFragment;
    }

    public ViewerObserver(FilesViewerFragment filesViewerFragment, boolean[] zArr) {
        this.mode = 5;
        this.owner = filesViewerFragment;
    }
}
