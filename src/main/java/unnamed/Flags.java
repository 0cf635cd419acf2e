package unnamed;

import java.util.function.Supplier;

/**
 * The app's own flags (static), and the flags message that people suggestions carry
 * (internal/external). There is no flag server: the values are the
 * ones under which the app's screens do their usual work, and they are loaded as soon as they are
 * asked for.
 */
public final class Flags extends ProtoMessage2<Flags, MessageBuilder> implements MessageOrBuilder {
    public static final int BASE = 0;
    private static volatile boolean loaded;
    public static final Supplier<Flags> provider = () -> Flags.DEFAULT_INSTANCE;

    public boolean internal;
    public boolean external;

    private Flags() {
    }

    public static void ensureLoaded() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    // With nothing to fetch, a load is never waiting on a commit or put off to the next start.
    public static boolean isPending() {
        return false;
    }

    public static boolean isDeferred() {
        return false;
    }

    /** Commits what is staged: the values here, so they count as loaded. */
    public final void flush() {
        loaded = true;
    }

    /** On, the newer API would be used in place of this client's calls; it is off. */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean newProjectsApiEnabled() {
        return false;
    }

    public static boolean newPeopleApiEnabled() {
        return false;
    }

    public static boolean linksUnavailable() {
        return false;
    }

    public static boolean scoringModelEnabled() {
        return true;
    }

    public static boolean inspectInfoEnabled() {
        return true;
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Flags();
            case 4:
                return new MessageBuilder<Flags>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Flags> parser = PARSER;
                if (parser == null) {
                    synchronized (Flags.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    private static volatile Parser<Flags> PARSER;
    public static final Flags DEFAULT_INSTANCE = new Flags();
    public static final Flags defaultInstance = DEFAULT_INSTANCE;

    static {
        ProtoMessage2.registerDefaultInstance(Flags.class, DEFAULT_INSTANCE);
    }
}
