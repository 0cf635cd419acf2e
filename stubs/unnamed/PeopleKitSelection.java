// Stand-in for the people picker library's selection handed out by the widget.
package unnamed;

/** What PeopleKitWidget.getSelection hands out: a view of the widget's selection model. */
public final class PeopleKitSelection {
    public final SelectionModel model;

    PeopleKitSelection(SelectionModel model) {
        this.model = model;
    }
}
