package unnamed;

/** The transitions loaded from the app's transition resources. */
public final class PopupTransition extends TransitionSpec {
}
