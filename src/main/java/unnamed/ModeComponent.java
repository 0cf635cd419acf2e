package unnamed;

/** The component of the metrics mode that its setting selects. */
public final class ModeComponent {
    public final ModeSetting setting;

    public ModeComponent(ModeSetting setting) {
        this.setting = setting;
    }
}
