/*
 * Binds one FileRecord into a carousel row. It tags the row with the record, sets the name and a
 * content description, then fills the thumbnail. Without a thumbnail URL it shows a video or image
 * placeholder, or nothing, centered without scaling. With a URL it loads it through the shared
 * ImageLoader using a square request sized by a dimension resource.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FileViewHolder extends BaseItemViewHolder<FileRecord> {
	private final ImageView thumbnail;
	private final TextView name;
	private final Resources resources;

	@Override
	public final void bind(FileRecord fileRecord) {
		super.bind(fileRecord);
		// VersionsDiffFragment.updateCompareButton reads this tag from the snapped view, so
		// without it no selection can be made.
		itemView.setTag(R.id.versions_item_id, fileRecord);
		name.setText(fileRecord.displayName);
		this.thumbnail.setContentDescription(resources.getString(R.string.image_thumbnail_content_description, fileRecord.displayName));
		ImageView thumbnailView = this.thumbnail;
		thumbnailView.setBackgroundColor(ResourceUtils2.getColor(thumbnailView.getContext(), R.color.on_surface_hover));
		String str = fileRecord.getThumbnailUrl();
		// An empty URL is handled the same as a null one.
		if (StringUtil.isNullOrEmpty(str)) {
			if (MediaMimeFilter.isVideoItem(fileRecord.file)) {
				thumbnail.setImageResource(R.drawable.thumbnail_video_placeholder);
			} else if (MediaMimeFilter.isImageMimeType(fileRecord.file.mimeType)) {
				thumbnail.setImageResource(R.drawable.thumbnail_image_placeholder);
			} else {
				thumbnail.setImageDrawable(null);
			}
			thumbnail.setScaleType(ImageView.ScaleType.CENTER);
			return;
		}

		thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Width and height both use this one dimension, so the request is square.
		int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.matgrid_rich_folders_file_thumbnail_hover_width);
		ImageRequest baseRequest = computeImageSize(fileRecord.file, dimensionPixelSize, dimensionPixelSize);

		ImageRequest actualRequest = baseRequest;
		if (Build.VERSION.SDK_INT <= 26) {
			actualRequest = (BitmapImageRequest)baseRequest.forLegacyPlatform();
		}
		imageLoader
			.load(ImageUtils.toImageModel(fileRecord.getThumbnailUrl()))
			.apply(actualRequest)
			.b(akw.b())
			.l(thumbnail);
	}

	public FileViewHolder(View rootView, ImageLoader requestManager) {
		super(rootView, requestManager);
		thumbnail = (ImageView)rootView.findViewById(R.id.file_recently_viewed_thumbnail);
		name = (TextView)rootView.findViewById(R.id.file_recently_viewed_name);
		resources = name.getResources();
	}
}
