package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The image area of a contact row: the view that holds the row's avatar and action image. It
 * shows one of three views by displayMode: 1 the contact's photo, 2 a monogram of the name, any
 * other value a plain coloured icon. A ring around it marks a selected row.
 */
public final class RowViewState {
    public final View contentView;
    /** How far the image sits in from the row's edge; 0 means default_image_offset. */
    public int offset;

    public Context context;
    /** Logs the row's image events; null when the row logs none. */
    public ChipSession session;
    /** Request info added to the events logged by the row. */
    public ChipRequest request;
    /** Whether the row is laid out right to left, so offsets go the other way. */
    public boolean mirrored;
    public int displayMode = 1;
    public ContactAvatarView avatarView;
    public ImageView monogramView;
    public ImageView placeholderView;
    /** A ring around the image; its background is an oval GradientDrawable. */
    public View selectionRing;
    /** The name the image stands for, read out by accessibility services. */
    public String labelText = "";

    RowViewState(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Adds the photo, monogram, icon and ring views to contentView, which must be a FrameLayout,
     * below the views already in it.
     */
    RowViewState(View contentView, Context context, ChipSession session, ChipRequest request) {
        this(contentView);
        this.context = context;
        this.session = session;
        this.request = request;
        this.mirrored = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        FrameLayout frame = (FrameLayout) contentView;
        avatarView = new ContactAvatarView(context);
        monogramView = new ImageView(context);
        monogramView.setVisibility(View.GONE);
        placeholderView = new ImageView(context);
        placeholderView.setVisibility(View.GONE);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER);
        selectionRing = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        selectionRing.setBackground(ring);
        selectionRing.setVisibility(View.GONE);
        View[] views = {avatarView, monogramView, placeholderView, selectionRing};
        for (int i = 0; i < views.length; i++) {
            frame.addView(views[i], i, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the view of the mode and hides the other two. */
    private void show(int mode) {
        displayMode = mode;
        avatarView.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        monogramView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(mode != 1 && mode != 2 ? View.VISIBLE : View.GONE);
    }

    /** Shows the plain icon on a round background of the colour, with the ring if selected. */
    public final void setIconColor(int color, boolean selected) {
        show(3);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        placeholderView.setBackground(circle);
        selectionRing.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the item's photo when it has one, else a monogram of its name, else the plain icon.
     * The photo loads in the background; a row bound again meanwhile drops it.
     */
    public final void bind(ChipItem item) {
        String name = item.getDisplayName(context);
        labelText = name == null ? "" : name;
        contentView.setContentDescription(labelText);
        String url = item.getImageUrl();
        int size = context.getResources().getDimensionPixelSize(R.dimen.chip_avatar_size);
        if (!TextUtils.isEmpty(url)) {
            show(1);
            avatarView.setImageDrawable(new ColorAvatarDrawable(context,
                    ColorResources.getColor(context, R.color.avatar_placeholder), size));
            avatarView.pendingImage = url;
            ContactAvatarView view = avatarView;
            ComponentProvider.forContext(context).asDrawable().circleCrop().g(ImageUtils.toImageModel(url))
                    .into(new BaseTarget() {
                        @Override
                        public void onResourceReady(Object resource, ayq transition) {
                            if (url.equals(view.pendingImage)) {
                                view.setImageDrawable((Drawable) resource);
                            }
                        }
                    });
        } else if (!labelText.isEmpty()) {
            show(2);
            int color = AvatarFactory.pickColor(context, labelText, ColorScheme2.getDefault());
            monogramView.setImageDrawable(new LabeledAvatarDrawable(context, labelText, color, size));
        } else {
            show(3);
        }
    }
}
