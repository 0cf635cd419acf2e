/*
 * Lists the three project kinds, each storing its own name as the string written to the type
 * column. fromValue maps stored strings back through a lookup filled once at class initialization.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Map;

public enum ProjectType {

    OWNED("OWNED"),

    RECENT("RECENT"),

    SHARED("SHARED");
    
    private final static Map<String, ProjectType> lookup = Iterables.newHashMapWithExpectedSize(2);

    
    static {
        for (ProjectType en : EnumSet.allOf(ProjectType.class)) {
            lookup.put(en.value, en);
        }
    }

    public final String value;

    ProjectType(String value) {
        this.value = value;
    }

    public static ProjectType fromName(String name) {
        return ProjectType.valueOf(ProjectType.class, name);
    }

    public static ProjectType fromValue(String value) {
        // Upper-cases in the English locale, so "recent" gives RECENT; null or unknown input gives
        // null.
        return value == null ? null : ProjectType.lookup.get(value.toUpperCase(Locale.ENGLISH));
    }
}
