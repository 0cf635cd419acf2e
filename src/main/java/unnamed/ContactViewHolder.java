package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Creates and binds the views of a single contact list row. */
public final class ContactViewHolder {
    /** The context this object is being used in. */
    public final Context context;

    /** Receives the events logged by this row. */
    public final ChipSession eventSink;

    /** Handles the permission request. See {@link PermissionGate} for details. */
    public final PermissionGate permissionGate;

    /** Request info added to the events logged by this row. */
    public final ChipRequest clickContext;

    /** The colors used for the row's views. */
    public ColorScheme2 colorScheme = ColorScheme2.defaultScheme();

    /** The root {@link View} for the ContactViewHolder. */
    public final View rootView;

    /** The container {@link View} of the row's content. */
    private final View headerView;

    /** The title {@link TextView} of the row. */
    public final TextView titleView;

    /** The subtitle {@link TextView} of the row. */
    public final TextView subtitleView;

    /** Shows a description if it has a value. */
    private final TextView descriptionView;

    /** Controls the image views of the row. */
    public final RowViewState rowState;

    /** Inflates the row and sets up its views. */
    public ContactViewHolder(
            Context context,
            ViewGroup container,
            ChipSession eventSink,
            PermissionGate permissionGate,
            ChipRequest clickContext) {
        // The request info and session passed in here are the ones used by the row state and by
        // the footer's logging.
        this.context = context;
        this.eventSink = eventSink;
        this.permissionGate = permissionGate;
        this.clickContext = clickContext;

        // The parent supplies layout params, but the row is not attached; RecyclerView attaches
        // it.
        this.rootView =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.contact_list_row, container /* root */, false /* attachToRoot */);

        this.headerView = rootView.findViewById(R.id.info_container);

        this.titleView = (TextView) rootView.findViewById(R.id.title);
        this.subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        this.descriptionView = (TextView) rootView.findViewById(R.id.description);

        this.rowState =
                new RowStateFactory(context, eventSink, clickContext).create();
        // This offset overrides the default. If the dimension is 0, binding falls back to
        // default_image_offset.
        this.rowState.offset = context.getResources().getDimensionPixelSize(R.dimen.action_row_image_offset);
        ((RelativeLayout) rootView.findViewById(R.id.image_container)).addView(rowState.contentView);

        // Setup colors.
        applyColors();
    }

    /** Applies the colors to the views of this object. */
    public final void applyColors() {
        // The hidden permission, error and loading containers are colored too, so whichever one is
        // shown matches the scheme.
        this.rootView.setBackgroundColor(ResourceUtils2.getColor(context, colorScheme.backgroundColor));
        this.headerView.setBackgroundColor(ResourceUtils2.getColor(context, colorScheme.backgroundColor));
        View permissionRow = rootView.findViewById(R.id.permission_container);
        permissionRow.setBackgroundColor(
                ResourceUtils2.getColor(context, colorScheme.backgroundColor));
        ((TextView) permissionRow.findViewById(R.id.permission_title))
                .setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
        this.titleView.setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
        this.subtitleView.setTextColor(ResourceUtils2.getColor(context, colorScheme.secondaryTextColor));
        this.descriptionView.setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));

        // Apply colors to the error row.
        View errorRow = rootView.findViewById(R.id.content_error);
        errorRow.setBackgroundColor(ResourceUtils2.getColor(context, colorScheme.backgroundColor));
        ((TextView) errorRow.findViewById(R.id.content_error_title))
                .setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));

        View loadingRow = rootView.findViewById(R.id.content_loading);
        loadingRow.setBackgroundColor(ResourceUtils2.getColor(context, colorScheme.backgroundColor));
        ((TextView) loadingRow.findViewById(R.id.content_loading_title))
                .setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
        ((TextView) loadingRow.findViewById(R.id.content_loading_description))
                .setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
    }

    /** Binds title and subtitle values to {@link TextView}s, adding spans as necessary. */
    public final void bindNames(
            String name, String info, IntPair padding, IntPair size) {
        // A null or empty name makes the info the title and hides the subtitle.
        if (TextUtils.isEmpty(name)) {
            // No name was shown. Show the contact info.
            titleView.setText(info);
            subtitleView.setVisibility(View.GONE);
        } else {
            // Show the name and the contact info below it.

            if (subtitleView.getVisibility() == View.GONE) {
                // Ensure the subtitle label is visible.
                subtitleView.setVisibility(View.VISIBLE);
            }
            // Bolds the range [first, first + second) of the name. It is skipped if the range
            // would run past the end; for example, first 2 and second 3 need a name of at least 5
            // characters.
            if (padding != null
                    && name != null
                    && padding.first + padding.second <= name.length()) {
                Spannable span = Spannable.Factory.getInstance().newSpannable(name);
                span.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        padding.first,
                        padding.first + padding.second,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(span);
            } else {
                titleView.setText(name);
            }
            // Precondition: size.first + size.second must not exceed the length of info, since
            // setSpan throws IndexOutOfBoundsException otherwise.
            if (size != null) {
                Spannable span = Spannable.Factory.getInstance().newSpannable(info);
                span.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        size.first,
                        size.first + size.second,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                subtitleView.setText(span);
            } else {
                subtitleView.setText(info);
            }
        }
    }

    /**
     * Grays out the image and text values of this ContactViewHolder when {@code disabled} is true,
     * and restores them otherwise.
     */
    public final void setEnabledState(boolean disabled) {
        // The alpha of 0.38 dims only the image content; the text is grayed through the secondary
        // color instead.
        if (disabled) {
            rowState.contentView.setAlpha(0.38f);
            titleView.setTextColor(ResourceUtils2.getColor(context, colorScheme.secondaryTextColor));
            descriptionView.setTextColor(ResourceUtils2.getColor(context, colorScheme.secondaryTextColor));
        } else {
            rowState.contentView.setAlpha(1f);
            titleView.setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
            descriptionView.setTextColor(ResourceUtils2.getColor(context, colorScheme.primaryTextColor));
        }
    }

    /**
     * Updates the description {@link TextView} of this ContactViewHolder with the value provided. If
     * the string is null or empty, the row hides it.
     */
    public final void setDescription(String description) {
        // Visibility follows the text, so passing "" or null hides the view.
        descriptionView.setText(description);
        descriptionView.setVisibility(!TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
    }

    /** Sets the content description of the description view. */
    public final void setAccessibilityLabel(String message) {
        descriptionView.setContentDescription(message);
    }
}
