package unnamed;

import android.support.v7.widget.RecyclerView;

/** The list's view holder for one contact row: the row's ContactViewHolder and its root view. */
public final class ContactViewHolderWrapper extends RecyclerView.ViewHolder {
    public final ContactViewHolder viewHolder;

    public ContactViewHolderWrapper(ContactViewHolder viewHolder) {
        super(viewHolder.rootView);
        this.viewHolder = viewHolder;
    }
}
