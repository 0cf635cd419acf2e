/*
 * Applies loaded profiles to chip items. Each returned key is mapped to its item. Items listed for
 * photos get the first photo URL, and items listed for details get the label, subtitle and initial
 * of the profile's first event entry. Once the result is marked complete, it posts an
 * ItemUpdateTask on the owner's handler for each pending item whose getName is not null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContactResultHandler implements ProfileLoadCallback {
    final Map itemsByKey;
    final List photoItems;
    final List detailItems;
    final ItemUpdateNotifier host;
    final Set pendingItems;

    public ContactResultHandler(Map map, List list, List list2, ItemUpdateNotifier notifier, Set set) {
        this.itemsByKey = map;
        this.photoItems = list;
        this.detailItems = list2;
        this.host = notifier;
        this.pendingItems = set;
    }

    @Override
    public final void onProfilesLoaded(Map<PersonKey, BaseProfile> map, ResultStatus result) {
        ChipItem item;
        boolean wantsPhoto;
        boolean wantsDetails;

        for (PersonKey key : map.keySet()) {
            item = (ChipItem) itemsByKey.get(key);
            BaseProfile profile = map.get(key);
            // Membership in the two lists decides which parts of the profile are copied; an item
            // in neither list is left alone.
            wantsPhoto = photoItems.contains(item);

            wantsDetails = detailItems.contains(item);


            if (profile != null) {

                if (wantsPhoto && profile.getPhotos().length != 0) {
                    item.setImageUrl(profile.getPhotos()[0].url);
                }

                if (wantsDetails && profile.getNames().length > 0) {
                    ParcelableEvent nameEntry = profile.events.get(0);
                    if (nameEntry != null) {
                        // The label becomes the username. selected is the opposite of editable,
                        // and both are taken from the entry's source.
                        item.update(nameEntry.label.toString(), !ProfileSources.isEditable(nameEntry.source), ProfileSources.isEditable(nameEntry.source));


                        CharSequence charSequence = nameEntry.detail;
                        if (charSequence != null) {
                            item.setName(charSequence.toString());
                        }


                        // The first character-based initial of the label goes to the item through
                        // setEmail.
                        item.setEmail(HealthStatsUtils.getInitial(nameEntry.label.toString()));
                    }


                }
            }
        }

        if (result.complete) {
            ItemUpdateNotifier notifier = this.host;
            // Iterates a copy of the pending set, so changes made to the set while tasks are
            // posted do not disturb the loop.
            Iterator<ChipItem> iterator = (new ArrayList<ChipItem>(pendingItems)).iterator();


            while (iterator.hasNext()) {
                ChipItem pending = iterator.next();
                if (pending.getName() != null) {
                    final ItemUpdateTask task = new ItemUpdateTask(notifier, pending);
                    // Posting defers the update to the handler's thread instead of running it
                    // inside this callback.
                    notifier.owner.handler.post(task);
                }
            }
        }
    }
}
