package unnamed;

/** A person's photo as a result carries it: its url, its kind, and whether it may be shown. */
public final class ScheduleItem {
    public final String value;
    public final int kind;
    public final boolean enabled;

    ScheduleItem(ScheduleItemBuilder builder) {
        value = builder.value;
        kind = builder.kind;
        enabled = builder.enabled;
    }

    public static ScheduleItemBuilder builder() {
        return new ScheduleItemBuilder();
    }
}
