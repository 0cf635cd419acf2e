/*
 * Turns LoggedEvent messages into logged records. logEvent picks a target kind from whether an
 * account object was given. logEventOfType checks the event's enum fields, copies the event with
 * the app package name stamped in, wraps the copy in an EventEnvelope and serialises it. The bytes
 * go to one of two logging clients chosen by kind, and kind 1 also attaches the account id. The
 * Context constructor fixes both clients and the package name.
 */
package unnamed;

import android.content.Context;

public final class ExpressSignInEventLogger<T> {
    /**
     * Client for kinds 1 and 2; for kind 1 each record is also tagged with the account id.
     */
    private ClearcutClient accountLogger;
    /**
     * Client for every kind other than 1 and 2.
     */
    private ClearcutClient defaultLogger;
    /**
     * Application package name written into every outgoing event.
     */
    private String packageName;

    public ExpressSignInEventLogger() {
        super();
    }

    public ExpressSignInEventLogger(Context context) {
        ClearcutClient accountSink = new ClearcutClient(context, "ONEGOOGLE_MOBILE", null);
        ClearcutClient defaultSink = ClearcutClient.create(context, "ONEGOOGLE_MOBILE");
        this.accountLogger = accountSink;
        this.defaultLogger = defaultSink;
        this.packageName = context.getApplicationContext().getPackageName();
    }

    /**
     * With an object, the kind comes from the target for its account id; without one, it comes
     * from the no-account target. Kind 4 drops the event. Kind 1 with no object is lowered to 2,
     * so no account id is read from null.
     */
    public final void logEvent(Object obj, LoggedEvent event) {
        EventTarget target;
        if (obj != null) {
            target = EventTarget.forAccount(AccountImageConfig.getAccountId(obj));
        } else {
            target = EventTarget.forNoAccount();
        }
        int kind = target.kind;
        if (kind == 4) {
            return;
        }
        if (kind == 1) {
            if (obj == null) {
                kind = 2;
            }
        }
        logEventOfType(kind, obj, event);
    }

    public final void logEventOfType(int type, Object obj, LoggedEvent event) {
        int eventType = EventEnums.typeForNumber(event.typeValue);
        int code = 1;
        // Each checkArgument rejects numbers that map to 0 or 1, so only mapped values of 2 and up
        // pass. A failed check throws before any message is built.
        Checks.checkArgument(eventType == 0 ? false : eventType != 1);
        int source = EventEnums.sourceForNumber(event.sourceValue);
        Checks.checkArgument(source == 0 ? false : source != 1);
        int kindValue = ClientEnums.kindForNumber(event.kindValue);
        Checks.checkArgument(kindValue == 0 ? false : kindValue != 1);
        MessageBuilder envelopeBuilder = EventEnvelope.DEFAULT_INSTANCE.createBuilder();
        // dynamicMethod(5) gives a new builder, and mergeFrom copies the caller's event into it,
        // so the caller's message is not written to.
        MessageBuilder eventBuilder = (MessageBuilder) event.dynamicMethod(5);
        eventBuilder.mergeFrom(event);
        String packageName = this.packageName;
        // Clearing the built flag after copyOnWrite makes the writes below go to a fresh instance,
        // not to one already handed out by build.
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWrite();
            eventBuilder.isBuilt = false;
        }
        LoggedEvent eventCopy = (LoggedEvent) eventBuilder.instance;
        // getClass only forces a NullPointerException on a null package name before it is stored.
        // Bit 0x40 marks the field as present.
        packageName.getClass();
        eventCopy.bitField0 |= 0x40;
        eventCopy.packageName = packageName;
        LoggedEvent builtEvent = (LoggedEvent) eventBuilder.build();
        if (envelopeBuilder.isBuilt) {
            envelopeBuilder.copyOnWrite();
            envelopeBuilder.isBuilt = false;
        }
        EventEnvelope envelope = (EventEnvelope) envelopeBuilder.instance;
        builtEvent.getClass();
        envelope.event = builtEvent;
        envelope.bitField0 |= 1;
        EventEnvelope message = (EventEnvelope) envelopeBuilder.build();
        ClearcutEventBuilder logEvent;
        // Sink choice by type: 1 uses accountLogger plus the account id string, 2 uses
        // accountLogger alone, and any other value uses defaultLogger.
        switch (type - 1) {
            case 0:
                logEvent = this.accountLogger.newEvent(message.toByteArray());
                logEvent.setAccountId(String.valueOf(AccountImageConfig.getAccountId(obj)));
                break;
            case 1:
                logEvent = this.accountLogger.newEvent(message.toByteArray());
                break;
            default:
                logEvent = this.defaultLogger.newEvent(message.toByteArray());
                break;
        }
        // The logged code is the mapped type minus one, so a type of 3 logs 2. A mapped 0 would
        // fall back to 1 and log 0.
        int eventCode = EventEnums.typeForNumber(event.typeValue);
        if (eventCode != 0) {
            code = eventCode;
        }
        code--;
        logEvent.setEventCode(code);
        logEvent.log();
    }
}
