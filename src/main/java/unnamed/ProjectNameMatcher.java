/*
 * Matches a DeviceOwner whose accountName equals the stored name; with Objects.equals, a null name
 * matches a null accountName.
 */
package unnamed;

import java.util.Objects;

final class ProjectNameMatcher implements Predicate {
    private final String name;

    @Override
    public final boolean test(Object object) {
        String name = this.name;
        return Objects.equals(((DeviceOwner)object).accountName, name);
    }

    public ProjectNameMatcher(String name) {
        this.name = name;
    }
}
