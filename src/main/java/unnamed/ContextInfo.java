/*
 * Records the app process's importance as a message. of() reads the importance from the system and
 * builds a message from the shared default instance, and dynamicMethod serves the runtime's
 * per-type operations.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/** Where the app stood when a metric was recorded: its process importance (foreground, ...). */
public final class ContextInfo extends ProtoMessage2<ContextInfo, MessageBuilder> implements MessageOrBuilder {
    public static final ContextInfo DEFAULT_INSTANCE = new ContextInfo();
    private static volatile Parser<ContextInfo> PARSER;
    public int importance;

    static {
        // DEFAULT_INSTANCE is already set here because its field initializer runs before this
        // static block.
        ProtoMessage2.registerDefaultInstance(ContextInfo.class, DEFAULT_INSTANCE);
    }

    private ContextInfo() {
    }

    public static ContextInfo of(Context context) {
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        // Fills state with this process's current memory state, including the importance copied
        // below.
        ActivityManager.getMyMemoryState(state);
        MessageBuilder builder = DEFAULT_INSTANCE.newBuilder();
        ((ContextInfo) builder.instance).importance = state.importance;
        return (ContextInfo) builder.build();
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The operation number minus one picks the case; number 2 has no case and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ContextInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ContextInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContextInfo.class) {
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
}
