package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * Lays out the buttons and icons of an {@code AccountActionsView} in one vertical chain, with each
 * button label centered and allowed to wrap.
 */
public final class ButtonLayoutUpdater extends LayoutUpdater {

  /**
   * Views are read from this field rather than from the superclass.
   */
  final AccountActionsView view;

  public ButtonLayoutUpdater(AccountActionsView view) {
    super(view);
    this.view = view;
  }

  /**
   * The resulting constraints depend only on which buttons are visible, so repeating the call
   * gives the same layout.
   */
  @Override
  public final void applyConstraints() {
    // Always show the first icon.
    view.firstIcon.setVisibility(View.VISIBLE);

    // Let the labels of the first two buttons wrap over more lines and center all labels.
    AccountActionsView.limitButtonLabel(view.firstButton);
    AccountActionsView.limitButtonLabel(view.secondButton);
    view.firstButton.setGravity(Gravity.CENTER);
    view.secondButton.setGravity(Gravity.CENTER);
    view.thirdButton.setGravity(Gravity.CENTER);
    // If there is a third button, show the second icon and let its label wrap as well.
    if (view.thirdButton.getVisibility() == View.VISIBLE) {
      // The third button's label may wrap and the second icon is shown only when the third button
      // is visible. This method never hides the second icon.
      AccountActionsView.limitButtonLabel(view.thirdButton);
      view.secondIcon.setVisibility(View.VISIBLE);
    }

    // Stack the buttons and icons, one view per row.
    ConstrainedLayout constraintLayout = this.view;
    // Each inner array is one row, chained left to right. Every row here holds one id, so the
    // horizontal pass only pins each view to the parent's start and end, and the alignment branch
    // never runs.
    int[][] groups = {
      {R.id.ee_expanded_account_actions_button_1},
      {R.id.ee_expanded_account_actions_button_icon_1},
      {R.id.ee_expanded_account_actions_button_2},
      {R.id.ee_expanded_account_actions_button_icon_2},
      {R.id.ee_expanded_account_actions_button_3},
    };

    LayoutConstraints constraintSet = new LayoutConstraints();
    constraintSet.cloneFrom(constraintLayout);
    for (int i = 0; i < groups.length; i++) {
      // Chain the first view of each row vertically. An id of 0 stands for the parent;
      // side 3 is the top and side 4 the bottom.
      int before = (i == 0) ? 0 : groups[i - 1][0];
      // The ends of the chain attach to the parent. Row 0 has its top on the parent's top, and row
      // 4 has its bottom on the parent's bottom.
      int after = (i == groups.length - 1) ? 0 : groups[i + 1][0];
      int current = groups[i][0];

      constraintSet.connect(
          current,
          3,
          before,
          (before == 0) ? 3 : 4);
      constraintSet.connect(
          current,
          4,
          after,
          (after == 0) ? 4 : 3);

      // Link the neighbours back to the current view.
      if (before != 0) {
        // Both views of each neighbouring pair are constrained to each other, which makes the rows
        // a chain instead of a one-way stack.
        constraintSet.connect(before, 4, current, 3);
      }
      if (after != 0) {
        constraintSet.connect(after, 3, current, 4);
      }
    }

    // Chain the views of each row horizontally; side 6 is the start and side 7 the end.
    for (int i = 0; i < groups.length; i++) {
      for (int j = 0; j < groups[i].length; j++) {
        int before = (j == 0) ? 0 : groups[i][j - 1];
        int after = (j == groups[i].length - 1) ? 0 : groups[i][j + 1];
        int current = groups[i][j];

        constraintSet.connect(
            current,
            6,
            before,
            (before == 0) ? 6 : 7);
        constraintSet.connect(
            current,
            7,
            after,
            (after == 0) ? 7 : 6);

        // Link the neighbours back to the current view.
        if (before != 0) {
          constraintSet.connect(before, 7, current, 6);
        }
        if (after != 0) {
          constraintSet.connect(after, 6, current, 7);
        }
        if (j > 0) {
          // Align the view's top and bottom with the first view in the row.
          constraintSet.alignTo(groups[i][j], 3, groups[i][0], 3);
          constraintSet.alignTo(groups[i][j], 4, groups[i][0], 4);
        }
      }
    }
    // The connections take effect only here. The cache is cleared and a layout requested
    // afterwards, so the next measure pass uses them.
    constraintSet.applyTo(constraintLayout);
    // Drop the cached constraints and request a new layout.
    constraintLayout.cachedConstraints = null;
    constraintLayout.requestLayout();
  }
}
