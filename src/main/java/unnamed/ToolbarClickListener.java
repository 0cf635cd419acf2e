/*
 * Handles four click actions on the collection fragment, chosen by constructor overload: none
 * stops uploads, byte[] opens the prototype screen, char[] retries failed uploads, and short[]
 * opens the iteration picker. Each reads the fragment's state at click time.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

final class ToolbarClickListener implements View.OnClickListener {
    private final int kind;
    
    private final CollectionHomeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CollectionHomeFragment fragment = this.fragment;
                GalleryUploadService uploadService = fragment.uploadService;
                // Does nothing until the upload service is bound; UploadServiceConnection sets and
                // clears this field.
                if (uploadService != null) {
                    uploadService.stopUploads(fragment.file.getKey());
                    fragment.uploadProgress.hide();
                }
                break;
            case 1:
                CollectionHomeFragment fragment2 = this.fragment;
                // Ignored during selection mode; the transaction joins the back stack so Back
                // returns to this fragment.
                if (!fragment2.isActionModeStarted()) {
                    FragmentTransaction transaction = fragment2.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, PrototypeFragment.newInstance(fragment2.project, fragment2.file, null, null), PrototypeFragment.class.getSimpleName());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                break;
            case 2:
                CollectionHomeFragment fragment3 = this.fragment;
                GalleryUploadService uploadService2 = fragment3.uploadService;
                if (uploadService2 != null) {
                    // Retry needs both a bound service and a non-null failed-request list; the
                    // restart itself goes through the presenter rather than the bound service.
                    if (fragment3.failedUploadRequests != null) {
                        fragment3.presenterProvider.get().startUploadService(fragment3.failedUploadRequests);
                        break;
                    }
                }
                break;
            default:
                CollectionHomeFragment fragment4 = this.fragment;
                // Ignored while selection mode is running.
                if (fragment4.actionMode != null) {
                    return;
                }
                EntryMessage fileInfo = fragment4.getFileInfo();
                MessageBuilder builder = EntryMessage.DEFAULT_INSTANCE.createBuilder();
                String str = fileInfo.parentName;
                // A builder that already produced a message copies its instance first, so that
                // message is not changed by the edits below.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EntryMessage entryMessage = (EntryMessage) builder.instance;
                // Throws NullPointerException if parentName is null, rather than storing null in the
                // entry.
                str.getClass();
                entryMessage.name = str;
                entryMessage.isCollection = true;
                // The entry is built from the current file's parent name and marked as a
                // collection with kind 4.
                entryMessage.kind = 4;
                EntryMessage collection = (EntryMessage) builder.build();
                IterationSelectionDialog iterationSelectionDialog = new IterationSelectionDialog();
                Bundle bundle = new Bundle();
                collection.getClass();
                // Both protos travel in the arguments bundle under their keys; the getClass calls
                // throw on null before anything is written.
                ProtoTransport.putProto(bundle, "com.google.android.apps.improv.key.COLLECTION", collection);
                fileInfo.getClass();
                ProtoTransport.putProto(bundle, "com.google.android.apps.improv.key.CURRENT_ITERATION", fileInfo);
                iterationSelectionDialog.setArguments(bundle);
                // The dialog's result comes back to this fragment through the target-fragment link
                // with request code 4002.
                iterationSelectionDialog.setTargetFragment(fragment4, 4002);
                iterationSelectionDialog.show(fragment4.getParentFragmentManager(), IterationSelectionDialog.class.getSimpleName());
                break;
        }
    }

    public ToolbarClickListener(CollectionHomeFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public ToolbarClickListener(CollectionHomeFragment fragment, byte[] bArr) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public ToolbarClickListener(CollectionHomeFragment fragment, char[] cArr) {
        this.kind = 2;
        this.fragment = fragment;
    }

    public ToolbarClickListener(CollectionHomeFragment fragment, short[] sArr) {
        this.kind = 3;
        this.fragment = fragment;
    }
}
