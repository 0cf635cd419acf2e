/*
 * Feeds a RecyclerView with contact rows built from a list of ChipItems, plus an optional
 * permission row after the last item. onCreateViewHolder wraps each new ContactViewHolder in a
 * ContactViewHolderWrapper. onBindViewHolder first resets every recycled row to a neutral state.
 * It then binds either the permission footer or an item: its names, an optional image badge,
 * descriptions, and a click or accessibility handler chosen by the filter and restriction checks.
 * The footer is shown while hasFooter is set; it starts from the PermissionGate and hideFooter
 * clears it. The settings object is cast to ListSettings throughout, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** An adapter supplying a contact list with ContactViewHolders. */
public final class ContactListAdapter extends RecyclerView.Adapter {
    /** The context used for loading resources and system services. */
    public final Context context;

    /** Notified of each item as it is bound. */
    public final ContactSelector itemSelector;

    /** Determines whether an item is restricted. Restricted rows are grayed out. */
    public final RestrictionChecker restrictionChecker;

    /** Receives the events logged by the rows. */
    public final ChipSession eventSink;

    /** Settings for the list. */
    public final ComponentB settings;

    public final Refresher resourceHelper;

    /** Request info added to the events logged by the rows. */
    public final ChipRequest clickContext;

    /** Icon resource shown on rows whose item has an image. */
    private final int iconResId;

    /** The items shown in the list. */
    private List<ChipItem> items;

    /** Whether the second line shows the formatted label instead of the display name. */
    public boolean showFormattedName;

    /** Colors used by the rows. */
    public ColorScheme2 colorScheme = ColorScheme2.defaultScheme();

    /** Descriptions shown for specific items. */
    private final HighlightMap highlights;

    public boolean selectionEnabled;

    /**
     * Whether or not the list should append a footer. The row is used to ask for permission. See
     * {@link PermissionGate} for more.
     */
    private boolean hasFooter;

    public EventLogger eventLogger;

    /** Handles the permission request started from the footer row. */
    private final PermissionGate permissionGate;

    /** Whether or not touch exploration is enabled. */
    private final boolean touchExplorationEnabled;

    /**
     * Besides storing its arguments, derives three values once: the icon resource from the
     * settings, whether the footer starts visible, and whether touch exploration is on. Later
     * changes to the accessibility setting or gate availability are not picked up by an existing
     * adapter.
     */
    public ContactListAdapter(
            Context context,
            ContactSelector itemSelector,
            RestrictionChecker restrictionChecker,
            ChipSession eventSink,
            ComponentB settings,
            Refresher resourceHelper,
            ChipRequest clickContext,
            HighlightMap highlights,
            PermissionGate permissionGate) {
        this.context = context;
        items = new ArrayList<>();
        this.itemSelector = itemSelector;
        this.restrictionChecker = restrictionChecker;
        this.eventSink = eventSink;
        this.settings = settings;
        this.resourceHelper = resourceHelper;
        this.clickContext = clickContext;
        // Throws ClassCastException unless settings is a ListSettings, the same precondition every
        // bind relies on.
        this.iconResId = ((ListSettings) settings).iconResource;
        this.highlights = highlights;
        this.permissionGate = permissionGate;
        // Only the initial state; afterwards only hideFooter changes it.
        hasFooter = permissionGate.isAvailable();
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Read once here; onBindViewHolder uses this snapshot to decide between accessibility
        // delegates and plain click listeners.
        this.touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
    }

    /** Replaces the items the adapter is working on and notifies that the data has changed. */
    public final void setItems(List<ChipItem> items) {
        // Keeps the caller's list reference rather than a copy, so the caller must not change it
        // without notifying again. A null list is tolerated because getItemCount then reports zero
        // rows.
        this.items = items;
        this.notifyDataSetChanged();
    }

