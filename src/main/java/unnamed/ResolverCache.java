/*
 * Memoises name lookups through the given Resolver: resolve() returns the cached value for a name,
 * or looks it up once and stores it in resolvedCache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResolverCache {
  public final Map<String, String> reverseCache = new HashMap<>();
  public final Map<String, String> resolvedCache = new HashMap<>();
  public final Resolver resolver;
  public ResolverCache(Resolver resolver) {
    this.resolver = resolver;
  }

  public final String resolve(String name) {
    String value = this.resolvedCache.get(name);
    // A null from lookup is cached as null but reads back like a miss, so that name is looked up
    // again on every call.
    if (value == null) {
      value = this.resolver.lookup(name);
      this.resolvedCache.put(name, value);
    }
    return value;
  }
}
