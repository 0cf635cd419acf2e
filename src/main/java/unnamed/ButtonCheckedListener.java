package unnamed;

/** The same listener under the name the group's tracker implements. */
public interface ButtonCheckedListener extends OnButtonCheckedListener {
}
