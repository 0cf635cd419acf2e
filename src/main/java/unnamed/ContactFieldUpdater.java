/*
 * Waits for a profile load. If the loaded profiles hold a non-empty id for its key, it passes that
 * id to the item's setUsername. Either way it then reports through onDetailsLoaded.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

final class ContactFieldUpdater implements ProfileLoadCallback {
    final DetailsCallback callback;
    final ChipItem item;
    final PersonKey key;

    public ContactFieldUpdater(ChipItem item, PersonKey key, DetailsCallback callback) {
        this.item = item;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onProfilesLoaded(Map<PersonKey, BaseProfile> profiles, ResultStatus result) {
        ChipItem item = this.item;


        BaseProfile profile = profiles.get(this.key);
        if (profile != null) {
            String profileId = profile.id;
            if (!TextUtils.isEmpty(profileId)) {
                item.setUsername(profileId);
            }
        }

        // Runs whether or not a profile was found, so the caller is told in every case.
        this.callback.onDetailsLoaded();
    }
}
