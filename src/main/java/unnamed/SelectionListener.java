/*
 * Callback told each time SelectionState's selection mode is set.
 */
package unnamed;

public interface SelectionListener {

    void onSelectionChanged(SelectionState selection);
}
