package unnamed;

/** The component the image-loading module takes its bindings from. */
public interface SdkComponent {
}
