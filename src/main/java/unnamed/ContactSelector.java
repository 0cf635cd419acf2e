/*
 * Contract for a parcelable source of chip items. It is set up with init, started and stopped,
 * takes a query, and adds, removes and updates items. It reports through ContactLoadListener,
 * builds items from text or an ItemProto, and loads details for one item.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.ExecutorService;

public interface ContactSelector extends Parcelable {
    void addItem(ChipItem item);

    void addListener(ContactLoadListener listener);

    void cancel();

    ChipItem createItem(String itemString, Context context);

    ChipItem createItem(String name, String address, Context context);

    ChipItem createItem(ItemProto proto);
    void removeItem(ChipItem item);

    void setQuery(String query);

    void updateItem(ChipItem item);

    void init(Context context, ExecutorService executorService, ChipSession chipSession, ContactSourceFactory contactSourceFactory);

    void loadDetails(ChipItem item, DetailsCallback callback);

    void start();

    void stop();

    void updateItems(List<ChipItem> current, List<ChipItem> previous, ItemUpdateNotifier callback);
}
