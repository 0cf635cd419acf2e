/*
 * Drives the inspect-info flow for the preview. The comment-source observer, kind 1, subscribes
 * once to two preference providers. The active-layer list, kind 2, starts a query on the view
 * model's executor and splits its result into two mapped streams. One stream's tiles, kind 3, are
 * converted off the main thread and set as Group annotations; the other's status, kind 4, drives
 * the progress bar and the error message. Kind 0 forwards device units to the Group layer.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer callbacks of the image preview; the constructor picks which one this instance runs.
 */
final class ImagePreviewHandler implements Callback3 {
    /**
     * Chosen by the constructor overload. The array argument only selects the overload, and every
     * caller passes null.
     */
    private final int kind;
    private final ImagePreviewFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                ImagePreviewFragment imagePreviewFragment = fragment;
                final DeviceUnits deviceUnits = (DeviceUnits) object;
                // Device-unit changes go to the Group layer, which is created if it does not
                // exist.
                imagePreviewFragment.galleryView.annotationOverlay.getOrCreateLayer(ItemKind.fromClass(Group.class)).onUpdate(deviceUnits);
                return;
            case 1:
                ImagePreviewFragment imagePreviewFragment2 = fragment;
                final AnnotationTypeSet annotationTypeSet = (AnnotationTypeSet) object;
                // Requires an inspect-info type in the set, Flags.inspectInfoEnabled and
                // UiUtil.SDK_AT_LEAST_23. A null set or any other set does nothing.
                if (annotationTypeSet != null && annotationTypeSet.contains(ItemKind.INSPECT_INFO) && Flags.inspectInfoEnabled() && UiUtil.SDK_AT_LEAST_23) {
                    // getAndSet makes the subscription happen once for each view's flags, however
                    // often the source emits.
                    if (!imagePreviewFragment2.inspectInfoRequested.getAndSet(true)) {
                        // Device units feed a kind-0 handler, and the active layer types feed a
                        // kind-2 handler, both tied to the view lifecycle.
                        ViewModelUtil.distinct(imagePreviewFragment2.annotationSubscription.get()).observe(imagePreviewFragment2.getViewLifecycleOwner(), new ImagePreviewHandler(imagePreviewFragment2));
                        ViewModelUtil.distinct(imagePreviewFragment2.inspectInfoSubscription.get()).observe(imagePreviewFragment2.getViewLifecycleOwner(), new ImagePreviewHandler(imagePreviewFragment2, (char[]) null));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ImagePreviewFragment imagePreviewFragment3 = fragment;
                imagePreviewFragment3.inspectInfos = (ImmutableList) object;
                u<List<InspectLayer>> flowable = imagePreviewFragment3.annotationsLiveData;
                if (flowable != null) {
                    // Observers from the previous request are removed before the new list is
                    // checked, so an empty list leaves no old streams running.
                    flowable.removeObservers(imagePreviewFragment3.getViewLifecycleOwner());
                }
                u<Resource2<Document>> flowable2 = imagePreviewFragment3.inspectInfoLiveData;
                if (flowable2 != null) {
                    flowable2.removeObservers(imagePreviewFragment3.getViewLifecycleOwner());
                }
                if (imagePreviewFragment3.inspectInfos.isEmpty()) {
                    return;
                }
                List arrayList = new ArrayList();
                // The kinds of all inspect layers are merged into one list, and duplicates are
                // kept.
                for (InspectLayer2 inspectLayer2 : imagePreviewFragment3.inspectInfos) {
                    arrayList.addAll(inspectLayer2.kinds);
                }
                MediaViewModel mediaViewModel = imagePreviewFragment3.viewModel;
                // Layers are stored under the file's name, the key FileRecord and the viewer use.
                String fileId = imagePreviewFragment3.getFileInfo().fileName;
                CommentEventHub linkService = mediaViewModel.factory;
                LiveData3 liveData3 = new LiveData3();
                // If the executor is shut down, the task is skipped and liveData3 gets no value
                // from it, but the observers below are still attached.
                if (!linkService.executor.isShutdown()) {
                    linkService.executor.execute(new ReplyInsertTask(linkService, fileId, arrayList, liveData3));
                }
                // Both mapped streams share one source, so a single query result updates the tiles
                // (kind 3) and the status (kind 4).
                imagePreviewFragment3.annotationsLiveData = ViewModelUtil.map(liveData3, ArrayTypeAccessor.INT_1D);
                imagePreviewFragment3.annotationsLiveData.observe(imagePreviewFragment3.getViewLifecycleOwner(), new ImagePreviewHandler(imagePreviewFragment3, (short[]) null));
                imagePreviewFragment3.inspectInfoLiveData = ViewModelUtil.map(liveData3, ArrayTypeAccessor.BOOLEAN_1D);
                imagePreviewFragment3.inspectInfoLiveData.observe(imagePreviewFragment3.getViewLifecycleOwner(), new ImagePreviewHandler(imagePreviewFragment3, (int[]) null));
                return;
            case 3:
                ImagePreviewFragment imagePreviewFragment4 = fragment;
                List list = (List) object;
                // A null tile list is skipped.
                if (list == null) {
                    return;
                }
                // TileListCallable runs on the background scheduler and its result arrives on the
                // main thread. Adding the observer to the fragment's disposables ties it to the
                // fragment.
                DeferredResult deferredResult = DeferredResult.fromCallable(new TileListCallable(imagePreviewFragment4, list)).subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.mainThread());
                InspectInfoObserver observer = new InspectInfoObserver(imagePreviewFragment4);
                deferredResult.subscribe(observer);
                imagePreviewFragment4.addDisposable(observer);
                return;
            default:
                ImagePreviewFragment imagePreviewFragment5 = fragment;
                Resource2 resource2 = (Resource2) object;
                int status = resource2.status;
                // The branch is chosen by status minus 1. Status 1 hides the progress bar and may
                // hide annotations, status 3 shows the bar, and any other status hides the bar and
                // reports an error. For status 1, nothing more happens if the document is locked
                // or the root view is gone.
                switch ((status - 1)) {
                    case 0:
                        imagePreviewFragment5.progressIndicator.setVisibility(8);
                        if (((Document) resource2.data).locked || imagePreviewFragment5.rootView == null) {
                            return;
                        }
                        // A visible fragment hides annotations now. Otherwise the hide is parked
                        // and replayed by onHiddenChanged.
                        if (imagePreviewFragment5.userVisible) {
                            imagePreviewFragment5.fileRepository.hideAnnotations();
                            return;
                        } else {
                            imagePreviewFragment5.pendingHideAnnotations.set(true);
                            return;
                        }
                    case 2:
                        imagePreviewFragment5.progressIndicator.setVisibility(0);
                        return;
                    default:
                        imagePreviewFragment5.progressIndicator.setVisibility(8);
                        Log.e(ImagePreviewFragment.TAG, "Error loading inspect info", resource2.error);
                        View view = imagePreviewFragment5.rootView;
                        // The error message is shown only while the root view exists.
                        if (view != null) {
                            MotionAnimators.make(view, R.string.error_loading_inspect_info, -1).show();
                            return;
                        }
                        return;
                }
        }
    }

    public ImagePreviewHandler(ImagePreviewFragment imagePreviewFragment) {
        this.kind = 0;
        this.fragment = imagePreviewFragment;
    }

    public ImagePreviewHandler(ImagePreviewFragment imagePreviewFragment, byte[] data) {
        this.kind = 1;
        this.fragment = imagePreviewFragment;
    }

    public ImagePreviewHandler(ImagePreviewFragment imagePreviewFragment, char[] data) {
        this.kind = 2;
        this.fragment = imagePreviewFragment;
    }

    public ImagePreviewHandler(ImagePreviewFragment imagePreviewFragment, int[] data) {
        this.kind = 4;
        this.fragment = imagePreviewFragment;
    }

    public ImagePreviewHandler(ImagePreviewFragment imagePreviewFragment, short[] data) {
        this.kind = 3;
        this.fragment = imagePreviewFragment;
    }
}
