/*
 * Holds the context given at creation and the name and callback that callers set; build passes
 * them on as they are, null included.
 */
package unnamed;

import android.content.Context;

public final class OpenHelperConfigBuilder {
    private final Context context;
    public String name;
    public OpenHelperCallback callback;

    OpenHelperConfigBuilder(Context context) {
        this.context = context;
    }

    public final OpenHelperConfig build() {
        return new OpenHelperConfig(context, name, callback);
    }
}
