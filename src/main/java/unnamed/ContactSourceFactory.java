/*
 * Creates a ContactSelector from a context, an executor, a component and a chip session.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public interface ContactSourceFactory {
    ContactSelector create(Context context, ExecutorService executorService, ComponentB component, ChipSession chipSession);
}
