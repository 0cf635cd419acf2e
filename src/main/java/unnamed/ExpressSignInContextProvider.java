/*
 * A value source that keeps the Context it was built with in a public field.
 */
package unnamed;

import android.content.Context;

public final class ExpressSignInContextProvider implements ValueSource {

    public final Context context;

    public ExpressSignInContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        throw null;
    }
}
