/*
 * Shows project search results as a paged list of cards. The base adapter asks this class for a
 * loading placeholder, a wrapper list and item view holders. Each bind marks the card whose
 * position equals selectedPosition as selected. A click on a view tagged with a ProjectWrapper is
 * passed to the click handler's onSave.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ProjectSearchAdapter extends PagedItemsAdapter {
    private final BaseProjectFragment host;

    @Override
    protected final CollaboratorEntry createLoadingItem() {
        // The loading placeholder wraps the default project, so it needs no real search data.
        ProjectBuilder builder = ProjectWrapper.newBuilder();
        builder.setProject(Project2.DEFAULT_INSTANCE);
        return builder.build();
    }

    @Override
    public final ItemWrapperList createWrapperList(List projectList) {
        return new ItemWrapperList<>(this, projectList);
    }

    @Override
    protected final BaseItemViewHolder<ProjectWrapper> createItemViewHolder(ViewGroup group) {
        CardItemViewHolder holder = new CardItemViewHolder(this.host, LayoutInflater.from(group.getContext()).inflate(R.layout.project_search_card, group, false), this.imageLoader, this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CardItemViewHolder) {
            CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) holder;
            // Recycled holders keep their old selected state, so it is set again on every bind,
            // true or false.
            cardItemViewHolder.itemView.setSelected(position == this.selectedPosition);
            cardItemViewHolder.thumbnailFrame.getViewTreeObserver().addOnPreDrawListener(new CardPreDrawListener(cardItemViewHolder));
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag;
        // A click does nothing when no handler is set or the view's view_holder_item tag is not a
        // ProjectWrapper.
        if (this.clickHandler != null && (tag = view.getTag(R.id.view_holder_item)) instanceof ProjectWrapper) {
            this.clickHandler.onSave((ProjectWrapper) tag, null);
        }
    }

    public ProjectSearchAdapter(BaseProjectFragment aBaseProjectFragment, SessionStateCallback stateCallback, VisualElementLogger logger) {
        // The base adapter gets the component that ComponentProvider finds for the host fragment.
        super(ComponentProvider.getComponent(aBaseProjectFragment), stateCallback, logger);
        this.host = aBaseProjectFragment;
    }
}
