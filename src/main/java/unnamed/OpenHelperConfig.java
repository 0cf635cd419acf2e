package unnamed;

import android.content.Context;

/** The file name and schema callback an open helper is made from. */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;

    OpenHelperConfig(Context context, String name, OpenHelperCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    public static OpenHelperConfigBuilder builder(Context context) {
        return new OpenHelperConfigBuilder(context);
    }
}
