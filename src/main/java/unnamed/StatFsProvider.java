package unnamed;

import android.content.Context;

import java.io.File;

/** The app's data directory, whose partition the storage metrics measure. */
public final class StatFsProvider {
    private final Context context;

    public StatFsProvider(Context context) {
        this.context = context;
    }

    public File get() {
        return context.getFilesDir();
    }
}
