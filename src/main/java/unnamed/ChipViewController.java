/*
 * Inflates a contact chip layout and fills its ChannelChip from a ChipItem. setColorScheme applies
 * the scheme's colors and a remove icon, and bind sets the text through HealthStatsUtils and
 * chooses the start icon. bind shows a channel icon when settings show channel icons and are not
 * editable. Otherwise it shows an avatar: a solid color, a labeled avatar from the image URL, or a
 * placeholder that is replaced by an image loaded asynchronously into ChipImageTarget. settings is
 * cast to ListSettings in both bind and applyEndIcon, so the ComponentB passed in must be a
 * ListSettings.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.libraries.social.peoplekit.chips.viewcontrollers.ChannelChip;
import com.google.android.material.chip.Chip;

public final class ChipViewController {
    public ChipListener listener;
    public PopupWindow popupWindow;
    public final ChannelChip chip;
    public final Context context;
    public final View view;
    public final ContactSelector contactSelector;
    public final ComponentB settings;
    public final ChipSession session;
    public final ChipRequest request;
    public final RestrictionChecker restrictionChecker;
    /**
     * bind reads the current scheme, so call setColorScheme before bind for the new colors to
     * reach the icons.
     */
    public ColorScheme2 colorScheme = ColorScheme2.getDefault();
    public String label;
    public boolean dismissed = false;
    public boolean popupShowing;

    public ChipViewController(Context context, ContactSelector contactSelector, ComponentB componentB, ChipSession chipSession, ChipRequest chipRequest, RestrictionChecker restrictionChecker) {
        this.context = context;
        this.contactSelector = contactSelector;
        this.settings = componentB;
        this.session = chipSession;
        this.request = chipRequest;
        this.restrictionChecker = restrictionChecker;
        // Inflated with no parent; the caller must attach view to a layout.
        this.view = LayoutInflater.from(context).inflate(R.layout.contact_chip, null);
        this.chip = (ChannelChip) this.view.findViewById(R.id.recipient_chip);
    }

    public final void setColorScheme(ColorScheme2 chipStyle) {
        this.colorScheme = chipStyle;
        this.chip.l(this.colorScheme.primaryColor);
        this.chip.m(this.colorScheme.secondaryColor);
        this.chip.setTextColor(ColorResources.getColor(this.context, this.colorScheme.textColorRes));
        Drawable drawable = DrawableResources.getDrawable(this.context, R.drawable.ic_chip_remove);
        applyEndIcon(this.chip, drawable);
    }

    /**
     * The channel-icon branch returns early, so only the avatar branch reaches the final
     * chip.p(null) call.
     */
    public final void bind(ChipItem chipItem) {
        ListSettings listSettings = (ListSettings) this.settings;
        if (listSettings.showChannelIcon && !listSettings.editable) {
            Context context = this.context;
            Chip chip = this.chip;
            int iconRes = listSettings.imageIconRes;
            ColorScheme2 colorScheme = this.colorScheme;
            HealthStatsUtils.bindChipText(context, chip, chipItem, this.label);
            float startSpacing = context.getResources().getDimensionPixelSize(R.dimen.chip_start_spacing);
            ChipShapeDelegate background = chip.e;
            if (background != null) {
                background.setStartSpacing(startSpacing);
            }
            float endSpacing = context.getResources().getDimensionPixelSize(R.dimen.chip_end_spacing);
            ChipShapeDelegate endBackground = chip.e;
            if (endBackground != null) {
                endBackground.setEndSpacing(endSpacing);
            }
            // Items with an image get the configured imageIconRes drawable, untinted.
            if (chipItem.hasImage()) {
                chip.n(DrawableResources.getDrawable(context, iconRes));
                return;
            }
            // Source type 1 gets the email icon and any other value gets the phone icon. mutate()
            // gives the drawable its own state before tinting, so other users of the same resource
            // keep their color.
            Drawable drawable = chipItem.getSourceType() == 1 ? DrawableResources.getDrawable(context, R.drawable.ic_chip_email) : DrawableResources.getDrawable(context, R.drawable.ic_chip_phone);
            chip.n(drawable);
            TintCompat.wrap(drawable);
            drawable.mutate().setTint(ColorResources.getColor(context, colorScheme.channelIconTintRes));
            return;
        }
        Context context = this.context;
        Chip chip = this.chip;
        String label = this.label;
        ColorScheme2 colorScheme = this.colorScheme;
        HealthStatsUtils.bindChipText(context, chip, chipItem, label);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.chip_avatar_size);
        // The branch depends on getName(). When the name is empty, the avatar is drawn locally;
        // when it is set, the name itself is handed to the image loader as the address to load.
        String name = chipItem.getName();
        if (TextUtils.isEmpty(name)) {
            // With no image URL either, the avatar is a solid circle whose color pickColor derives
            // from the fallback text.
            if (TextUtils.isEmpty(chipItem.getImageUrl())) {
                chip.n(new ColorAvatarDrawable(context, AvatarFactory.pickColor(context, chipItem.getFallbackText(context), colorScheme), dimensionPixelSize));
            } else {
                chip.n(new LabeledAvatarDrawable(context, chipItem.getImageUrl(), AvatarFactory.pickColor(context, chipItem.getFallbackText(context), colorScheme), dimensionPixelSize));
            }
        } else {
            // Placeholder shown until the remote image has loaded.
            chip.n(new ColorAvatarDrawable(context, ColorResources.getColor(context, R.color.avatar_placeholder), dimensionPixelSize));
            if (!TextUtils.isEmpty(name)) {
                GlideUrlModel imageUrl;
                // Addresses that requiresHeaders accepts are wrapped in a GlideUrlModel carrying
                // authorization, user agent, locale and client id headers. Other addresses are
                // loaded as the plain string.
                if (ChipValidator.requiresHeaders(name)) {
                    HeaderSet headers = new HeaderSet();
                    headers.withAuthorization();
                    headers.withUserAgent();
                    headers.withLocale();
                    headers.withClientId();
                    imageUrl = new GlideUrlModel(name, headers);
                } else {
                    imageUrl = null;
                }
                int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.chip_avatar_image_size);
                // Requests a square image of chip_avatar_image_size, cropped to a circle, with
                // ChipImageTarget as the callback. On success it swaps out the placeholder; on
                // failure it leaves the placeholder shown.
                aks imageRequest = ((aks) ComponentProvider.forContext(context).asDrawable().e(imageUrl != null ? imageUrl : name).j(BitmapImageRequest.ofSize(dimensionPixelSize2, dimensionPixelSize2)).circleCrop()).c(new ChipImageTarget(chip));
                CompletionToken target = new CompletionToken<>();
                imageRequest.n(target, target, imageRequest, DirectExecutor.INSTANCE);
            }
        }
        this.chip.p(null);
    }

    /**
     * Does nothing unless channel icons are shown or the chip is editable. Otherwise it sets the
     * drawable and tints a mutated copy with the scheme's endIconTintRes.
     */
    public final void applyEndIcon(Chip chip, Drawable drawable) {
        ListSettings listSettings = (ListSettings) this.settings;
        if (!listSettings.showChannelIcon && !listSettings.editable) {
            return;
        }
        chip.p(drawable);
        TintCompat.wrap(drawable);
        drawable.mutate().setTint(ColorResources.getColor(this.context, this.colorScheme.endIconTintRes));
    }
}
