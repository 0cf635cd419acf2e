/*
 * Callbacks for loaded contact items, with the key they belong to, and for completion.
 */
package unnamed;

import java.util.List;

public interface ContactLoadListener {
    void onComplete();

    void onContactsLoaded(List<ChipItem> list, ContactKey contactKey);
}
