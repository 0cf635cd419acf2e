package unnamed;

/**
 * Enables or disables the links fragment's view tree and the title switcher together, skipping
 * whichever is null; disabled set to true turns both off.
 */
final class EditTextEnabler implements Runnable {
    private final ProjectHomeFragment owner;
    private final boolean disabled;

    @Override
    public void run() {
        final ProjectHomeFragment activity = owner;
        final boolean checked = this.disabled;
        if (activity.linksFragment != null) {
            UiUtil.setEnabledRecursive(activity.linksFragment.view, !checked);
        }
        if (activity.titleSwitcher != null) {
            activity.titleSwitcher.setEnabled(!checked);
        }
    }

    public EditTextEnabler(ProjectHomeFragment owner, boolean disabled) {
        this.owner = owner;
        this.disabled = disabled;
    }

}
