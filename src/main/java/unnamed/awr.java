package unnamed;

/** The lifecycle a request manager is bound to; the app binds its managers to the application's. */
public final class awr {
}
