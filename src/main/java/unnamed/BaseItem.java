package unnamed;

import android.os.Parcelable;

/**
 * Base for parcelable gallery items whose stable id is derived from their key.
 */
public abstract class BaseItem implements Parcelable, CollaboratorEntry {
    public abstract String getKey();

    public String name;

    @Override
    public final long getStableId() {
        // The int hash widens to long, so ids stay within int range and two keys can share one.
        // getKey must not return null.
        return getKey().hashCode();
    }

    public boolean dirty;
    public final void markDirty() {
        dirty = true;
    }

}
