package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * Receives an upload's outcome for ProjectHomeFragment. Success clears the pending photo, shows
 * the new-collection overlay and passes the uploaded file to the fragment's callbacks with an
 * argument asking to name the new collection. Failure clears with true, logs and shows a toast.
 * Completion deletes the content at the photo Uri, when there is one, before clearing.
 */
final class UploadCallback extends BaseAsyncTask {
    final ProjectHomeFragment owner;

    @Override
    public final void onComplete() {
        ProjectHomeFragment activity = this.owner;
        if (activity.photoUri != null) {
            activity.getContext().getContentResolver().delete(this.owner.photoUri, null, null);
        }
        this.owner.clearPendingPhoto(false);
    }

    @Override
    public final void onFailure(Throwable e) {
        this.owner.clearPendingPhoto(true);
        Log.e(ProjectHomeFragment.TAG, "Error uploading", e);
        Toast.makeText(this.owner.getContext(), R.string.upload_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object object) {
        EntryMessage file = (EntryMessage) object;
        this.owner.clearPendingPhoto(false);
        // Without callbacks the method stops after clearing, so no overlay is shown and no file is
        // passed on.
        if (this.owner.callbacks == null) {
            return;
        }
        Bundle arguments = new Bundle();

        // This argument asks the receiver to prompt for a name for the new collection.
        arguments.putBoolean("ARG_PROMPT_TO_NAME_NEW_COLLECTION", true);
        Context context = this.owner.getContext();
        int i = DimensionUtil.version;
        OverlayPopup popup = (OverlayPopup) DimensionUtil.load(R.transition.new_collection_overlay, context);

        this.owner.showOverlay(popup);

        ProjectHomeFragment activity = this.owner;
        SessionStateCallback sessionStateCallback = activity.callbacks;
        ProjectWrapper project = activity.project;
        FileWrapperBuilder wrapper = FileWrapper.builder();
        wrapper.setFile(file);
        // The file is wrapped with FileWrapper's builder and delivered with the fragment's project
        // and the arguments above.
        sessionStateCallback.onRestore(project, wrapper.build(), arguments, null);
    }

    public UploadCallback(ProjectHomeFragment activity) {
        this.owner = activity;
    }

}
