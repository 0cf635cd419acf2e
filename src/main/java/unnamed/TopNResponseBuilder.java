package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Builds a TopNResponse; setData turns a fetched people answer into the cached people. */
public final class TopNResponseBuilder {
    /** Where an entry's people came from: the server, or the persistent cache on this device. */
    static final int SOURCE_NETWORK = 1;
    static final int SOURCE_DISK = 2;

    public int requestType;
    public int status;
    Long timestamp;
    public UUID requestId;
    Location data;
    ImmutableList2<PersonData> people = ImmutableList2.empty();
    Map<PersonKey, PersonData> peopleByKey = new HashMap<>();
    ContactIndex index = ContactIndex.EMPTY;
    AffinityContext affinityContext = AffinityContext.DEFAULT;
    int dataSource;

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Keeps the answer and makes one person of each person annotation in it, with the fields the
     * settings ask for; each is also found by its profile ids.
     */
    public final void setData(Location data, ParcelableRef settings, Locale locale) {
        this.data = data;
        this.dataSource = SOURCE_NETWORK;
        List<PersonData> people = new ArrayList<>();
        Map<PersonKey, PersonData> byKey = new HashMap<>();
        for (Annotation annotation : data.annotations) {
            // valueCase 2 carries a person; 3 a group, which is not a person of the top N.
            if (annotation.valueCase != 2) {
                continue;
            }
            Attribute person = (Attribute) annotation.value;
            List<ContactField> fields = new ArrayList<>();
            if (!person.name.isEmpty() && (settings == null || settings.fieldTypes.contains(FieldType.NAME))) {
                fields.add(new ContactField(FieldType.NAME, person.name, person.name.toLowerCase(locale)));
            }
            PersonData personData = new PersonData(ImmutableList2.empty(), fields, ImmutableList2.empty());
            people.add(personData);
            for (Identity ref : person.refs) {
                if (ref.name != null && !ref.name.isEmpty()) {
                    byKey.put(new PersonKey(KeyType.PROFILE_ID, ref.name), personData);
                }
            }
        }
        this.people = ImmutableList2.copyOf(people);
        this.peopleByKey = byKey;
    }

    public final TopNResponse build() {
        return new TopNResponse(this);
    }
}
