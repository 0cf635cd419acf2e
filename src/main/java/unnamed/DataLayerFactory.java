package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Makes the people picker's data layer. The instant-search event config and the Clearcut client
 * are what its search would be logged with; the device-contacts search logs through the
 * ChipSession instead, so they are only held here.
 */
public final class DataLayerFactory implements ContactSourceFactory {
    final EventConfig[] events;
    final Client client;

    public DataLayerFactory(EventConfig[] events, Client client) {
        this.events = events;
        this.client = client;
    }

    @Override
    public final ContactSelector create(Context context, ExecutorService executorService, ComponentB component, ChipSession chipSession) {
        PeopleKitDataLayer layer = new PeopleKitDataLayer(new ArrayList<ChipItem>());
        layer.init(context, executorService, chipSession, this);
        return layer;
    }
}
