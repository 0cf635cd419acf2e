/*
 * An EventHandler that turns SelectionEvent and ClientEvent objects into EventProto messages and
 * writes their bytes through logger; other event types are ignored. For a selection, it builds a
 * Bounds from the item key ids and the record position. It wraps that in a RequestProto with the
 * isFirst flag, and then in an EventProto with the client info. For a client event, the EventProto
 * holds the client key and the client info.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

public final class EventRecorder implements EventHandler {
    public final Context context;

    /**
     * ChipSessionImpl.init replaces this, and record uses whichever logger is current.
     */
    public dsg logger;

    public EventRecorder(Context context, dsg logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public final void beforeEvent() {
    }

    @Override
    public final void handleEvent(SessionEvent sessionEvent) {
        if (sessionEvent instanceof SelectionEvent) {
            SelectionEvent selectionEvent = (SelectionEvent) sessionEvent;
            MessageBuilder boundsBuilder = Bounds.DEFAULT_INSTANCE.newBuilder();
            RequestRecord requestRecord = selectionEvent.record;
            for (RequestItem requestItem : requestRecord.items.items) {
                // Example: with key ids 7, 9 and 12, the first id 7 goes into elementId and sets
                // bit 1; 9 and 12 are then passed to addAncestorTag.
                if ((((Bounds) boundsBuilder.message).bitField0 & 1) != 0) {
                    boundsBuilder.addAncestorTag(requestItem.key.id);
                } else {
                    int id = requestItem.key.id;
                    // Copy the message before the first write after a build.
                    if (boundsBuilder.isBuilt) {
                        boundsBuilder.copyOnWrite();
                        boundsBuilder.isBuilt = false;
                    }
                    Bounds bounds = (Bounds) boundsBuilder.message;
                    bounds.bitField0 |= 1;
                    bounds.elementId = id;
                }
                if ((((Bounds) boundsBuilder.message).bitField0 & 2) == 0 && (requestItem instanceof UiEventData)) {
                    UiEventData uiEventData = (UiEventData) requestItem;
                }
            }
            int position = requestRecord.position;
            // A position of -1 leaves eventCode unset. Otherwise a converted value of 0 throws
            // NullPointerException, and any other value is stored minus one with presence bit 4.
            if (position != -1) {
                int kind = EnumConverter.convert(position);
                if (boundsBuilder.isBuilt) {
                    boundsBuilder.copyOnWrite();
                    boundsBuilder.isBuilt = false;
                }
                Bounds bounds = (Bounds) boundsBuilder.message;
                if (kind == 0) {
                    throw null;
                }
                bounds.eventCode = kind - 1;
                bounds.bitField0 |= 4;
            }
            MessageBuilder requestBuilder = RequestProto.DEFAULT_INSTANCE.newBuilder();
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RequestProto requestProto = (RequestProto) requestBuilder.message;
            Bounds builtBounds = (Bounds) boundsBuilder.build();
            builtBounds.getClass();
            requestProto.bounds = builtBounds;
            requestProto.presence |= 1;
            // An empty item list throws IndexOutOfBoundsException here.
            RequestItem firstItem = selectionEvent.record.items.items.get(0);
            if (firstItem instanceof UiEventData) {
                UiEventData uiEventData = (UiEventData) firstItem;
                if (!TextUtils.isEmpty(null)) {
                    if (requestBuilder.isBuilt) {
                        requestBuilder.copyOnWrite();
                        requestBuilder.isBuilt = false;
                    }
                    RequestProto pendingProto = (RequestProto) requestBuilder.message;
                    throw null;
                }
            }
            // Carries the isNew result from ChipSessionImpl.recordRequest, meaning this index had
            // not been recorded before for the key.
            boolean isFirst = selectionEvent.isFirst;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RequestProto requestProto2 = (RequestProto) requestBuilder.message;
            requestProto2.presence |= 4;
            requestProto2.flag = isFirst;
            MessageBuilder eventBuilder = EventProto.DEFAULT_INSTANCE.newBuilder();
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            EventProto eventProto = (EventProto) eventBuilder.message;
            RequestProto builtRequest = (RequestProto) requestBuilder.build();
            builtRequest.getClass();
            eventProto.request = builtRequest;
            eventProto.presence |= 1;
            ClientInfoProto clientInfo = selectionEvent.clientInfo;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            EventProto eventProto2 = (EventProto) eventBuilder.message;
            // A null clientInfo, as on a session that was never initialized, throws
            // NullPointerException here.
            clientInfo.getClass();
            eventProto2.clientInfo = clientInfo;
            eventProto2.presence |= 4;
            record((EventProto) eventBuilder.build());
        } else if (sessionEvent instanceof ClientEvent) {
            ClientEvent clientEvent = (ClientEvent) sessionEvent;
            MessageBuilder eventBuilder = EventProto.DEFAULT_INSTANCE.newBuilder();
            PeopleKitEvent clientKey = clientEvent.key;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            EventProto eventProto = (EventProto) eventBuilder.message;
            clientKey.getClass();
            eventProto.clientKey = clientKey;
            eventProto.presence |= 2;
            ClientInfoProto clientInfoProto = clientEvent.clientInfo;
            clientInfoProto.getClass();
            eventProto.clientInfo = clientInfoProto;
            eventProto.presence |= 4;
            record((EventProto) eventBuilder.build());
        }
    }

    /**
     * An SQLiteException thrown while logging is caught here, so the event is dropped and dispatch
     * continues normally.
     */
    private final void record(EventProto eventProto) {
        try {
            this.logger.e(eventProto.toBytes()).a();
        } catch (SQLiteException unused) {
        }
    }
}
