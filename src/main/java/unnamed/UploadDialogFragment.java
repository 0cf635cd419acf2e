/*
 * Copies the chosen URIs into local files while showing progress, then hands the copies back.
 * newInstance stores the targets and aims the result at the source fragment with request 3003.
 * onCreateView sizes the progress bar. onStart maps each URI through UriPrefetchFunction into a
 * directory under external files, and UriSaveSubscriber advances the bar and collects the results.
 * finishWithUris then calls the target's onActivityResult with -1 and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.improv.main.activity.UploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UploadDialogFragment extends DisposingFragment {

    public static final String TAG = UploadDialogFragment.class.getSimpleName();
    public final Object progressLock = new Object();
    public ProgressBar progressBar;
    private List<Uri> uploadTargets;

    public static UploadDialogFragment newInstance(ActivityFragment source, ArrayList<Uri> uploadTargets) {
        UploadDialogFragment dialogFragment = new UploadDialogFragment();
        Bundle bundle = new Bundle();
        // getClass() makes a null list fail here with a NullPointerException.
        uploadTargets.getClass();
        bundle.putParcelableArrayList("UPLOAD_TARGETS", uploadTargets);
        dialogFragment.setArguments(bundle);
        dialogFragment.setTargetFragment(source, 3003);
        return dialogFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.dialog_upload_progress, container, false);
        inflate.setSaveEnabled(false);
        ((TextView) inflate.findViewById(R.id.title_text)).setText(getString(R.string.uploading_title));
        Bundle bundle = this.arguments;
        // Without arguments the list is empty, which gives a bar with a maximum of 0.
        List<Uri> list = bundle != null ? bundle.getParcelableArrayList("UPLOAD_TARGETS") : Collections.emptyList();
        uploadTargets = list;
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar_upload);
        this.progressBar = progressBar;
        progressBar.setMax(uploadTargets.size());
        ProgressBar progressBar2 = this.progressBar;
        // Above 15 targets the bar is indeterminate, so 16 files show no count. With 15 or fewer,
        // the bar counts one step per file.
        progressBar2.setIndeterminate(uploadTargets.size() > 15);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        File cacheDir = new File(requireContext().getExternalFilesDir(null), UploadActivity.getSectionName());
        // The directory is created if absent and is named by UploadActivity.getSectionName().
        cacheDir.mkdirs();
        List<Uri> uploadTargets = this.uploadTargets;
        DeferredResult fromArray = DeferredResult.fromArray(uploadTargets.toArray(new Uri[uploadTargets.size()]));
        UriPrefetchFunction prefetchFunction = new UriPrefetchFunction(this, cacheDir);
        // Each target is mapped to its local copy.
        ArgumentChecks.requirePositive(2, "prefetch");
        DeferredResult prefetched;
        // A ScalarSource is mapped directly, or becomes empty when its value is null. Any other
        // source goes through ConcatMappedResult.
        if (fromArray instanceof ScalarSource) {
            Object value = ((ScalarSource) fromArray).call();
            prefetched = value == null ? DeferredResult.empty() : ScalarMapping.map(value, prefetchFunction);
        } else {
            prefetched = new ConcatMappedResult<>(fromArray, prefetchFunction, 3);
            ResultHooks.onCreated();
        }
        // Results are buffered by the target count and delivered on the main thread to
        // UriSaveSubscriber. The subscriber is kept with addDisposable.
        DeferredResult results = prefetched.buffer(this.uploadTargets.size(), false)
                .subscribeOn(Schedulers.b())
                .observeOn(ThreadSchedulers.mainThread());
        UriSaveSubscriber subscriber = new UriSaveSubscriber(this);
        results.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public final void finishWithUris(ArrayList<Uri> uris) {
        ActivityFragment targetFragment = getTargetFragment();
        // Without a target no result is sent, but the dialog is dismissed either way.
        if (targetFragment != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("UPLOAD_TARGETS", uris);
            targetFragment.onActivityResult(requestCode, -1, intent);
        }
        dismiss();
    }

    @Override
    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setStyle(1, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches leave the dialog open; finishWithUris dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
