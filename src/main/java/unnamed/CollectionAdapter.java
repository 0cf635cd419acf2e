/*
 * Turns a paged list of file records into thumbnail cards and opens the image viewer on click.
 * Each view holder gets this adapter as its click listener. The clicked record goes into
 * MediaViewModel.currentFile, which drives the selected highlight on bind and the shared-element
 * lookup when returning to the grid.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

final class CollectionAdapter extends SelectableItemsAdapter implements View.OnClickListener {
    private static final DiffCallback DIFF_CALLBACK = new DiffCallback();
    private final ImageLoader imageLoader;
    private final int itemHeight;
    private final CollectionHomeFragment fragment;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FileCellViewHolder(this.fragment, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collection_card, viewGroup, false), this, this.imageLoader, this.itemHeight);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileCellViewHolder fileCellViewHolder = (FileCellViewHolder) viewHolder;
        FileRecord FileRecord = (FileRecord) getItem(i);
        fileCellViewHolder.bind(FileRecord);
        // A card is highlighted when its record equals the one last opened, which is kept in
        // static shared state.
        boolean c = ObjectUtils.equal(MediaViewModel.currentFile, FileRecord);
        fileCellViewHolder.itemView.setSelected(c);
        // Added on every bind; the listener removes itself on the next pre-draw, so each bind
        // triggers one checked-state refresh.
        fileCellViewHolder.thumbnail.getViewTreeObserver().addOnPreDrawListener(new FileCellPreDrawListener(fileCellViewHolder));
    }

    @Override
    public final void onClick(View view) {
        PagedList collection = getCurrentList();
        // Clicks are ignored while the selection action mode runs or before any list has been
        // submitted.
        if (!this.fragment.isActionModeStarted() && collection != null) {
            Object tag = view.getTag(R.id.collection_file_info);
            // The record comes from the tag that FileCellViewHolder.bind sets on the item view.
            if (tag instanceof FileRecord) {
                FileRecord FileRecord = (FileRecord) tag;
                // Records with no thumbnail URL show a long toast and never open the viewer.
                if (StringUtil.isNullOrEmpty(FileRecord.getThumbnailUrl())) {
                    Toast.makeText(this.fragment.requireContext(), R.string.load_thumbnail_error, 1).show();
                    return;
                }
                View thumbnail = view.findViewById(R.id.file_thumbnail);
                // Set before the transaction so the shared-element callback can find this record's
                // card when the user comes back.
                MediaViewModel.currentFile = FileRecord;
                Drawable drawable;
                Bitmap bitmap;
                // Only a thumbnail that already shows a BitmapDrawable hands its bitmap to the
                // viewer; otherwise null is passed.
                if (thumbnail instanceof ImageView && (drawable = ((ImageView) thumbnail).getDrawable()) instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bitmap = null;
                }
                BaseProjectFragment newImageFragment = FragmentUtils.newImageFragment(this.fragment.project, this.fragment.file, bitmap);
                CollectionHomeFragment collectionHomeFragment = this.fragment;
                collectionHomeFragment.collection = FileRecord;
                // The header drawable becomes the exit transition only for non-video records;
                // videos get none.
                collectionHomeFragment.setExitTransition(!MediaMimeFilter.isVideoItem(FileRecord.file) ? this.fragment.headerDrawable : null);
                FragmentUtils.replaceFragment(this.fragment.getParentFragmentManager(), newImageFragment, PreferenceStore.of(new ViewNameKey[]{new ViewNameKey(thumbnail, String.valueOf(FileRecord.getStableId()))}));
            }
        }
    }

    public CollectionAdapter(ImageLoader imageLoader, int itemHeight, CollectionHomeFragment fragment) {
        super(DIFF_CALLBACK);
        this.imageLoader = imageLoader;
        this.itemHeight = itemHeight;
        this.fragment = fragment;
    }
}
