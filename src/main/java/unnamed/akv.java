package unnamed;

import android.content.Context;

/** The request manager base the app's GalleryRequestManager extends. */
public class akv extends ImageLoader {
    public akv(ajy engine, awj tracker, awr lifecycle, Context context) {
        super(engine, tracker, lifecycle, context);
    }
}
