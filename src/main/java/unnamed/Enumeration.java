package unnamed;

/**
 * An option the people client is built with (SwitchingProvider.provideEnumeration gives it). The
 * client only carries it; nothing in the app reads members of it.
 */
public final class Enumeration {
}
