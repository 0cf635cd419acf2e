package unnamed;

/** Tells the collaborators screen that the chosen people changed, so it can enable sending. */
final class ChipSelectionListener {
    private final CollaboratorsFragment fragment;

    ChipSelectionListener(CollaboratorsFragment fragment) {
        this.fragment = fragment;
    }

    final void onSelectionChanged() {
        fragment.updateSendButton();
    }
}
