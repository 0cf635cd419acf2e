/*
 * Holds a Context, a namespace string and a Lazy that supplies Flags; getFlags asks the Lazy on
 * each call.
 */
package unnamed;

import android.content.Context;

public final class PopulousConfig implements PopulousConfigSource {
    /**
     * Formatted once when the class loads from the prefix pattern and the package name;
     * TrackerCallback reads it.
     */
    public static final String FLAG_PREFIX = String.format("phenotype__%s", "com.google.android.libraries.social.populous");
    public final Context context;
    public final String flagNamespace;
    private final Lazy<Flags> flagsSupplier;

    public PopulousConfig(Context context, Lazy<Flags> flagsSupplier) {
        this.context = context;
        flagNamespace = String.format("", "com.google.android.libraries.social.populous", context.getPackageName());
        this.flagsSupplier = flagsSupplier;
    }

    public final Flags getFlags() {
        return flagsSupplier.get();
    }
}
