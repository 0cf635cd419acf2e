/*
 * Adapter for the collection rows on the selection screen. Each row gets an UploadItemViewHolder
 * that uses the fragment as its disposable container, and the adapter itself handles row clicks. A
 * click opens the upload dialog only for a wrapper whose related files have been loaded.
 * createLoadingItem returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class UploadAdapter extends PagedItemsAdapter {
    private final CollectionSelectionFragment fragment;
    private final ProjectWrapper collection;
    private final ProjectApiClient repository;

    @Override
    public final ItemWrapperList createWrapperList(List list) {
        return new ItemWrapperList<>(this, list);
    }

    @Override
    protected final BaseItemViewHolder<FileWrapper> createItemViewHolder(ViewGroup group) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        View view = inflater.inflate(R.layout.upload_item, group, false);
        // The adapter is the click listener, so onClick receives every row's view and reads the
        // wrapper from its tag.
        AccessibilityHelper.bindClickListener(this.sessionTracker, view, this, false);
        return new UploadItemViewHolder(this.fragment, view, this.imageLoader, this.repository, this.collection);
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag(R.id.view_holder_item);
        if (tag instanceof FileWrapper) {
            FileWrapper file = (FileWrapper) tag;
            // A null list means the row's fetch has not finished, and the click is ignored.
            if (file.getRelatedFiles() == null) {
                return;
            }
            this.fragment.openCollectionSelection(file);
        }
    }

    @Override
    protected final CollaboratorEntry createLoadingItem() {
        return null;
    }

    public UploadAdapter(CollectionSelectionFragment aFragment, ProjectWrapper aProjectWrapper, ProjectApiClient projectClient) {
        super(ComponentProvider.getComponent(aFragment), null, aFragment.visualElementLogger);
        this.fragment = aFragment;
        this.collection = aProjectWrapper;
        this.repository = projectClient;
    }
}
