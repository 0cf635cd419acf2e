package unnamed;

import java.util.Map;

/**
 * Told when profiles for a set of person keys have loaded. A load may report in several parts;
 * the status's complete flag marks the last one.
 */
public interface ProfileLoadCallback {
    void onProfilesLoaded(Map<PersonKey, BaseProfile> profiles, ResultStatus result);
}
