package unnamed;

import java.util.Collections;
import java.util.List;

/** The feature flags of a payload entry. */
public final class FlagSection {
    public static final FlagSection DEFAULT_INSTANCE = new FlagSection(Collections.emptyList());
    public final List<FeatureFlag> items;

    public FlagSection(List<FeatureFlag> items) {
        this.items = items;
    }
}
