package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * GetPeople: asks the people service for people by id, for one account at a time. Its calls run
 * on executor and are logged on stopwatch under code 10.
 */
public final class GetPeopleApi {
    static final String TAG = "GetPeopleApi";

    public final PeopleServiceConnection service;
    public final ExecutorService executor;
    public final EventSink stopwatch;
    public final String packageName;
    public final String clientId;

    public GetPeopleApi(PeopleServiceConnection service, ExecutorService executor, EventSink stopwatch, String packageName, String clientId) {
        this.service = service;
        this.executor = executor;
        this.stopwatch = stopwatch;
        this.packageName = packageName;
        this.clientId = clientId;
    }

    /** People in the answer; 0 without one. */
    static long payloadSize(PayloadMap payload) {
        return payload == null ? 0 : payload.values.size();
    }

    /** The answer's size on the wire; 0 without one. */
    static long payloadBytes(PayloadMap payload) {
        return payload == null ? 0 : payload.toByteArray().length;
    }

    /** 2 (success) when the answer holds people, 8 (no data) when it holds none. */
    final int resultCodeOf(PayloadMap payload) {
        return payload.values.isEmpty() ? 8 : 2;
    }

    final GetPeopleResponse toResponse(PayloadMap payload) {
        List<PersonResponse> people = new ArrayList<>();
        for (Map.Entry<String, Payload> entry : payload.values.entrySet()) {
            people.add(new PersonResponse(entry.getKey(), ListPeopleByKnownIdApi.toPerson(entry.getValue().attribute), 2));
        }
        GetPeopleResponseBuilder builder = GetPeopleResponse.newBuilder();
        builder.setPersonResponses(ImmutableList2.copyOf(people));
        builder.status = resultCodeOf(payload);
        return builder.build();
    }
}
