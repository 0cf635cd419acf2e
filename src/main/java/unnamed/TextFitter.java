package unnamed;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Class providing logic for resizing text to fit in a box. */
public final class TextFitter {

  private final CollectionUtils<String> candidates;
  private Target<Float> cachedSize = (Target<Float>) (Target) AbsentOptional.ABSENT;

  public TextFitter(CollectionUtils<String> candidates) {
    // At least one candidate is required, so getLast always has a value.
    Checks.checkArgument(((ArrayImmutableList) candidates).size > 0);
    this.candidates = candidates;
  }

  /** Applies the most appropriate text to the views. */
  public final void fitText(TextView view, float width) {
    // A repeat of the last width skips all work. Width 0 is cached too, so a repeated unmeasured
    // call returns early.
    if (cachedSize.isPresent() && width == cachedSize.get().floatValue()) {
      // width hasn't changed and text has been already applied, nothing to do!
      return;
    }
    cachedSize = Target.of(width);
    String text;
    if (width <= 0) {
      // Unmeasured view, assume that the last candidate is the smallest fallback
      text = ValueFormatter.getLast(candidates);
    } else {
      text = findSmallestFallback(view, width);
    }
    // Skips setText when the text already matches.
    if (!text.contentEquals(view.getText())) {
      view.setText(text);
    }
  }

  /**
   * Layout params must be MarginLayoutParams and the parent a View, or the casts throw.
   */
  public static int getHorizontalPadding(TextView view) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    View parent = (View) view.getParent();
    return parent.getPaddingLeft()
        + parent.getPaddingRight()
        + params.leftMargin
        + params.rightMargin
        + view.getPaddingLeft()
        + view.getPaddingRight();
  }

  private String findSmallestFallback(TextView view, float width) {
    TextPaint paint = view.getPaint();

    int candidateIndex = 0;

    // Candidates go from preferred to smallest. The last is never measured, since it is the
    // fallback anyway; with 3 candidates only indices 0 and 1 are measured.
    while (candidateIndex < ((ArrayImmutableList) candidates).size - 1) {
      if (paint.measureText(candidates.get(candidateIndex)) <= width) {
        return candidates.get(candidateIndex);
      }
      candidateIndex++;
    }

    // Nothing else works, fall back to the last candidate
    return ValueFormatter.getLast(candidates);
  }
}
