/*
 * GridLayout of MaterialButton toggles that keeps their checked states consistent as a group. Each
 * accepted button is given the shared checkedStateTracker, and the group records the checked id in
 * checkedId. In single-selection mode checking one button unchecks the others, and with
 * selectionRequired the last checked button cannot be released. Changes are reported to the
 * registered CheckedStateListeners, while skipCheckedStateTracker is raised around some of the
 * group's own setChecked calls.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.GridToggleAccessibilityDelegate;
import unnamed.ToggleGroupCheckListener;
import unnamed.CheckedStateListener;
import unnamed.OnButtonCheckedListener;
import unnamed.AccessibilityCompat;

public class GridToggleGroup extends GridLayout {

  private static final String TAG = GridToggleGroup.class.getSimpleName();

  /**
   * Insertion-ordered set: listeners are notified in the order they were added, and adding the
   * same listener twice has no effect.
   */
  private final LinkedHashSet<CheckedStateListener> onCheckableStateChangedListeners = new LinkedHashSet<>();
  private final OnButtonCheckedListener checkedStateTracker = new ToggleGroupCheckListener(this);

  /**
   * Raised around the setChecked calls in setCheckedStateForView and clearChecked.
   */
  public boolean skipCheckedStateTracker;

  /**
   * -1 (View.NO_ID) when no button is recorded as checked.
   */
  public int checkedId = View.NO_ID;
  private boolean selectionRequired;
  public boolean singleSelection;

  public GridToggleGroup(Context context) {
    super(context);
  }

  public GridToggleGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GridToggleGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public GridToggleGroup(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    AccessibilityCompat.setImportantForAccessibility(this, 1);
  }

  private void applyAccessibilityInfo(View child) {
    AccessibilityCompat.setAccessibilityDelegate(child,
        new GridToggleAccessibilityDelegate(this));
  }

  /**
   * Unlike check, this runs even when id already equals checkedId.
   */
  private void checkForced(int id) {
    setCheckedStateForView(id, true);
    updateCheckedStates(id, true);
    setCheckedId(id);
  }

  /**
   * Both arguments are ignored; each listener receives only a no-argument notification.
   */
  public final void dispatchOnButtonChecked(int viewId, boolean isChecked) {
    Iterator<CheckedStateListener> iterator = onCheckableStateChangedListeners.iterator();
    while (iterator.hasNext()) {
      ((CheckedStateListener) iterator.next()).onCheckedStateChanged();
    }
  }

  /**
   * Counts Checkable children that are not GONE before the given child. Example: children A
   * visible, B gone, C visible give C the index 1; a non-Checkable or foreign view gets -1.
   */
  public final int getIndexWithinVisibleButtons(View child) {
    if (!(child instanceof Checkable)) {
      return -1;
    }
    int visibleButtonIndex = 0;
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) == child) {
        return visibleButtonIndex;
      }
      if ((getChildAt(i) instanceof Checkable) && isChildVisible(i)) {
        visibleButtonIndex++;
      }
    }
    return -1;
  }

  private boolean isChildVisible(int index) {
    return getChildAt(index).getVisibility() != View.GONE;
  }

  private void setCheckedId(int id) {
    checkedId = id;
    dispatchOnButtonChecked(id, true);
  }

  private void setCheckedStateForView(int viewId, boolean isChecked) {
    View button = findViewById(viewId);
    if (!(button instanceof Checkable)) {
      return;
    }
    skipCheckedStateTracker = true;
    ((Checkable) button).setChecked(isChecked);
    skipCheckedStateTracker = false;
  }

  private static void setGeneratedIdIfNeeded(View child) {
    if (child.getId() == View.NO_ID) {
      child.setId(AccessibilityCompat.generateViewId());
    }
  }

  public final boolean updateCheckedStates(int id, boolean isChecked) {
    List<Integer> checkedIds = getCheckedButtonIds();
    // With selectionRequired, a change that would leave nothing checked is undone: id is checked
    // again and false tells the caller the change was refused.
    if (selectionRequired && checkedIds.isEmpty()) {
      setCheckedStateForView(id, true);
      checkedId = id;
      return false;
    }
    if (isChecked && singleSelection) {
      // The newly checked id is kept and every other checked button is unchecked and reported.
      // Example: with buttons 1 and 2 checked and id 2, only button 1 is unchecked.
      checkedIds.remove(Integer.valueOf(id));

      Iterator<Integer> iterator = checkedIds.iterator();
      while (iterator.hasNext()) {
        int checkedId = iterator.next();
        setCheckedStateForView(checkedId, false);

        dispatchOnButtonChecked(checkedId, false);
      }
    }
    return true;
  }

  public void addOnCheckableStateChangedListener(CheckedStateListener listener) {
    onCheckableStateChangedListeners.add(listener);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Other view types are dropped with a log, which is what lets the rest of the class cast every
    // child to MaterialButton.
    if (!(child instanceof MaterialButton)) {
      Log.e(TAG, "Child views must be of type MaterialButton.");
      return;
    }
    super.addView(child, index, params);

    // The button needs an id before findViewById can look it up.
    setGeneratedIdIfNeeded(child);
    MaterialButton button = (MaterialButton) child;
    button.g(true);
    ((MaterialButton) child).c.add(checkedStateTracker);
    // A button added while its d flag is set is treated as a fresh check, so in single-selection
    // mode it displaces the current one.
    if (button.d) {
      updateCheckedStates(button.getId(), true);
      setCheckedId(button.getId());
    }
    applyAccessibilityInfo(button);
  }

  public void check(int id) {
    // Checking the recorded id again does nothing and notifies no listener.
    if (id == checkedId) {
      return;
    }
    checkForced(id);
  }

  public void clearChecked() {
    // Every child is unchecked and reported, then checkedId is reset with one more notification.
    skipCheckedStateTracker = true;
    for (int i = 0; i < getChildCount(); i++) {
      MaterialButton button = (MaterialButton) getChildAt(i);
      button.setChecked(false);
      dispatchOnButtonChecked(button.getId(), false);
    }
    skipCheckedStateTracker = false;
    setCheckedId(View.NO_ID);
  }

  public void clearOnCheckableStateChangedListeners() {
    onCheckableStateChangedListeners.clear();
  }

  public void excludeButton(MaterialButton button) {
    button.setChecked(false);

    button.g(false);
    button.e(checkedStateTracker);
    // Keeps checkedId from pointing at a button the group has detached from.
    if (button.getId() == checkedId) {
      checkedId = -1;
    }
  }

  public int getCheckedButtonId() {
    // Outside single selection several buttons can be checked, so -1 is returned and
    // getCheckedButtonIds has to be used.
    if (singleSelection) {
      return checkedId;
    }
    return -1;
  }

  /**
   * Builds a new list on each call; updateCheckedStates modifies the list it gets back.
   */
  public List<Integer> getCheckedButtonIds() {
    List<Integer> checkedIds = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      MaterialButton button = (MaterialButton) getChildAt(i);
      if ((button.f()) && (button.d)) {
        checkedIds.add(Integer.valueOf(button.getId()));
      }
    }
    return checkedIds;
  }

  public boolean isSelectionRequired() {
    return selectionRequired;
  }

  public boolean isSingleSelection() {
    return singleSelection;
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    // The tracker is detached when a button leaves the group.
    if (child instanceof MaterialButton) {
      MaterialButton button = (MaterialButton) child;
      button.e(checkedStateTracker);
    }
  }

  public void removeOnCheckableStateChangedListener(CheckedStateListener listener) {
    onCheckableStateChangedListeners.remove(listener);
  }

  public void setSelectionRequired(boolean selectionRequired) {
    this.selectionRequired = selectionRequired;
  }

  public void setSingleSelection(boolean singleSelection) {
    if (this.singleSelection != singleSelection) {
      // Switching modes clears every check, so no leftover multi-selection carries into single
      // mode.
      this.singleSelection = singleSelection;
      clearChecked();
    }
  }

  public void uncheck(int id) {
    setCheckedStateForView(id, false);
    // checkedId is reset only when the uncheck was allowed; listeners are notified either way.
    if (updateCheckedStates(id, false)) {
      checkedId = -1;
    }
    dispatchOnButtonChecked(id, false);
  }
}
