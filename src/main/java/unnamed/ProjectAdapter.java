/*
 * Adapter for the project list of ProjectSelectionFragment. Each row is inflated from
 * upload_project_item and bound by ProjectViewHolder, which tags the row with its ProjectWrapper.
 * A tap reads that tag and opens the project's detail through the fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class ProjectAdapter extends PagedItemsAdapter {
    public ProjectAdapter(ProjectSelectionFragment owner) {
        super(ComponentProvider.from(owner), null, owner.visualElementLogger);
        this.owner = owner;
    }

    private final ProjectSelectionFragment owner;

    @Override
    public final ItemWrapperList createWrapperList(List list) {
        return new ItemWrapperList(this, list);
    }

    @Override
    protected final BaseItemViewHolder<ProjectWrapper> createItemViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upload_project_item, viewGroup, false);
        AccessibilityHelper.bindClickListener(sessionTracker, inflate, this, false);
        return new ProjectViewHolder(inflate, imageLoader);
    }

    @Override
    public final void onClick(View v) {
        Object tag = v.getTag(R.id.view_holder_item);
        // A row that has not been bound carries no ProjectWrapper tag, so the tap is ignored.
        if (tag instanceof ProjectWrapper) {
            ProjectWrapper item = (ProjectWrapper) tag;
            owner.showDetail(item);
        }
    }

    @Override
    protected final CollaboratorEntry createLoadingItem() {
        return null;
    }
}
