package unnamed;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ThreadFactory;

/** General util methods. */
public final class OneGoogleUtil {

  /** Thread factory for OneGoogle threads. */
  public static ThreadFactory createThreadFactory() {
    ThreadFactoryConfig builder = new ThreadFactoryConfig();
    builder.setNameFormat("OneGoogle #%d");
    builder.setDaemon(false);
    // 5 equals Thread.NORM_PRIORITY.
    builder.priority = 5;
    builder.threadFactory = NamedThreadFactory.DEFAULT;
    return ThreadFactoryConfig.build(builder);
  }

  /** Fetch the OneGoogleController for a view that is attached to onegoogle. */
  public static OneGoogleController getRootViewTag(View v) {
    Object controllerTag = v.getRootView().getTag(R.id.og_controller_key);
    // Throws NullPointerException when the root view has no controller tag.
    controllerTag.getClass(); // check-null
    return (OneGoogleController) controllerTag;
  }

  /**
   * An IOException from close is swallowed; stream must be non-null.
   */
  public static void closeQuietly(InputStream stream) {
    try {
      stream.close();
    } catch (IOException ignored) {
    }
  }
}
