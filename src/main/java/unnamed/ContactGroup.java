/*
 * A group of contacts that can be parcelled and lists its members as chip items.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public interface ContactGroup extends Parcelable {
    List<ChipItem> getContacts();
}
