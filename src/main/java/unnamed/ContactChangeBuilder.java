/*
 * Fields that the ArrayParcelableB constructor reads; changeType starts at 0.
 */
package unnamed;

import java.util.List;

public final class ContactChangeBuilder {
    List<ChipItem> added;
    int changeType = 0;
    List<ChipItem> removed;
}
