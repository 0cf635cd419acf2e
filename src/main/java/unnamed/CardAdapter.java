/*
 * Binds VersionWithFiles items to CardViewHolder cards and opens the tapped item with a
 * shared-element transition. ItemDiffCallback, passed to the superclass, decides when list entries
 * match. Each bind also schedules a one-time PreDrawListener that refreshes the card's checked
 * state. Holders send clicks that do not toggle selection back to onClick here. onClick reads the
 * item stored in the view tag, sets up the popup transition on the fragment, pairs up to three
 * thumbnails with file names, and hands the file and those pairs to the selector's onRestore.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adapter that creates card items for the cards.
 */
final class CardAdapter extends SelectableItemsAdapter implements View.OnClickListener {
    private static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback();
    private final ProjectWrapper navigator;
    private final ImageLoader viewPool;
    private final SessionStateCallback selector;
    private final ProjectHomeFragment fragment;

    public CardAdapter(ProjectWrapper navigator,
                       ImageLoader viewPool,
                       SessionStateCallback selector,
                       ProjectHomeFragment fragment) {
        super(DIFF_CALLBACK);
        this.navigator = navigator;
        this.viewPool = viewPool;
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CardViewHolder viewHolder = (CardViewHolder) holder;
        viewHolder.bind((VersionWithFiles) getItem(position));
        // The listener removes itself before the first draw, so the highlight matches the
        // selection state for the holder's current position after rebinding.
        viewHolder.itemRoot.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(viewHolder));
    }

    @Override
    public final void onClick(View view) {
        final SessionStateCallback selector = this.selector;
        // Clicks are dropped while action mode is running or when no selector was given.
        if (selector == null || fragment.isActionModeStarted()) return;

        // The bound item is stored as a tag.
        Object itemId = view.getTag(R.id.item_data);
        // In case we came here before the item view was bound
        if (itemId instanceof VersionWithFiles){
            VersionWithFiles item = (VersionWithFiles) itemId;
            // The transition targets the main card and is stored on the fragment; later binds
            // update its target list through CardViewHolder.bind.
            final OverlayPopup popup = (PopupTransition) DimensionUtil.inflate(
                    R.transition.popup_transition,
                    fragment.getContext());
            popup.addTarget(view.findViewById(R.id.main_card));
            fragment.setSharedTransition(popup);

            // CardViewHolder.bind sets this tag, so it is null for a view that was never bound.
            CardViewHolder viewHolder = (CardViewHolder) view.getTag(R.id.base_item_view_holder);
            final FileWrapperBuilder builder = FileWrapper.builder();
            builder.setFile(item.getFile());
            final FileWrapper file = builder.build();

            // Pair the visible thumbnails with their transition names.
            Set<ViewNameKey> sharedElements;
            if (viewHolder == null) {
                sharedElements = null;
            } else {
                final Collection<? extends FileRecord> files = item.files;
                if (files == null || files.isEmpty()) {
                    sharedElements = null;
                } else {
                    // The cap of 3 matches the holder's three thumbnails. For example, with five
                    // files the first three thumbnails get the first three file names, and
                    // LinkedHashSet keeps that order.
                    final int count = Math.min(files.size(), 3);
                    sharedElements = new LinkedHashSet<>(count, 0.75F);
                    final Iterator<? extends FileRecord> iterator = files.iterator();
                    for (int i = 0; i < count; i++) {
                        sharedElements.add(new ViewNameKey(viewHolder.thumbnails[i], iterator.next().fileName));
                    }
                }
            }
            // sharedElements is null when there is no holder or no files, so the transition has no
            // thumbnail pairs.
            selector.onRestore(navigator, file, null, sharedElements);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_home_overlaid_list_item_card, parent, false);
        return new CardViewHolder(view, viewPool, fragment, this);
    }

}
