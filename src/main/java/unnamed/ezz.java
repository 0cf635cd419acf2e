package unnamed;

/** The kind of a custom account-menu action, which the menu's logging reports with each click. */
public enum ezz {
    SETTINGS,
    HELP_AND_FEEDBACK
}
