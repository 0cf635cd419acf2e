/*
 * Holds one inspect-info row. It looks up the four text views and the image view once, and keeps
 * the image loader and the position it was created with. It also installs an accessibility
 * delegate that reads its labels from this row's resources.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class InspectInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView footerView;
    public final ImageView imageView;
    public final ImageLoader requestManager;
    /**
     * Fixed when the holder is built; it does not follow later moves of the row.
     */
    public final int position;

    public InspectInfoViewHolder(View view, ImageLoader requestManager, int position) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.detailView = (TextView) view.findViewById(R.id.detail);
        this.footerView = (TextView) view.findViewById(R.id.footer);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.requestManager = requestManager;
        this.position = position;
        AccessibilityCompat.setAccessibilityDelegate(this.itemView, new InspectInfoAccessibilityDelegate(this));
    }
}
