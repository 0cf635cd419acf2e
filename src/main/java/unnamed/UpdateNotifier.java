package unnamed;

/** Told each time the account model's accounts are about to be updated. */
public interface UpdateNotifier {
    void notifyUpdate();
}
