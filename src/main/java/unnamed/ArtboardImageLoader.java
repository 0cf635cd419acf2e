/*
 * Shows an image in an ImageView from a string. A string that parses as an integer is set directly
 * as a drawable resource. Any other string is loaded through the fragment-scoped image loader at
 * original size with a fade.
 */
package unnamed;

import android.widget.ImageView;

final class ArtboardImageLoader extends ImageBindingAdapter {
    private final ImageLoader requestManager;

    public ArtboardImageLoader(ActivityFragment fragment, String[] keys, int[] viewIds) {
        super(fragment.getContext(), keys, viewIds);
        this.requestManager = ComponentProvider.with(fragment);
    }

    @Override
    public final void bindImage(ImageView imageView, String str) {
        try {
            // -1 is opaque white as an ARGB color int.
            imageView.setBackgroundColor(-1);
            imageView.setImageResource(Integer.parseInt(str));
        } catch (NumberFormatException e) {
            // Clears any request still bound to this view before the new load, so an older result
            // does not land in it.
            this.requestManager.clear(imageView);
            imageView.setBackgroundColor(ResourceUtils.getColor(imageView.getResources(), R.color
                    .image_viewer_background_color));
            this.requestManager.load(ImageUtils.toImageModel(str))
                    .apply(ImageSize.original())
                    .transition(FadeTransitions.create())
                    .into(imageView);
        }
    }
}
