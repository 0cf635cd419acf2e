/*
 * Shows two versions of an image file overlaid, with a seek bar whose progress sets the view's
 * diff fraction. newInstance sets the project, file and two FileRecords. After recreation,
 * onViewCreated restores the records by file name, then loads both thumbnails as bitmaps into
 * FirstImageTarget and SecondImageTarget. Once both bitmaps are set, computeDiff runs BitmapDiffer
 * and ImageDiffCallback passes the result to showDiff. showDiff caches it and layers the first
 * bitmap under the second masked by the diff's alpha. The menu can swap the two versions or toggle
 * a teal backdrop; that flag is saved along with the file names.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.apps.improv.imagediff.DiffImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ImageDiffFragment extends BaseProjectFragment {
    public static final String TAG = ImageDiffFragment.class.getSimpleName();

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView and onViewCreated.
     */
    private static final String HAS_BACKGROUND_COLOR_KEY = "com.google.android.apps.improv.key.diff.HAS_BACKGROUND_COLOR";
    private static final String FIRST_FILE_NAME_KEY = "com.google.android.apps.improv.key.diff.FIRST_FILE_NAME";
    private static final String SECOND_FILE_NAME_KEY = "com.google.android.apps.improv.key.diff.SECOND_FILE_NAME";

    public ViewModelFactory viewModelFactory;
    private MediaViewModel viewModel;

    /**
     * Whether backgroundView is filled with teal_500_bg. It is restored from saved state and
     * toggled from the menu.
     */
    private boolean hasBackgroundColor;
    @Override
    public final void onStart() {
        super.onStart();
        AccessibilityCompat.requestApplyInsets(rootView);
        publishEvent("diff_files", "ImageDiffFragment");
    }
    private TextView firstSizeText;
    private TextView secondSizeText;
    private TextView firstNameText;
    private TextView secondNameText;
    private LinearProgressIndicator progressIndicator;
    private View backgroundView;
    public DiffImageView diffImageView;
    private SeekBar seekBar;
    private View rootView;

    /**
     * The two versions being compared, in display order. A swap from the menu exchanges them
     * together with their bitmaps.
     */
    private FileRecord firstFile;
    private FileRecord secondFile;

    /**
     * Set by FirstImageTarget and SecondImageTarget; the diff is started only once both are
     * non-null.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    /**
     * Result of the last diff, stored by showDiff. computeDiff reuses it without running again,
     * including after a swap, when the layers are rebuilt from it with the exchanged bitmaps.
     */
    private DiffResult diffResult;

    /**
     * The records are set as plain fields, not as arguments. After recreation they are therefore
     * null, and onViewCreated looks them up by the saved file names.
     */
    public static ImageDiffFragment newInstance(ProjectWrapper projectWrapper, FileWrapper artifactFileWrapper, FileRecord record1, FileRecord record2) {
        ImageDiffFragment fragment = new ImageDiffFragment();
        fragment.project = projectWrapper;
        fragment.file = artifactFileWrapper;
        fragment.firstFile = record1;
        fragment.secondFile = record2;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_diff, container, false);
        firstSizeText = (TextView) rootView.findViewById(R.id.size_id_txt_first);
        secondSizeText = (TextView) rootView.findViewById(R.id.size_id_txt_second);
        firstNameText = (TextView) rootView.findViewById(R.id.name_txt_first);
        secondNameText = (TextView) rootView.findViewById(R.id.name_txt_second);
        progressIndicator = (LinearProgressIndicator) rootView.findViewById(R.id.load_progress);
        backgroundView = rootView.findViewById(R.id.diffBackgroundView);
        diffImageView = (DiffImageView) rootView.findViewById(R.id.diffImageView);
        diffImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        seekBar = (SeekBar) rootView.findViewById(R.id.diffSeekBar);
        seekBar.setOnSeekBarChangeListener(new DiffSeekBarListener(this));
        // With no saved state the backdrop starts off. backgroundView must already be found above,
        // because setHasBackgroundColor colors it at once.
        setHasBackgroundColor(savedInstanceState != null && savedInstanceState.getBoolean(HAS_BACKGROUND_COLOR_KEY));
        setToolbar((Toolbar) rootView.findViewById(R.id.tool_bar));
        ActionBarTitleHelper.setTitle(this, getString(R.string.diff_fragment_title));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        viewModel = ViewModelUtil.getViewModel(MediaViewModel.class, viewModelFactory, getViewModelStore());
        // Only fills the records when recreation left them null, using the names stored in
        // onSaveInstanceState. If getFile returns null for either name, the check below shows the
        // failure snackbar instead of loading.
        if (savedInstanceState != null && (firstFile == null || secondFile == null)) {
            firstFile = viewModel.getFile(savedInstanceState.getString(FIRST_FILE_NAME_KEY));
            secondFile = viewModel.getFile(savedInstanceState.getString(SECOND_FILE_NAME_KEY));
        }

        if (firstFile != null && secondFile != null) {
            updateLabels();
            // The progress bar stays visible until showDiff or showLoadError hides it.
            progressIndicator.setVisibility(View.VISIBLE);

            // The screen's pixel width and height are given to sizeOptions for both bitmap loads.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int windowWidth = displayMetrics.widthPixels;
            int windowHeight = displayMetrics.heightPixels;
            ImageLoader imageLoader = ComponentProvider.with(this);
            imageLoader.applyOptions(BitmapImageRequest.sizeOptions(windowWidth, windowHeight));
            // The shared fit options are built on first use and reused afterwards.
            if (BitmapImageRequest.fitOptions == null) {
                BitmapImageRequest.fitOptions = new BitmapImageRequest().G();
            }
            imageLoader.applyOptions(BitmapImageRequest.fitOptions);
            // One builder serves both loads, each with its own target. The two can complete in
            // either order, and the target that finds the other bitmap already set runs
            // computeDiff.
            aks<Bitmap> requestBuilder = imageLoader.asBitmap();
            requestBuilder
                .e(ImageUtils.toImageModel(firstFile.getThumbnailUrl()))
                .m(new FirstImageTarget(this));
            requestBuilder
                .e(ImageUtils.toImageModel(secondFile.getThumbnailUrl()))
                .m(new SecondImageTarget(this));
        } else {
            showSnackbar(R.string.image_diff_load_failed, 0);
            Log.e(TAG, "Error comparing files. One or both of the files were null.");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_diff_fragment, menu);

        // The toggle lives in an action view. Its checked state starts from hasBackgroundColor so
        // it matches a restored backdrop; without an action view no listener is attached.
        View backgroundButtonActionView = menu.findItem(R.id.menu_background_toggle).getActionView();
        if (backgroundButtonActionView != null) {
            TooltipCompat.setTooltipText(backgroundButtonActionView, getString(R.string.toggle_teal_background_button_description));
            CheckedTextView checkedView = (CheckedTextView) backgroundButtonActionView.findViewById(R.id.teal_background_checked_text_view);
            checkedView.setChecked(hasBackgroundColor);
            backgroundButtonActionView.setOnClickListener(new ToggleBackgroundListener(this, checkedView));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_swap_files is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.menu_swap_files) {
            return super.onOptionsItemSelected(item);
        }
        
        // A swap before both records and both bitmaps exist is ignored, but the item is still
        // reported as handled.
        if (firstFile == null || secondFile == null || firstBitmap == null || secondBitmap == null) {
            return true;
        }
        // Records and bitmaps are exchanged together so the labels and image layers stay paired.
        FileRecord tmpFilePointer = firstFile;
        Bitmap tmpBitmapPointer = firstBitmap;
        firstFile = secondFile;
        secondFile = tmpFilePointer;
        firstBitmap = secondBitmap;
        secondBitmap = tmpBitmapPointer;
        updateLabels();
        // No animation on a swap. With a cached diffResult, showDiff rebuilds the layers at once
        // instead of recomputing.
        computeDiff(false);
        return true;
    }

    public final void setHasBackgroundColor(boolean newValue) {
        hasBackgroundColor = newValue;
        // A color of 0 is fully transparent, which clears the backdrop.
        backgroundView.setBackgroundColor(newValue ? ResourceUtils2.getColor(getContext(), R.color.teal_500_bg) : 0);
    }

    private void updateLabels() {
        VersionEntity firstFileEntry = viewModel.getEntry(firstFile.versionName);
        VersionEntity secondFileEntry = viewModel.getEntry(secondFile.versionName);
        // A version with no entry in the view model is labelled 1.
        String firstVersionLabel = String.valueOf(firstFileEntry != null ? firstFileEntry.versionNumber : 1);
        String secondVersionLabel = String.valueOf(secondFileEntry != null ? secondFileEntry.versionNumber : 1);
        UiUtil.resetGroup((View) firstSizeText.getParent());
        firstSizeText.setText(firstVersionLabel);
        secondSizeText.setText(secondVersionLabel);
        firstNameText.setText(firstFile.displayName);
        secondNameText.setText(secondFile.displayName);
    }

    @Override
    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the swap and background items never
        // appear.
        setHasOptionsMenu(true);
    }

    final void computeDiff(boolean animate) {
        // A cached result is shown without recomputing. Otherwise the diff runs on a background
        // scheduler and its callback is registered with addDisposable.
        if (diffResult != null) {
            showDiff(diffResult, animate);

        } else {
            // The token goes to ImageDiffCallback, which ends this timing whichever way the
            // computation finishes.
            TimerMetric token = timerManager.start();
            DeferredResult deferredDiff = DeferredResult.create(new BitmapDiffer(firstBitmap, secondBitmap), ThreadPolicy.MISSING).subscribeOn(kto.b()).observeOn(MainThreadScheduler.get());
            ImageDiffCallback callback = new ImageDiffCallback(this, token, animate);
            deferredDiff.subscribe(callback);
            addDisposable(callback);
        }
    }

    /**
     * Any diff already shown stays in place; only the progress bar and a snackbar change.
     */
    public final void showLoadError() {
        progressIndicator.setVisibility(View.GONE);
        showSnackbar(R.string.image_load_failed, 0);
    }

    public final void showDiff(DiffResult result, boolean animate) {
        // Stored before anything else so later swaps reuse this result.
        diffResult = result;
        progressIndicator.setVisibility(View.GONE);
        // Read before the image is replaced so the user's slider position survives a swap or a new
        // result.
        int seekBarProgressBeforeUpdate = seekBar.getProgress();
        Resources resources = diffImageView.getResources();
        // The first bitmap is drawn at its own size, pinned to the top-left. Over it sits a layer
        // built from secondBitmap and the alpha channel extracted from bitmapDiff.
        BitmapDrawable firstDrawable = new BitmapDrawable(resources, firstBitmap);
        firstDrawable.setGravity(Gravity.TOP | Gravity.START);
        diffImageView.setImageDrawable(new RandomIdLayerDrawable(new Drawable[] {
            firstDrawable,
            new CompositeMaskDrawable(
                resources,
                secondBitmap,
                result.bitmapDiff.extractAlpha())}));
        // The new drawable starts at fraction 0. The animator or the saved slider position raises
        // it below.
        diffImageView.setDiffFraction(0);

        // Identical images: the slider becomes INVISIBLE rather than GONE, so its space is kept,
        // and the fraction stays at 0.
        if (result.differentPixelsCount == 0) {
            seekBar.setVisibility(View.INVISIBLE);
            showSnackbar(R.string.no_image_diff_detected, -2);
            return;
        }

        // Only an animated diff with the slider still at 0 animates it up to 204 over one second.
        // Setting Progress reaches DiffSeekBarListener, which moves the diff fraction along with
        // it. Otherwise the earlier slider position is applied directly, for example 120 after a
        // swap.
        if (animate && seekBarProgressBeforeUpdate == 0) {
            ObjectAnimator seekbarAnimator = ObjectAnimator.ofInt(seekBar, "Progress", new int[]{204});
            // Auto-cancel stops any running animator on the same target and property when this one
            // starts.
            seekbarAnimator.setAutoCancel(true);
            seekbarAnimator.setDuration(1000L);
            seekbarAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            seekbarAnimator.start();

        } else {
            diffImageView.setDiffFraction(seekBarProgressBeforeUpdate);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only file names are saved, and they may be null; onViewCreated resolves them back
        // through the view model.
        outState.putString(FIRST_FILE_NAME_KEY, firstFile != null ? firstFile.fileName : null);
        outState.putString(SECOND_FILE_NAME_KEY, secondFile != null ? secondFile.fileName : null);
        outState.putBoolean(HAS_BACKGROUND_COLOR_KEY, hasBackgroundColor);
    }

    @Override
    public final Tag getTimerEvent() {
        return TraceSections.IMAGE_DIFF_ON_CREATE;
    }
}
