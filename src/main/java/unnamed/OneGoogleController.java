package unnamed;

/** The OneGoogle controller kept as a tag on the root view of a screen that shows OneGoogle views. */
public interface OneGoogleController {
}
