/*
 * Mutable holder for a list of chip items.
 */
package unnamed;

import java.util.List;

public final class ContactListBuilder {
    List<ChipItem> items;
}
