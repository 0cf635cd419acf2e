package unnamed;

/** The value ServiceFactory3 gives for kinds it has no own case for; each call gets a new one. */
public final class DefaultServiceValue {
}
