/*
 * Defines cache lifetimes in milliseconds: 72 hours gives 259,200,000 and 10 minutes gives
 * 600,000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Holds values for default cache duration times. */
public final class CacheDurations {

  public static final long MAX_AGE_MS = TimeUnit.MILLISECONDS
      .convert(72L, TimeUnit.HOURS);

  public static final long SHORT_AGE_MS = TimeUnit.MILLISECONDS
      .convert(10L, TimeUnit.MINUTES);

  static {
    TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS);
  }
}
