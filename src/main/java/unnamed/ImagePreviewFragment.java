/*
 * Shows one gallery image full screen with annotation layers drawn over it. onCreateView wires up
 * the gallery view, its zoom and tap handling, and a one-shot pre-draw sizer. That sizer later
 * measures the root and calls loadHighResImage, whose target calls animateToPreview once the full
 * image arrives. Annotation show and hide requests made while the fragment is not user visible are
 * parked in the pending flags and replayed by onHiddenChanged when it reports hidden. The sheet
 * callbacks keep overlay layers, keyed by the hash of each sheet's name, in step with the item
 * lists.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.google.android.apps.improv.main.activity.MainActivity;
import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;
import com.google.android.apps.improv.main.widget.GalleryImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImagePreviewFragment extends BaseSyncFragment {
    public static final String TAG = ImagePreviewFragment.class.getSimpleName();
    /**
     * Replaced on each inspect request. ImagePreviewHandler removes their observers before
     * creating new ones.
     */
    public u<List<InspectLayer>> annotationsLiveData;
    public u<Resource2<Document>> inspectInfoLiveData;
    private ImageLoader requestManager;
    public View rootView;
    public LinearProgressIndicator progressIndicator;
    /**
     * These three flags are null until onCreateView creates them, so any handler that reads them
     * must run after the view is built.
     */
    public AtomicBoolean pendingShowAnnotations;
    /**
     * Set instead of hiding right away when the fragment is not user visible. getAndSet in
     * onHiddenChanged consumes it, so each parked request replays once.
     */
    public AtomicBoolean pendingHideAnnotations;
    /**
     * Guards the one-time subscription to the device-unit and active-layer providers, once for
     * each view creation.
     */
    public AtomicBoolean inspectInfoRequested;
    /**
     * The grid thumbnail, supplied before the view exists. onCreateView reads it to set
     * animateEntry, PreDrawSizer draws it scaled and then clears it, and onDestroyView also clears
     * it.
     */
    public Bitmap previewBitmap;
    public Provider2<ActiveLayerTypesPreference> inspectInfoSubscription;
    public Provider2<DeviceUnitsPreference> annotationSubscription;
    public GalleryImageView galleryView;
    /** Whether the preview enters animated; the layer switch and parent scroll then wait for it. */
    public boolean animateEntry;
    /**
     * The latest inspect layers from the active-layer preference, replaced by the kind-2 handler.
     * Their kinds make up the query for annotation tiles.
     */
    public ImmutableList<InspectLayer2> inspectInfos = ImmutableList2.of();
    /**
     * Registered in onCreateView and removed on its first pre-draw, so sizing and the image
     * request run once for each view.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawSizer(this);


    /**
     * The target color is grey 900 in immersive mode and black 100 otherwise. When animated, the
     * start color is the other mode's color, so the 275 ms ARGB fade always runs from the previous
     * mode's color to the new one. Without animation the target color is set at once.
     */
    private final void animateBackground(boolean isImmersive, boolean animate) {
        int startColor = R.color.quantum_black_100;
        int startTargetLocalBitmapDescriptor = true != isImmersive ? R.color.quantum_black_100 : R.color.quantum_grey900;
        if (animate) {
            if (!isImmersive) {
                startColor = R.color.quantum_grey900;
            }
            ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(ColorResources.getColor(getContext(), startColor)), Integer.valueOf(ColorResources.getColor(getContext(), startTargetLocalBitmapDescriptor))});
            ofObject.setDuration(275);
            ofObject.addUpdateListener(new BackgroundColorListener(this));
            // Posting delays the start until the root view's message queue runs, after the current
            // pass.
            rootView.post(ofObject::start);
            return;
        }
        rootView.setBackgroundColor(ColorResources.getColor(getContext(), startTargetLocalBitmapDescriptor));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Replays parked work only when the fragment becomes hidden and the view has been created.
        // Show is replayed before hide, so if both are parked the hide runs last.
        if (this.galleryView != null && hidden) {
            if (this.pendingShowAnnotations.getAndSet(false)) {
                this.fileRepository.showAnnotations();
            }
            if (this.pendingHideAnnotations.getAndSet(false)) {
                this.fileRepository.hideAnnotations();
            }
            // Logs the inspect layers that are drawn at the moment the fragment is hidden.
            MeasureDrawable inspectInfo = this.galleryView.annotationOverlay.getInspectInfo();
            if (inspectInfo != null) {
                inspectInfo.logInspectLayers();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_img_preview, container, false);
        this.rootView = inflate;
        this.galleryView = (GalleryImageView) inflate.findViewById(R.id.image_view);
        // The page given the grid's thumbnail enters with it and starts the viewer's postponed entry.
        this.animateEntry = this.previewBitmap != null;
        this.progressIndicator = (LinearProgressIndicator) this.rootView.findViewById(R.id.annotations_progress);
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            GalleryImageView galleryImageView = this.galleryView;
            // Outside immersive mode the annotations are marked visible at alpha 255. In immersive
            // mode they start hidden at alpha 0.
            int alpha = 255;
            boolean isImmersive2 = isImmersive2();
            galleryImageView.annotationsVisible = true != isImmersive2;
            AnnotationOverlay annotationOverlay = galleryImageView.annotationOverlay;
            if (isImmersive2) {
                alpha = 0;
            }
            annotationOverlay.setLayerAlpha(alpha);
            // The background is set without animation for the mode the activity is in now.
            animateBackground(mainActivity.isImmersive(), false);
        }
        EntryMessage fileInfo = getFileInfo();
        // If file info or its bounds are missing, the default bounds message supplies the width
        // and height given to the double-tap listener.
        BoundsMessage boundsMessage = fileInfo != null ? fileInfo.bounds : null;
        if (boundsMessage == null) {
            boundsMessage = BoundsMessage.DEFAULT_INSTANCE;
        }
        GalleryImageView galleryImageView2 = this.galleryView;
        DoubleTapZoomListener doubleTapZoomListener = new DoubleTapZoomListener(galleryImageView2.zoomHelper, boundsMessage.width, boundsMessage.height);
        galleryImageView2.zoomHelper.gestureDetector.setOnDoubleTapListener(doubleTapZoomListener);
        // The parent fragment must be a BaseProjectFragment; any other parent throws
        // ClassCastException here.
        this.galleryView.zoomHelper.tapListener = new TapListener((BaseProjectFragment) this.parentFragment);
        this.requestManager = ComponentProvider.with(this);
        // The flags are created after the views are wired, but before any pre-draw can fire the
        // sizer that reads pendingShowAnnotations.
        this.pendingShowAnnotations = new AtomicBoolean();
        this.pendingHideAnnotations = new AtomicBoolean();
        this.inspectInfoRequested = new AtomicBoolean();
        // Sizing waits for the first draw so the root view reports real dimensions.
        this.galleryView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        this.galleryView.addOnLayoutChangeListener(new GalleryLayoutListener(this));
        // Sheet annotations and Group annotations get separate listeners. The Group listener is
        // bound to the gallery view itself.
        this.galleryView.addAnnotationListener(new DispatchAnnotationListener(), Sheet.class);
        GalleryImageView galleryImageView3 = this.galleryView;
        galleryImageView3.addAnnotationListener(new HapticAnnotationListener(galleryImageView3), Group.class);
        applyImmersiveMode();
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnnotationOverlay annotationOverlay = this.galleryView.annotationOverlay;
        // Every emission of the comment source sets the overlay's enabled types. A
        // ViewModelUtil.distinct copy of the same source drives the kind-1 handler, which
        // subscribes to the inspect preferences. Both observers end with the view lifecycle.
        CommentEventHub.getCommentSource().observe(getViewLifecycleOwner(), annotationOverlay::setEnabledTypes);
        ViewModelUtil.distinct(CommentEventHub.getCommentSource()).observe(getViewLifecycleOwner(), new ImagePreviewHandler(this, (byte[]) null));
    }

    @Override
    public final void onItemAdded(Sheet sheet) {
    }

    @Override
    public final void onItemsChanged(List<Sheet> sheetItems, List<Sheet> events) {
        if (this.galleryView != null) {
            for (Sheet sheet : sheetItems) {
                int hashCode = sheet.name.hashCode();
                if (sheet.insets != null) {
                    GalleryImageView galleryImageView = this.galleryView;
                    Annotatable<Sheet> annotatable = galleryImageView.annotationOverlay.createAnnotation(sheet);
                    galleryImageView.annotationOverlay.updateComment(hashCode, annotatable);
                } else {
                    this.galleryView.annotationOverlay.removeLayer(hashCode);
                }
            }
            // postInvalidate schedules a redraw after all layer changes and can be called from any
            // thread.
            this.galleryView.postInvalidate();
        }
    }

    @Override
    public final void onItemsRemoved(List<Sheet> sheetItems) {
        if (this.galleryView != null) {
            List<Sheet> selectedItems = getSelectedItems();
            ArrayList annotations = new ArrayList();
            for (Sheet sheet : selectedItems) {
                annotations.add(this.galleryView.annotationOverlay.createAnnotation(sheet));
            }
            this.galleryView.setAnnotations(annotations, Sheet.class);
        }
    }

    @Override
    public final void onItemsUpdated(List<Sheet> sheetItems) {
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            // Each updated sheet is mapped through TypeAdapters.BYTE_2D to an integer layer key,
            // and the layer under that key is removed.
            for (Iterator iterator = Iterables.transform(sheetItems, TypeAdapters.BYTE_2D).iterator(); iterator.hasNext();) {
                Integer num = (Integer) iterator.next();
                galleryImageView.annotationOverlay.removeLayer(num.intValue());
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.previewBitmap = null;
        this.rootView = null;
    }

    /**
     * A timer starts only if the timer manager exists. Otherwise the error is logged and the
     * listener gets a null timer. ImageLoadOptions.TIMEOUT is set to 10000. The request loads the
     * thumbnail URL into a PreviewTarget that requests width by height; scaledWidth, scaledHeight
     * and scale are passed on to animateToPreview when the image arrives.
     */
    public final void loadHighResImage(EntryMessage fileInfo, int scaledWidth, int scaledHeight, float scale, int width, int height) {
        String.format(Locale.ENGLISH, "Requesting image from: %s (w%d, h%d)", new Object[]{fileInfo.thumbnailUrl, Integer.valueOf(width), Integer.valueOf(height)});
        TimerManager manager = this.timerManager;
        TimerMetric timerMetric = null;
        if (manager == null) {
            Log.e(TAG, "Called start timer before onCreate()");
        } else {
            timerMetric = manager.startTimer();
        }
        aks<Drawable> request = this.requestManager.asDrawable().listener(new HighResRequestListener(this, timerMetric));
        Transformation transformation = ImageLoadOptions.TIMEOUT;
        Integer num = 10000;
        aks withOptions = request.apply((BitmapImageRequest) new BitmapImageRequest().set(transformation, num));
        // A placeholder is used only when something is already displayed, which is the case after
        // PreDrawSizer has set the scaled thumbnail.
        if (this.galleryView.getDrawable() != null) {
            Drawable drawable = this.galleryView.getDrawable();
            withOptions = withOptions.apply((BitmapImageRequest) new BitmapImageRequest().placeholder(drawable));
        }
        withOptions.load(ImageUtils.toImageModel(fileInfo.thumbnailUrl)).into(new PreviewTarget(this, width, height, fileInfo, scaledWidth, scaledHeight, scale));
    }

    /**
     * First tells the activity the root view is attached. The layout update is posted on the next
     * pre-draw only if the gallery view was GONE (8).
     */
    public final void animateToPreview(int width, int scaledWidth, float scale) {
        ViewAttachListener viewAttachListener = this.activity;
        if (viewAttachListener != null) {
            viewAttachListener.onViewAttached(this.rootView);
        }
        boolean z = this.galleryView.getVisibility() == 8;
        // The view is made INVISIBLE (4) so it is measured and laid out, which lets the pre-draw
        // listener fire. An already visible view gets a listener that only removes itself.
        if (z) {
            this.galleryView.setVisibility(4);
        }
        this.galleryView.getViewTreeObserver().addOnPreDrawListener(new AnimateOnPreDrawListener(this, z, width, scaledWidth, scale));
    }

    @Override
    public final void onStart() {
        super.onStart();
        publishEvent("image_view", "ImagePreviewFragment");
    }

    @Override
    public final void onStarted() {
        // Reapplies the gallery view's current insets each time this callback runs.
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            galleryImageView.applyInsets(galleryImageView.getInsets());
        }
    }

    @Override
    public final boolean shouldHandleBack() {
        AnnotationOverlay annotationOverlay = this.galleryView.annotationOverlay;
        return !annotationOverlay.inSelectionMode && !annotationOverlay.enabledTypes.contains(ItemKind.INSPECT_INFO);
    }

    // Toggles immersive mode and fades the annotation layers out or back in.
    @Override
    public final void onBackHandled() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            AccessibilityCompat.setViewListener(this.galleryView, null);
            // fadeOut is true when the activity is not yet immersive. The background animates
            // toward the new mode, but only when the fragment is user visible.
            boolean fadeOut = !mainActivity.isImmersive();
            animateBackground(fadeOut, userVisible);
            if (fadeOut) {
                GalleryImageView galleryImageView = this.galleryView;
                AnnotationOverlay annotationOverlay = galleryImageView.annotationOverlay;
                if (!annotationOverlay.inSelectionMode) {
                    // Each visible layer's running animator is cancelled first so two fades never
                    // run at once. The fade-out starts from the layer's current alpha: a layer at
                    // alpha 128 goes from about 0.5 to 0, still over the full 500 ms. In selection
                    // mode the layers are left as they are, but annotationsVisible still changes.
                    for (int i = 0; i < annotationOverlay.visibleLayers.size(); i++) {
                        AnnotationsLayerDrawable drawable = annotationOverlay.visibleLayers.valueAt(i);
                        ValueAnimator previous = drawable.animator;
                        if (previous != null) {
                            previous.cancel();
                        }
                        ValueAnimator animator = ValueAnimator.ofFloat(drawable.alpha / 255.0f, 0.0f);
                        animator.addUpdateListener(new AlphaUpdateListener(drawable));
                        animator.addListener(new FadeOutListener(drawable));
                        animator.setDuration(500L);
                        animator.setInterpolator(new LinearInterpolator());
                        drawable.animator = animator;
                        drawable.start();
                    }
                }
                // The flag changes even when the layers are not animated.
                galleryImageView.annotationsVisible = false;
                return;
            }
            GalleryImageView galleryImageView = this.galleryView;
            AnnotationOverlay annotationOverlay = galleryImageView.annotationOverlay;
            if (!annotationOverlay.inSelectionMode) {
                for (int i = 0; i < annotationOverlay.visibleLayers.size(); i++) {
                    AnnotationsLayerDrawable drawable = annotationOverlay.visibleLayers.valueAt(i);
                    ValueAnimator previous = drawable.animator;
                    if (previous != null) {
                        previous.cancel();
                    }
                    // The fade-in always restarts from alpha 0 and runs to 1 over 500 ms, whatever
                    // the layer's alpha was.
                    drawable.alpha = 0;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.addUpdateListener(new AlphaUpdateListener(drawable, null));
                    animator.addListener(new FadeInListener(drawable));
                    animator.setDuration(500L);
                    animator.setInterpolator(new LinearInterpolator());
                    drawable.animator = animator;
                    drawable.start();
                }
            }
            galleryImageView.annotationsVisible = true;
        }
    }

    @Override
    public final void onResult(Insets insets) {
        GalleryImageView galleryImageView = this.galleryView;
        // Insets delivered here apply only once the view has been created.
        if (galleryImageView != null) {
            galleryImageView.applyInsets(insets);
        }
    }

    @Override
    public final void onRetry() {
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            galleryImageView.annotationOverlay.restoreSelection();
        }
    }

    @Override
    public final void onDismiss() {
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            // Ends the overlay's selection and sets a flag that asks the zoom helper to reset.
            galleryImageView.annotationOverlay.endSelection();
            galleryImageView.zoomHelper.needsReset = true;
        }
    }

    @Override
    public final Insets getResult() {
        GalleryImageView galleryImageView = this.galleryView;
        // Returns null before onCreateView has run.
        if (galleryImageView != null) {
            return galleryImageView.getInsets();
        }
        return null;
    }

    @Override
    public final void onFinished() {
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            // Clears the selection bounds on the overlay.
            galleryImageView.annotationOverlay.clearSelectionBounds();
        }
    }

    @Override
    public final void onError() {
        GalleryImageView galleryImageView = this.galleryView;
        if (galleryImageView != null) {
            // A failure finishes the selection the same way as a normal end.
            galleryImageView.annotationOverlay.finishSelection();
        }
    }

    @Override
    public final Tag getTimerEvent() {
        return TraceSections.IMAGE_PREVIEW_ON_CREATE;
    }
}
