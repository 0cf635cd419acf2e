/*
 * Binds a ProjectWrapper to a project row. The row is tagged with the item so
 * ProjectAdapter.onClick can find it. The title is set, and the thumbnail is loaded from the
 * item's description over a placeholder background.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ProjectViewHolder extends BaseItemViewHolder {
    public ProjectViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView, imageLoader);
        thumbnail = itemView.findViewById(R.id.project_item_thumbnail);
        titleText = itemView.findViewById(R.id.project_item_title);
    }

    private final ImageView thumbnail;
    private final TextView titleText;

    @Override
    public final void bind(MetadataSource item) {
        ProjectWrapper item2 = (ProjectWrapper) item;
        super.bind(item2);
        item2.getClass();
        itemView.setTag(R.id.view_holder_item, item2);
        titleText.setText(item2.getTitle());
        // Clearing first drops any earlier load on this reused view before the new load starts.
        imageLoader.clear(thumbnail);
        thumbnail.setBackgroundResource(R.drawable.thumbnail_placeholder_background);
        imageLoader.load(ImageUtils.toImageModel(item2.getDescription())).apply(BitmapImageRequest.defaultOptions()).transition(akw.b()).into(thumbnail);
    }
}
