/*
 * The setters fill the three fields in any order, and build copies them into a ScheduleItem.
 */
package unnamed;

/** Builds a ScheduleItem. */
public class ScheduleItemBuilder {
    String value;
    int kind;
    boolean enabled;

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Fields never set arrive as null, 0 and false.
     */
    public ScheduleItem build() {
        return new ScheduleItem(this);
    }
}
