/*
 * Builds a ResultMatcher for a list of people. Lists of 50 or fewer are served unfiltered by a
 * FixedResultMatcher. Larger ones are indexed by a one-character bucket key per token, drawn from
 * contact method values, typed fields and note entries, and then wrapped in a PrefixLookupMatcher.
 * A person appears at most once in any bucket. Index build time and the share of people in the
 * UNKNOWN_KEY bucket are logged to the event sink.
 */
package unnamed;

import java.util.List;

final class IndexedMatcherFactory extends MatcherFactory {

    private final EventSink eventLogger;
    private final ContactsStore personSource;
    private final SearchKeyNormalizer keyer;

    /**
     * Indexes a name in three passes: its tokens from the contacts store, each ASCII letter in it
     * as its own key, and the tokens of componentName when that differs. Because of the per-letter
     * pass, a person named "Ann Lee" lands under a, n, l and e, not only under the first letters
     * of the tokens.
     */
    private final void indexNameTokens(String name, String componentName, PersonData key, MutableIndex<Character, PersonData> bucketIndex) {
        Iterable<Token> nameTokens = this.personSource.tokenize(name);
        indexTokens(nameTokens, key, bucketIndex);

        for(int i=0;i<name.length();i++) {
            char c = name.charAt(i);

            // Only A–Z and a–z (65–90 and 97–122) become keys here; digits, spaces and non-ASCII
            // letters are skipped in this pass.
            if ((c < 97 || c > 122) && (c < 65 || c > 90)) {
            } else {
                Character bucketKey = this.keyer.toBucketKey((String)String.valueOf(c));
            // This check keeps a person out of a bucket they are already in, even when several
            // letters share a key.
            if (!bucketIndex.containsEntry(bucketKey, key)) {
                    bucketIndex.put(bucketKey, key);
                }
            }
        }

        if (!name.equals(componentName)) {
            Iterable<Token> componentNameTokens = this.personSource.tokenize(componentName);
            indexTokens(componentNameTokens, key, bucketIndex);
        }

    }

    /**
     * Email tokens use the domain flag set to true, unlike contact-method addresses, which are
     * indexed with false; the component email is tokenized as well only when it differs.
     */
    private final void indexEmails(String email, String componentEmail, PersonData key, MutableIndex<Character, PersonData> bucketIndex) {
        Iterable<Token> emailTokens = Tokenizer.tokenizeWithDomain(email, true);
        indexTokens(emailTokens, key, bucketIndex);

        if(!email.equals(componentEmail)) {
            Iterable<Token> componentNameTokens = Tokenizer.tokenizeWithDomain(componentEmail, true);
            indexTokens(componentNameTokens, key, bucketIndex);
        }
    }

    /**
     * Every index path ends here: each token goes into the bucket for its key unless the person is
     * already there, so the per-key lists hold no duplicates.
     */
    private final void indexTokens(Iterable<Token> nameTokens, PersonData key, MutableIndex<Character, PersonData> bucketIndex) {
        for (Token token : nameTokens) {
            Character bucketKey = this.keyer.toBucketKey(token.value);

            if (!bucketIndex.containsEntry(bucketKey, key)) {
                bucketIndex.put(bucketKey, key);
            }
        }
    }

    @Override
    public final ResultMatcher create(ImmutableList2<PersonData> dataset) {
        // With 50 people or fewer, the whole list is returned for any query; with 51 or more, the
        // index is built.
        if (dataset.size() <= 50) {
            return new FixedResultMatcher(dataset);
        } else {

            Duration duration = this.eventLogger.startTimer();
            MutableIndex<Character, PersonData> bucketIndex2 = new HashIndex<>(12, 3);

            List<ContactMethod> methods;


            for (int i=0, strtCount = dataset.size() ; i < strtCount ; i++) {
                PersonData person = dataset.get(i);

                methods = person.contactMethods;


                for (int j=0, methodsSize = methods.size() ; j < methodsSize ; j++) {
                    String address = methods.get(j).value;
                    this.indexTokens(Tokenizer.tokenizeWithDomain(address, false), person, bucketIndex2);
                }

                for (ContactField field : person.getFields()) {

                    // Field ordinal 0 is indexed as an email and ordinal 1 as a name; other field
                    // types add nothing.
                    switch (field.type.ordinal()) {
                        case 0:
                            this.indexEmails(field.value, field.componentValue, person, bucketIndex2);
                            break;
                        case 1:
                            this.indexNameTokens(field.value, field.componentValue, person, bucketIndex2);
                            break;
                        default:

                    }
                }

                for (ParcelableNote note : person.getEntries()) {
                    Iterable entries = note.entries;
                    // The note itself is indexed along with its entries unless it comes from
                    // IN_APP_GAIA or has kind 3, in which case only note.entries are walked.
                    if (note.origin != ContactOrigin.IN_APP_GAIA && note.kind != 3) {
                        entries = Iterables.concat(ImmutableList2.of(note), entries);
                    }


                    for (ParcelableEntry entry : (Iterable<ParcelableEntry>) entries) {

                        // Ordinals pair up: 0 and 3 are indexed as emails, 1 and 4 as names, and 2
                        // and 5 as addresses tokenized with the domain flag false.
                        switch (entry.getKind().ordinal()) {
                            case 0:
                            case 3:
                                indexEmails(entry.getValue().toString(), null, person, bucketIndex2);
                                break;

                            case 1:
                            case 4:
                                indexNameTokens(entry.getValue().toString(), null, person, bucketIndex2);

                                break;

                            case 2:
                            case 5:
                                indexTokens(Tokenizer.tokenizeWithDomain(entry.getValue().toString(), false), person, bucketIndex2);
                                break;
                            default:

                        }
                    }
                }
            }

            ImmutableIndex bucketIndex;

            // An empty builder index becomes the shared EMPTY instance rather than a copy.
            if (bucketIndex2.isEmpty()) {
                bucketIndex = ImmutableIndex.EMPTY;
            } else {
                bucketIndex = ImmutableIndex.copyOf(bucketIndex2.asMap().entrySet());
            }

            EventLogging.logDurationEvent(this.eventLogger, 15, duration, LogContext.DEFAULT);
            // The UNKNOWN_KEY bucket holds people with a token whose first normalized character is
            // not an ASCII letter or digit. Its share is logged as a whole percentage, so 30 of
            // 200 people logs 15; dataset.size() is above 50 here.
            ImmutableList2<PersonData> matched = bucketIndex.get(SearchKeyNormalizer.UNKNOWN_KEY);

            EventLogging.logCountedEvent(this.eventLogger, 22, (int) (100.0F * matched.size() / dataset.size()), LogContext.DEFAULT);
            return new PrefixLookupMatcher(this.eventLogger, this.keyer, dataset, bucketIndex);

        }
    }

    public IndexedMatcherFactory(ContactsStore personSource, EventSink eventLogger, SearchKeyNormalizer keyer) {
        this.personSource = personSource;
        this.eventLogger = eventLogger;
        this.keyer = keyer;
    }
}
