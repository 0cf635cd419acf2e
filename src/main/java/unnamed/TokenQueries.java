package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The parts of a contact search that come from the lookup: the query's tokens, the full-text MATCH
 * expression built from them, the token field types a config asks for and the row cap.
 */
final class TokenQueries {
    private TokenQueries() {
    }

    /**
     * The Tokens field_type names (TargetType names, as the tokens are stored) of the wanted field
     * types: emails and phone numbers also match their in-app forms; names have no field type of
     * their own, since name tokens are stored under the field they belong to.
     */
    static Set<String> fieldTypeNames(Iterable<FieldType> fieldTypes) {
        Set<String> names = new LinkedHashSet<>();
        for (FieldType fieldType : fieldTypes) {
            switch (fieldType) {
                case EMAIL:
                    names.add(TargetType.EMAIL.name());
                    names.add(TargetType.IN_APP_EMAIL.name());
                    break;
                case PHONE_NUMBER:
                    names.add(TargetType.PHONE.name());
                    names.add(TargetType.IN_APP_PHONE.name());
                    break;
                case GROUP:
                    names.add(TargetType.GROUP.name());
                    break;
                default:
                    break;
            }
        }
        return names;
    }

    /**
     * The lookup's normalized query split into tokens the way stored names are (lower-cased),
     * each once, in query order.
     */
    static ImmutableList2<String> queryTokens(LookupSession request) {
        Set<String> values = new LinkedHashSet<>();
        for (Token token : new ContactsStore(Locale.getDefault()).tokenize(request.normalizedQuery)) {
            if (!token.value.isEmpty()) {
                values.add(token.value);
            }
        }
        return ImmutableList2.copyOf(values);
    }

    /**
     * A full-text MATCH expression that every token must match as a prefix: each token becomes a
     * quoted prefix phrase ("jo*"), with its own quotes doubled. No tokens give null, which binds
     * as SQL NULL and matches nothing.
     */
    static String matchExpression(ImmutableList2<String> tokens) {
        if (tokens.isEmpty()) {
            return null;
        }
        StringBuilder match = new StringBuilder();
        for (String token : tokens) {
            if (match.length() > 0) {
                match.append(' ');
            }
            match.append('"').append(token.replace("\"", "\"\"")).append("*\"");
        }
        return match.toString();
    }

    /**
     * The LIMIT for a query capped at limit: the smaller of it and the lookup's own limit, where a
     * value of 0 or less sets no cap. Without any cap it is -1, SQLite's "no limit".
     */
    static int resultLimit(LookupSession request, int limit) {
        int cap = limit;
        if (request.limit > 0 && (cap <= 0 || request.limit < cap)) {
            cap = request.limit;
        }
        return cap > 0 ? cap : -1;
    }
}
