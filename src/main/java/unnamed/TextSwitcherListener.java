package unnamed;

/** The listener a text switcher tells when editing is switched on or off. */
public interface TextSwitcherListener extends BooleanCallback {
}
