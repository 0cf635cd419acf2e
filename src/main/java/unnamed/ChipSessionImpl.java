/*
 * Records analytics for chip interactions. init stores the account and builds a ClientInfoProto
 * from the ComponentB, the package version name and the source type, then sets state and phase to
 * 1. logEvent, logSettings and recordRequest wrap their data with the account and that client info
 * into SessionEvent objects and pass them to dispatch. dispatch forwards an event to every handler
 * in the HandlerRegistry only when an account is set, so calls made before init reach no handler.
 * requestIndices remembers which indices were recorded for each request key until clearRequests,
 * and finish sets state to 5.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ChipSessionImpl implements ChipSession {
    private final Context context;

    private final EventRecorder eventRecorder;

    /**
     * Set by init from ComponentB. While it is null or empty, dispatch drops every event.
     */
    String account;
    /**
     * Null until init builds it, so events created earlier carry null.
     */
    ClientInfoProto clientInfo;

    private int state;

    private int phase;
    /**
     * One timer per name, created on first use by getTimer and never removed here.
     */
    final Map<String, ElapsedTimer> timers = new HashMap();

    private final HandlerRegistry handlerRegistry;

    /**
     * For each request key, the indices already passed to recordRequest. It decides the isNew flag
     * and is emptied only by clearRequests.
     */
    private final Map<RequestKey, Set<Integer>> requestIndices = new HashMap();

    public ChipSessionImpl(HandlerRegistry handlerRegistry, Context context, EventRecorder eventRecorder) {
        this.handlerRegistry = handlerRegistry;
        this.context = context;
        this.eventRecorder = eventRecorder;
    }

    /**
     * Sends beforeEvent to every handler before any handler gets handleEvent, so all of them have
     * been prepared before the event is delivered.
     */
    private final void dispatch(SessionEvent sessionEvent) {
        if (this.handlerRegistry != null && !TextUtils.isEmpty(this.account)) {
            HandlerRegistry handlerRegistry = this.handlerRegistry;
            SystemClock.elapsedRealtimeNanos();
            sessionEvent.describe();
            new Bundle();
            for (EventHandler eventHandler : handlerRegistry.getHandlers()) {
                eventHandler.beforeEvent();
            }
            for (EventHandler eventHandler : handlerRegistry.getHandlers()) {
                eventHandler.handleEvent(sessionEvent);
            }
            SystemClock.elapsedRealtimeNanos();
        }
    }

    @Override
    public final ElapsedTimer getTimer(String str) {
        ElapsedTimer elapsedTimer = this.timers.get(str);
        if (elapsedTimer != null) {
            return elapsedTimer;
        }
        ElapsedTimer newTimer = new ElapsedTimer();
        this.timers.put(str, newTimer);
        return newTimer;
    }

    @Override
    public final void logEvent(PeopleKitEvent clientKey) {
        ClientEvent clientEvent = new ClientEvent(this.account, clientKey, this.clientInfo);
        dispatch(clientEvent);
    }

    @Override
    public final void logSettings(int index, ListSettings settings) {
        dispatch(new SettingsEvent(this.account, index, settings, this.clientInfo));
    }

    @Override
    public final void recordRequest(int index, ChipRequest chipRequest) {
        SelectionEvent selectionEvent;
        RequestRecord requestRecord = new RequestRecord(index, chipRequest.items);
        requestRecord.account = this.account;
        // True when this index is seen for the first time for the item's key.
        boolean isNew = true;
        RequestItem requestItem = chipRequest.items.items.get(0);
        if (!this.requestIndices.containsKey(requestItem.key)) {
            HashSet hashSet = new HashSet();
            hashSet.add(index);
            this.requestIndices.put(requestItem.key, hashSet);
        } else if (!this.requestIndices.get(requestItem.key).contains(Integer.valueOf(index))) {
            this.requestIndices.get(requestItem.key).add(Integer.valueOf(index));
        } else {
            isNew = false;
        }
        selectionEvent = new SelectionEvent(this.account, requestRecord, this.clientInfo, isNew);
        dispatch(requestRecord);
        dispatch(selectionEvent);
    }

    @Override
    public final void clearRequests() {
        this.requestIndices.clear();
    }

    @Override
    public final void init(ComponentB componentB, int sourceType) {
        String version = "0";
        this.account = componentB.getAccount();
        String versionName = "0";
        try {
            versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        if (!TextUtils.isEmpty(versionName)) {
            version = versionName;
        }
        int application = componentB.getApplication();
        ContactType contactType = componentB.getContactType();
        MessageBuilder spanBuilder = DeviceInfo.DEFAULT_INSTANCE.newBuilder();
        // Copies the message before writing whenever the builder has already built, so a message
        // built earlier is not changed.
        if (spanBuilder.isBuilt) {
            spanBuilder.copyOnWrite();
            spanBuilder.isBuilt = false;
        }
        DeviceInfo span2 = (DeviceInfo) spanBuilder.message;
        span2.platform = 2;
        // Each field write also sets its presence bit: 1 for platform, 2 for type, 4 for variant.
        span2.fieldBits |= 1;
        // application is counted from 1. A value of 0 makes throw null raise a
        // NullPointerException; any other value, minus one, picks the switch case and becomes
        // clientInfo.type.
        int applicationIndex = application - 1;
        if (application == 0) {
            throw null;
        }
        // Maps the client application to its logging id.
        int appId;
        switch (applicationIndex) {
            case 14:
            case 43:
                appId = 166;
                break;
            case 18:
            case 36:
            case 39:
                appId = 138;
                break;
            case 24:
                appId = 141;
                break;
            case 27:
                appId = 512;
                break;
            case 31:
                appId = 577;
                break;
            case 42:
                appId = 516;
                break;
            case 53:
                appId = 132;
                break;
            case 54:
                appId = 136;
                break;
            case 78:
            case 79:
            case 81:
                appId = 906;
                break;
            default:
                appId = 593;
                break;
        }
        span2.type = appId - 1;
        span2.fieldBits |= 2;
        span2.variant = 2;
        span2.fieldBits |= 4;
        DeviceInfo builtSpan = (DeviceInfo) spanBuilder.build();
        MessageBuilder clientInfoBuilder = ClientInfoProto.DEFAULT_INSTANCE.newBuilder();
        if (clientInfoBuilder.isBuilt) {
            clientInfoBuilder.copyOnWrite();
            clientInfoBuilder.isBuilt = false;
        }
        ClientInfoProto clientInfoProto = (ClientInfoProto) clientInfoBuilder.message;
        // getClass() serves as a null check here: it throws NullPointerException if the value is
        // null.
        builtSpan.getClass();
        clientInfoProto.deviceInfo = builtSpan;
        clientInfoProto.presence |= 4;
        clientInfoProto.type = applicationIndex;
        clientInfoProto.presence |= 1;
        // A missing contact type is recorded as UNKNOWN.
        if (contactType == null) {
            contactType = ContactType.UNKNOWN;
        }
        if (clientInfoBuilder.isBuilt) {
            clientInfoBuilder.copyOnWrite();
            clientInfoBuilder.isBuilt = false;
        }
        ClientInfoProto clientInfoProto2 = (ClientInfoProto) clientInfoBuilder.message;
        clientInfoProto2.contactType = contactType.number;
        clientInfoProto2.presence |= 2;
        // A source type of 0 is treated as 1, and the value is stored minus one, so both 0 and 1
        // are stored as 0.
        if (sourceType == 0) {
            sourceType = 1;
        }
        sourceType--;
        clientInfoProto2.sourceType = sourceType;
        clientInfoProto2.presence |= 0x20;
        version.getClass();
        clientInfoProto2.presence |= 8;
        clientInfoProto2.version = version;
        clientInfoProto2.presence |= 0x10;
        clientInfoProto2.versionCode = 363276681L;
        this.clientInfo = (ClientInfoProto) clientInfoBuilder.build();
        // state and phase both become 1; finish later sets only state, to 5.
        this.state = 1;
        this.phase = 1;
        EventRecorder eventRecorder = this.eventRecorder;
        if (eventRecorder != null) {
            String account = this.account;
            // Replaces the recorder's logger with a new one bound to this account, so later
            // EventRecorder.record calls use it.
            eventRecorder.logger = new dsg(eventRecorder.context, "SENDKIT", account);
        }
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final int getPhase() {
        return this.phase;
    }

    @Override
    public final void finish() {
        this.state = 5;
    }
}