    /** Hides the footer permission view. */
    public final void hideFooter() {
        // A full data-set refresh is needed because removing the footer shifts the item count by
        // one.
        hasFooter = false;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // With no list, even the footer is hidden.
        if (items == null) {
            return 0;
        }
        // The footer takes the slot right after the items. For example, 3 items with a footer give
        // 4 rows, and the footer sits at position 3 == items.size().
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericViewHolder, int position) {
        // Safe to cast because onCreateViewHolder creates nothing but wrappers.
        ContactViewHolderWrapper wrapper = (ContactViewHolderWrapper) genericViewHolder;
        ContactViewHolder viewHolder = wrapper.viewHolder;

        // Colors are reapplied only when the adapter's scheme differs from the one the holder last
        // used, which avoids redoing every view on each bind.
        if (!viewHolder.colorScheme.equals(colorScheme)) {
            viewHolder.colorScheme = colorScheme;
            viewHolder.applyColors();
        }

        // Reset the row state.
        RowViewState rowState = viewHolder.rowState;
        // Rows are recycled, so everything the previous binding changed is reset first. The row
        // starts in avatar mode, and the chain below then shows the matching view.
        rowState.displayMode = 1;
        ((GradientDrawable) rowState.selectionRing.getBackground()).setStroke(0, 0);
        rowState.avatarView.setVisibility(View.VISIBLE);
        rowState.avatarView.pendingImage = null;
        rowState.monogramView.setVisibility(View.GONE);
        rowState.placeholderView.setVisibility(View.GONE);
        rowState.selectionRing.setVisibility(View.GONE);
        int displayMode = rowState.displayMode;
        if (displayMode == 1) {
            rowState.avatarView.setVisibility(View.VISIBLE);
        } else if (displayMode == 2) {
            rowState.monogramView.setVisibility(View.VISIBLE);
        } else {
            rowState.placeholderView.setVisibility(View.VISIBLE);
        }
        rowState.labelText = "";
        ((ImageView) rowState.contentView.findViewById(R.id.action_row_image)).setVisibility(View.GONE);
        // Undoes the 0.38 alpha that a grayed-out previous binding may have left.
        viewHolder.rowState.contentView.setAlpha(1.0F);

        viewHolder.titleView.setText("");
        viewHolder.subtitleView.setText("");

        viewHolder.setDescription("");
        // Passing false restores the primary text colors and full alpha.
        viewHolder.setEnabledState(false);
        // The footer binding swaps these containers, so the info container is made visible again
        // and the others are hidden.
        viewHolder.rootView.findViewById(R.id.info_container).setVisibility(View.VISIBLE);
        viewHolder.rootView.findViewById(R.id.permission_container).setVisibility(View.GONE);
        viewHolder.rootView.findViewById(R.id.content_error).setVisibility(View.GONE);
        viewHolder.rootView.findViewById(R.id.content_loading).setVisibility(View.GONE);
        viewHolder.rootView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clears the previous row's listener so a stale handler cannot fire on this item.
        viewHolder.rootView.setOnClickListener(null);

        // Ask for permission.
        if (hasFooter && position == items.size()) {
            viewHolder.rootView.findViewById(R.id.info_container).setVisibility(View.GONE);
            viewHolder.rootView.findViewById(R.id.permission_container).setVisibility(View.VISIBLE);
            ChipRequest itemRequestInfo = new ChipRequest();
            itemRequestInfo.add(new UiEventData(UiEventIds.PERMISSION_ROW));
            itemRequestInfo.addAll(viewHolder.clickContext);

            viewHolder.eventSink.recordRequest(-1, itemRequestInfo);
            viewHolder.rootView.setOnClickListener(
                    new PermissionClickListener(viewHolder, itemRequestInfo));
            return;
        }

        ChipItem item = items.get(position);
        // The selector is notified on every bind, not only on first display.
        itemSelector.updateItem(item);
        ListSettings listSettings = (ListSettings) settings;
        // The result drives both the description text and, unless allowMatched is set, the
        // disabled state chosen further down.
        boolean filteredOut =
                HealthStatsUtils.matchesFilter(
                        item, listSettings.query, listSettings.normalizedQuery);
        if (item instanceof SectionHeaderItem) {
            int accentColor = ResourceUtils2.getColor(context, R.color.action_row_icon_bg);
            viewHolder.rowState.setIconColor(accentColor, false);

            // A section header that matched the filter while matches are not allowed gets no
            // title, so bindNames shows only the display name and hides the subtitle.
            if (!((ListSettings) settings).allowMatched && filteredOut) {
                viewHolder.bindNames(
                        null,
                        item.getDisplayName(context),
                        null,
                        null);
            } else {
                if (TextUtils.isEmpty(null)) {
                    viewHolder.bindNames(context.getResources().getString(R.string.section_other_action),
                            item.getDisplayName(context),
                            null,
                            null);
                } else {
                    viewHolder.bindNames(null,
                            item.getDisplayName(context),
                            null,
                            null);
                }
            }

        } else {
            // The second line shows either the formatted label or the display name, depending on
            // showFormattedName.
            String formattedName =
                    showFormattedName
                            ? HealthStatsUtils.getLabel(item, context)
                            : item.getDisplayName(context);

            // Bind text.
            viewHolder.bindNames(
                    item.getFallbackText(context),
                    formattedName,
                    item.getPadding(),
                    item.getRank() == 1 ? item.getSize() : null);

            // A badge is drawn only when the settings allow images and the item has one.
            if (((ListSettings) settings).showImages) {
                if (item.hasImage()) {
                    int fallbackIcon = iconResId;
                    RowViewState rowViewState = viewHolder.rowState;
                    int iconBackgroundColor =
                            ResourceUtils2.getColor(viewHolder.context, R.color.action_row_badge_bg);

                    ImageView iconView = (ImageView) rowViewState.contentView.findViewById(R.id.action_row_image);
                    int offset = rowViewState.offset;
                    // An offset of zero falls back to the resource default, negated when mirrored.
                    // For example, a 4 px default gives a translation of (-4, -4) in a mirrored
                    // row and (4, 4) otherwise.
                    if (offset == 0) {
                        // Use the default offset from resources.
                        int defaultImageOffset =
                                rowViewState.context.getResources().getDimensionPixelSize(R.dimen.default_image_offset);
                        float translation = rowViewState.mirrored ? -defaultImageOffset : defaultImageOffset;
                        iconView.setTranslationX(translation);
                        iconView.setTranslationY(translation);
                    } else {
                        // Use the set value.
                        iconView.setTranslationX(offset);
                        iconView.setTranslationY(rowViewState.offset);
                    }

                    iconView.setImageResource(fallbackIcon);

                    // A zero color drops the background entirely; any other color is painted into
                    // the existing GradientDrawable.
                    if (iconBackgroundColor == 0) {
                        iconView.setBackgroundResource(0);
                    } else {
                        ((GradientDrawable) iconView.getBackground())
                                .setColor(iconBackgroundColor);
                    }

                    // Show the image.
                    iconView.setVisibility(View.VISIBLE);

                    // Add an event for image impressions.
                    ChipSession session = rowViewState.session;
                    // The badge impression is logged only when the row state has a session.
                    if (session != null) {
                        ChipRequest chipRequestInfo = new ChipRequest();
                        chipRequestInfo.add(new UiEventData(UiEventIds.IMAGE_BADGE));
                        chipRequestInfo.addAll(rowViewState.request);
                        session.recordRequest(-1, chipRequestInfo);
                    }
                }
            }

            // Bind the row state.
            viewHolder.rowState.bind(item);
        }

        // Descriptions are applied in order and the last call wins: a highlight can be replaced by
        // the filtered-out text, and that in turn by the restriction text.
        if (highlights != null && highlights.highlights.containsKey(item)) {
            viewHolder.setDescription(highlights.highlights.get(item));
        }

        if (filteredOut) {
            viewHolder.setDescription(context.getResources().getString(R.string.filtered_out_already_added));
        }

        // A filtered row is disabled only when matches are not allowed; otherwise it falls through
        // to the restriction check.
        if (!((ListSettings) settings).allowMatched && filteredOut) {
            // Disable the already-added row.
            viewHolder.setEnabledState(true);
            viewHolder.rootView.setClickable(false);
            // With touch exploration the row gets a delegate and a spoken label instead of a click
            // listener.
            if (touchExplorationEnabled) {
                AccessibilityCompat.setDelegate(viewHolder.rootView, new AccessibilityDelegate2());
                viewHolder.setAccessibilityLabel(
                        context.getString(R.string.send_item_unavailable_talkback));
            } else {
                viewHolder.rootView.setOnClickListener(new PermissionRetryListener(this, null));
            }
        } else if (restrictionChecker.isRestricted(item)) {
            // Disable the restricted row.
            viewHolder.setDescription(context.getResources().getString(R.string.not_enough_permission));
            viewHolder.setEnabledState(true);
            viewHolder.rootView.setClickable(false);
            if (touchExplorationEnabled) {
                AccessibilityCompat.setDelegate(viewHolder.rootView, new AccessibilityDelegate2());
                viewHolder.setAccessibilityLabel(
                        context.getString(R.string.send_item_restricted_talkback));
            } else {
                viewHolder.rootView.setOnClickListener(new PermissionRetryListener(this));
            }
        } else {
            // An enabled row is the only case that gets ContactClickListener, which receives the
            // item and holder.
            viewHolder.rootView.setOnClickListener(new ContactClickListener(this, item, viewHolder));
            if (touchExplorationEnabled) {
                AccessibilityCompat.setDelegate(viewHolder.rootView,
                        new TouchExplorationDelegate(this));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored: every row, footer included, uses the same layout and toggles
        // containers at bind time.
        ContactViewHolder viewHolder =
                new ContactViewHolder(context, parent, eventSink, permissionGate, clickContext);

        return new ContactViewHolderWrapper(viewHolder);
    }

    /**
     * IDs follow position, so an item moved to another index gets a different ID.
     */
    @Override
    public final long getItemId(int position) {
        // The position is used as the ID.
        return position;
    }
}
