/*
 * Reads the processor count once, when the class is initialised, to size SwitchingProvider's
 * pools, and resolves an ImageLoader from the application context.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

public final class ContextModule {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    public static ImageLoader provideGatewayFromContext(@ApplicationContext Context applicationContext) {
        return ComponentProvider.fromContext(applicationContext);
    }
}
