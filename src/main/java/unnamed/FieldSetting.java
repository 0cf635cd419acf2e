package unnamed;

/** An email's settings: whether it is shown, its type (null when unset) and its internal/external state. */
public final class FieldSetting {
    public final boolean visible;
    public final PhoneType type;
    public final InternalExternalState state;

    private FieldSetting(boolean visible, PhoneType type, InternalExternalState state) {
        this.visible = visible;
        this.type = type;
        this.state = state;
    }

    public static FieldSetting of(boolean visible, PhoneType type, InternalExternalState state) {
        return new FieldSetting(visible, type, state);
    }
}
