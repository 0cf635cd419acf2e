/*
 * Lists the project's collections so the user can pick one as an upload destination. loadData
 * fetches the list in the background and delivers it to FileListSubscriber on the main thread,
 * guarded by the inherited pending flag. Picking a row, or creating a collection through the name
 * dialog, stores the chosen wrapper and opens the upload dialog. A result from the upload flow is
 * handed to an UploadActivity host.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.improv.main.activity.UploadActivity;

public final class CollectionSelectionFragment extends BaseListFragment<FileWrapper> {
    public static final String TAG = CollectionSelectionFragment.class.getSimpleName();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        DeferredResult deferredResult;
        // 3002 is the request code that onAddClicked gives the name dialog, and -1 is
        // Activity.RESULT_OK.
        if (requestCode == 3002) {
            if (resultCode == -1) {
                String name = data.getStringExtra("EXTRA_NAME");
                // The one-slot array is shared by both mappers: UploadFileMapper writes the entry
                // into it, and AttachFileCreator later reads it as the version's second argument.
                EntryMessage[] holder = new EntryMessage[1];
                // The chain runs getFileList, then deleteFile on that entry, then stores a version
                // titled with the typed name. The resulting wrapper opens the upload dialog
                // through UploadResultSubscriber.
                deferredResult = this.appConfig.getFileList(getProject(), name).flatMap(new UploadFileMapper(this, holder)).flatMap(new AttachFileCreator(this, name, holder)).subscribeOn(TaskSchedulers.background());
                UploadResultSubscriber uploadResultSubscriber = new UploadResultSubscriber(this);
                deferredResult.subscribe(uploadResultSubscriber);
                addDisposable(uploadResultSubscriber);
                return;
            }
            requestCode = 3002;
        }
        // For 3003, a successful result is forwarded only when the host is an UploadActivity;
        // otherwise it is dropped.
        if (requestCode == 3003) {
            if (resultCode == -1) {
                HostActivity activity = getActivity();
                if (activity instanceof UploadActivity) {
                    ((UploadActivity) activity).uploadFiles(this.project, getFileInfo(), data.getParcelableArrayListExtra("UPLOAD_TARGETS"), true);
                    return;
                }
                return;
            }
            requestCode = 3003;
        }
        // Unhandled codes, and any result other than OK, go to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void setupToolbar() {
        ActionBarTitleHelper.setTitleAndSubtitle(this, getString(R.string.choose_collection_title), this.project.getTitle());
        ActionBarWrapper actionBarWrapper = ((HostActivity) getActivity()).getActionBarWrapper();
        if (actionBarWrapper != null) {
            actionBarWrapper.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    @Override
    public final Tag getTimerEvent() {
        return TraceSections.COLLECTION_SELECTION_ON_CREATE;
    }

    @Override
    public final void onStart() {
        super.onStart();
        publishEvent("upload_collection_selection", "CollectionSelectionFragment");
    }

    public final void openCollectionSelection(FileWrapper file) {
        // The chosen wrapper is kept on the fragment before the upload dialog opens.
        this.file = file;
        UploadDialogFragment.newInstance(this, this.arguments.getParcelableArrayList("UPLOAD_TARGETS")).show(getFragmentManager(), UploadDialogFragment.class.getSimpleName());
    }

    @Override
    protected final PagedItemsAdapter<FileWrapper> createAdapter() {
        return new UploadAdapter(this, this.project, this.appConfig);
    }

    @Override
    protected final void loadData() {
        // getAndSet makes a second call while a load runs return at once. showItems and
        // showLoadError clear the flag, and PageLoadCompleteCallback clears it if it is still set.
        if (this.pending.getAndSet(true)) {
            return;
        }
        startTimer(TraceSections.COLLECTION_SELECTION_LOADING);
        showLoading();
        // PageLoadCompleteCallback runs as the finally step and stops the timer only if pending
        // was still set at that point.
        DeferredResult deferredResult = this.appConfig.uploadChunk(getProject(), null, 1000, 90000L).subscribeOn(TaskSchedulers.background()).observeOn(ThreadSchedulers.mainThread()).doFinally(new PageLoadCompleteCallback(this));
        FileListSubscriber fileListSubscriber = new FileListSubscriber(this);
        deferredResult.subscribe(fileListSubscriber);
        addDisposable(fileListSubscriber);
    }

    @Override
    protected final void onAddClicked() {
        NameInputDialogFragment dialog = NameInputDialogFragment.newInstance(getString(R.string.new_collection_title), getResources());
        // The target request code routes the dialog's result back to onActivityResult's 3002
        // branch.
        dialog.setTargetFragment(this, 3002);
        dialog.show(getFragmentManager(), "collection_name_dialog");
    }

    @Override
    protected final View getContentView() {
        return this.recyclerView;
    }

    @Override
    protected final int getEmptyTextRes() {
        return R.string.empty_collections;
    }

    @Override
    protected final int getEmptyIconRes() {
        return R.drawable.empty_collections_illustration;
    }
}
