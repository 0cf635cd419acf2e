package unnamed;

import android.view.View;

/** The image area of a contact row: the view that holds the row's avatar and action image. */
public final class RowViewState {
    public final View contentView;
    /** How far the image sits in from the row's edge; 0 means default_image_offset. */
    public int offset;

    RowViewState(View contentView) {
        this.contentView = contentView;
    }
}
