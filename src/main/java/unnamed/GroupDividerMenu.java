package unnamed;

/** A menu that can draw dividers between its item groups on any API level. */
public interface GroupDividerMenu {
    void setGroupDividerEnabled(boolean enabled);
}
