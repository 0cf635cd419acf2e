// Stand-in for the people picker library's post-layout task: focuses the address field.
package unnamed;

/** Runs once the chip view is laid out: puts the cursor into the address field. */
final class WidgetPostLayoutTask implements Runnable {
    private final PeopleKitWidget widget;

    WidgetPostLayoutTask(PeopleKitWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        widget.chipController.editText.requestFocus();
    }
}
