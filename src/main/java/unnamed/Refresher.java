/*
 * Gives other code a single refresh() that asks the fragment to update its send button.
 */
package unnamed;

public final class Refresher {
    public final CollaboratorsFragment fragment;

    public Refresher(CollaboratorsFragment fragment) {
        this.fragment = fragment;
    }

    public final void refresh() {
        this.fragment.updateSendButton();
    }
}
