package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * ListPeopleByKnownId: asks the people service which people have the given known ids (emails,
 * phone numbers, ...), for one account at a time. Its calls run on executor and are logged on
 * stopwatch under code 8.
 */
public final class ListPeopleByKnownIdApi {
    static final String TAG = "ListPeopleByKnownIdApi";

    public final PeopleServiceConnection service;
    public final ExecutorService executor;
    public final EventSink stopwatch;
    public final String packageName;
    public final String clientId;

    public ListPeopleByKnownIdApi(PeopleServiceConnection service, ExecutorService executor, EventSink stopwatch, String packageName, String clientId) {
        this.service = service;
        this.executor = executor;
        this.stopwatch = stopwatch;
        this.packageName = packageName;
        this.clientId = clientId;
    }

    /** People in the answer; 0 without one. */
    static long payloadSize(ResultMap result) {
        return result == null ? 0 : result.values.size();
    }

    /** The answer's size on the wire; 0 without one. */
    static long payloadBytes(ResultMap result) {
        return result == null ? 0 : result.toByteArray().length;
    }

    /** 2 (success) when some id matched a person, 8 (no data) otherwise. */
    final int resultCodeOf(ResultMap result) {
        return result.values.isEmpty() ? 8 : 2;
    }

    /** One match per id asked for (the ids of the people it names) and the people by id. */
    final ListPeopleByKnownIdResponse toResponse(ResultMap result) {
        List<Match> matches = new ArrayList<>();
        for (NamedList named : result.items) {
            matches.add(new Match(named.name, ImmutableList2.copyOf(named.values)));
        }
        Map<String, Person> people = new LinkedHashMap<>();
        for (Map.Entry<String, Attribute> entry : result.values.entrySet()) {
            people.put(entry.getKey(), toPerson(entry.getValue()));
        }
        ListPeopleByKnownIdResponseBuilder builder = ListPeopleByKnownIdResponse.newBuilder();
        builder.setMatches(ImmutableList2.copyOf(matches));
        builder.people = ImmutableMap.copyOf(people);
        builder.status = resultCodeOf(result);
        return builder.build();
    }

    static Person toPerson(Attribute attribute) {
        MessageBuilder builder = Person.DEFAULT_INSTANCE.createBuilder();
        ((Person) builder.instance).attribute = attribute;
        return (Person) builder.build();
    }
}
