/*
 * Collects file entries for CollectionSelectionFragment. onNext may arrive several times and
 * appends each batch's entries to one list, and onComplete shows the whole list at once. Both
 * completion and error stop the loading timer after reporting to the fragment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class FileListSubscriber extends BaseAsyncTask {
    final CollectionSelectionFragment fragment;
    private final List<FileWrapper> items = new ArrayList<>();

    @Override
    public final void onComplete() {
        this.fragment.showItems(this.items);
        this.fragment.stopTimer(TraceSections.COLLECTION_SELECTION_LOADING);
    }

    @Override
    public final void onError(Throwable cause) {
        this.fragment.showLoadError(cause, R.string.error_loading_collections);
        this.fragment.stopTimer(TraceSections.COLLECTION_SELECTION_LOADING);
    }

    @Override
    public final void onNext(Object obj) {
        Iterator it = ((EntryListMessage) obj).entries.iterator();
        while (it.hasNext()) {
            List<FileWrapper> list = this.items;
            FileWrapperBuilder builder = FileWrapper.builder();
            builder.setFile((EntryMessage) it.next());
            list.add(builder.build());
        }
    }

    public FileListSubscriber(CollectionSelectionFragment aFragment) {
        this.fragment = aFragment;
    }
}
