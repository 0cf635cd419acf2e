package unnamed;

/** The transmitter Options binding: the options the component was given. */
public final class OptionsProvider extends InstanceFactory<Options> {
    public OptionsProvider(Options options) {
        super(options);
    }
}
