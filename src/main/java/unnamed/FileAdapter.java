/*
 * RecyclerView adapter for a carousel of file versions. It inflates item_file_recently_viewed rows
 * into FileViewHolders that share one ImageLoader, and binds each row to the FileRecord at its
 * position. List updates go through the superclass with one FileDiffCallback, which is static and
 * so shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class FileAdapter extends SelectableItemsAdapter {
	private static final FileDiffCallback DIFF_CALLBACK = new FileDiffCallback();

	private final ImageLoader requestManager;

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		((FileViewHolder)viewHolder).bind((FileRecord)getItem(position));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View itemView = layoutInflater.inflate(R.layout.item_file_recently_viewed, parent, false);

		return new FileViewHolder(itemView, requestManager);
	}

	public FileAdapter(ImageLoader requestManager) {
		super(DIFF_CALLBACK);
		this.requestManager = requestManager;
	}
}
