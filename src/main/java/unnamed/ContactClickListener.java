package unnamed;

import android.view.View;

/** Picks the contact of a row when it is tapped: logs the tap and adds the item to the selection. */
final class ContactClickListener implements View.OnClickListener {
    private final ContactListAdapter adapter;
    private final ChipItem item;
    private final ContactViewHolder viewHolder;

    ContactClickListener(ContactListAdapter adapter, ChipItem item, ContactViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        viewHolder.eventSink.recordRequest(4, viewHolder.clickContext);
        adapter.itemSelector.addItem(item);
    }
}
