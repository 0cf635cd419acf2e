package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Builds a contact row's image area; the row logs its image clicks itself. */
final class RowStateFactory {
    private final Context context;
    private final ChipSession session;
    private final ChipRequest request;

    RowStateFactory(Context context, ChipSession session, ChipRequest request) {
        this.context = context;
        this.session = session;
        this.request = request;
    }

    /** A frame filling the row's image container, with the action image hidden until bound, over the avatar views. */
    final RowViewState create() {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView actionImage = new ImageView(context);
        actionImage.setId(R.id.action_row_image);
        actionImage.setVisibility(View.GONE);
        frame.addView(actionImage);
        return new RowViewState(frame, context, session, request);
    }
}
