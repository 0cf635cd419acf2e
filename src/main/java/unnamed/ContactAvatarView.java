package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** The photo of a contact row. */
public final class ContactAvatarView extends ImageView {
    /** The photo address being loaded into this view; a load for another address is dropped. */
    public String pendingImage;

    public ContactAvatarView(Context context) {
        super(context);
    }
}
