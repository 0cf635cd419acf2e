/*
 * Draws a comment sheet's box, scaled from fractional insets into view pixels, with a numbered
 * teardrop icon pinned to one corner. The constructor lays out the box first, then fetches one
 * icon to measure it. It then picks a corner and an icon angle from the room left between the box
 * and the view edges, and fetches the final icon. setEdges remaps the box and recomputes a touch
 * rect that covers both the box and the teardrop's outer corner. draw places the icon relative to
 * the chosen corner each time.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;

// Renders a comment's rectangle with a numbered teardrop marker at one of its corners.
public final class TeardropCallout implements Annotatable {
  public ShapeDrawable background;

  public boolean selected;

  /**
   * Chooses the corner in draw and updateTouchRect: 0 is top-left, 1 top-right, 2 bottom-right,
   * and any other value bottom-left.
   */
  public int direction;

  private final Sheet info;

  private final Resources resources;

  private final Paint borderPaint;

  /**
   * Pulls the border in so that the stroke is drawn inside the box edges.
   */
  private final int strokeInset;

  private final IconProvider teardropFactory;

  private final Paint textPaint;

  private final String text;

  private final Rect textBounds;

  /**
   * The field names are read positionally: right and top give the fractional x and y, and left and
   * bottom give the fractional width and height.
   */
  private final Insets bounds;

  private final Rect anchorRect;

  /**
   * The box grown to include the teardrop's outer corner, used for hits and as the reported
   * bounds.
   */
  private final Rect touchRect;

  private int angle;

  private BitmapDrawable teardrop;

  private RectF teardropBounds;

  private static final String TAG = TeardropCallout.class.getSimpleName();

  public TeardropCallout(Context context, Sheet data, float maxX, float maxY, IconProvider teardropFactory,
      Paint borderPaint, Paint textPaint) {
    info = Preconditions.checkNotNull(data);
    bounds = info.insets != null ? info.insets : Insets.DEFAULT_INSTANCE;
    this.teardropFactory = teardropFactory;
    this.borderPaint = Preconditions.checkNotNull(borderPaint);
    this.textPaint = Preconditions.checkNotNull(textPaint);
    anchorRect = new Rect();
    touchRect = new Rect();
    resources = context.getResources();
    // Half the paint stroke plus half the border dimension, truncated to int.
    strokeInset = (int) (borderPaint.getStrokeWidth() / 2f + resources.getDimension(R.dimen.annotation_border_width) / 2f);
    // The number drawn inside the teardrop.
    text = String.valueOf(bounds.flags);
    textBounds = new Rect();
    selected = true;
    // Measured once here; draw uses its center to center the text in the teardrop.
    textPaint.getTextBounds(text, 0, text.length(), textBounds);
    // The box must be laid out first, because the corner choice below tests its edges against maxX
    // and maxY.
    setEdges(maxX, maxY, 0, 0);
    // This first icon only supplies the intrinsic size used to place the teardrop; the icon
    // actually drawn is fetched below with the chosen angle.
    teardrop = teardropFactory.getIcon(315);
    if (teardrop == null) {
      Log.e(TAG, "Error resolving a teardrop positioning. An expected teardrop bitmap was null.");
    } else {
      // Room needed on a side is twice the icon size dimension; for example a box bottom at 900
      // with padding 96 fits below in a view 1000 high.
      float padding = 2 * resources.getDimension(R.dimen.annotation_icon_size);
      teardropBounds = new RectF(0, 0, teardrop.getIntrinsicWidth(), teardrop.getIntrinsicHeight());
      float inset = resources.getDimension(R.dimen.annotation_border_width) / 2f;
      // Room below the box.
      if (anchorRect.bottom + padding <= maxY) {
        if (anchorRect.right + padding <= maxX) {
          direction = 2;
          angle = 315;
          teardropBounds.offset(-inset, -inset);
        } else if (anchorRect.left - padding >= 0) {
          direction = 3;
          angle = 225;
          teardropBounds.offset(-teardrop.getIntrinsicWidth() + inset, -inset);
        } else {
          // Neither side has room.
          direction = 2;
          angle = 225;
          teardropBounds.offset(-teardrop.getIntrinsicWidth() + inset, 0);
        }
        // Room above the box.
      } else if (anchorRect.top - padding >= 0) {
        if (anchorRect.right + padding <= maxX) {
          direction = 1;
          angle = 45;
          teardropBounds.offset(-inset, -teardrop.getIntrinsicHeight() + inset);
        } else if (anchorRect.left - padding >= 0) {
          direction = 0;
          angle = 135;
          teardropBounds.offset(-teardrop.getIntrinsicWidth() + inset, -teardrop.getIntrinsicHeight() + inset);
        } else {
          // Neither side has room.
          direction = 1;
          angle = 135;
          teardropBounds.offset(-teardrop.getIntrinsicWidth() + inset, -teardrop.getIntrinsicHeight());
        }
      } else {
        // No room above or below the box.
        if (anchorRect.right + padding <= maxX) {
          direction = 1;
          angle = 315;
          teardropBounds.offset(0, -inset);
        } else if (anchorRect.left - padding >= 0) {
          direction = 0;
          angle = 225;
          teardropBounds.offset(-teardrop.getIntrinsicWidth(), -inset);
        } else {
          // Neither side has room.
          direction = 1;
          angle = 225;
          teardropBounds.offset(-teardrop.getIntrinsicWidth(), 0);
        }
      }
      // Replaces the measuring icon with one matching the chosen angle.
      teardrop = teardropFactory.getIcon(angle);
    }
    // Called again now that direction and teardropBounds are set, since the call inside setEdges
    // ran before either existed.
    updateTouchRect();
  }

  private final void updateTouchRect() {
    // Without a teardrop the touch rect is just the box.
    touchRect.set(anchorRect);
    if (teardrop != null) {
      // Each union adds the drawn teardrop's outer corner, the anchor corner plus the matching
      // offset edge; direction 1 with angle 225 adds nothing.
      if (direction == 1) {
        if (angle != 225) {
          touchRect.union(touchRect.right + (int) teardropBounds.right, touchRect.top + (int) teardropBounds.top);
        }
      } else {
        switch (direction) {
          case 0:
            touchRect.union(touchRect.left + (int) teardropBounds.left, touchRect.top + (int) teardropBounds.top);
            break;
          case 2:
            touchRect.union(touchRect.right + (int) teardropBounds.right, touchRect.bottom + (int) teardropBounds.bottom);
            break;
          default:
            touchRect.union(touchRect.left + (int) teardropBounds.left, touchRect.bottom + (int) teardropBounds.bottom);
            break;
        }
      }
    }
  }

  @Override
  public final void setEdges(float maxX, float maxY, float offsetX, float offsetY) {
    // For example, right 0.25, left 0.5 and maxX 800 with no offset give x from 200 to 600.
    anchorRect.set((int) (bounds.right * maxX + offsetX),
        (int) (bounds.top * maxY + offsetY),
        (int) ((bounds.right + bounds.left) * maxX + offsetX),
        (int) ((bounds.top + bounds.bottom) * maxY + offsetY));
    updateTouchRect();
  }

  @Override
  public final void draw(Canvas canvas) {
    // Inset by strokeInset on every side, so the border stays within the box.
    canvas.drawRect((anchorRect.left + strokeInset), (anchorRect.top + strokeInset)
        , anchorRect.right - strokeInset, anchorRect.bottom - strokeInset, borderPaint);
    if (background != null) {
      // The optional background fills the full box, without the inset.
      background.setBounds(anchorRect.left, anchorRect.top, anchorRect.right, anchorRect.bottom);
      background.draw(canvas);
    }
    if (teardrop != null) {
      // Copied so that teardropBounds stays relative to the corner across draws.
      RectF copy = new RectF(teardropBounds);
      switch(direction) {
        case 0:
          copy.offset(anchorRect.left, anchorRect.top);
          break;
        case 1:
          copy.offset(anchorRect.right, anchorRect.top);
          break;
        case 2:
          copy.offset(anchorRect.right, anchorRect.bottom);
          break;
        default:
          copy.offset(anchorRect.left, anchorRect.bottom);
          break;
      }
      teardrop.setBounds((int) copy.left, (int) copy.top, (int) copy.right, (int) copy.bottom);
      teardrop.draw(canvas);
      // Subtracting the text's own center aligns it with the teardrop's center on both axes.
      canvas.drawText(text, copy.centerX() - textBounds.exactCenterX(), copy.centerY() - textBounds.exactCenterY(), textPaint);
    }
  }

  @Override
  public final void setAlpha2(int alpha) {
    // The background and teardrop are faded only when present; getAlpha reads the border paint.
    if (background != null) {
      background.getPaint().setAlpha(alpha);
    }
    if (teardrop != null) {
      teardrop.setAlpha(alpha);
    }
    borderPaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
  }

  @Override
  public final int getAlpha() {
    return borderPaint.getAlpha();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof TeardropCallout)) {
      return false;
    }
    // Only the insets count toward equality, so callouts for the same box are equal whatever their
    // teardrop placement.
    return ObjectUtils.equal(bounds, ((TeardropCallout) object).bounds);
  }
  
  @Override
  public final boolean contains(int x, int y) {
    return touchRect.contains(x, y);
  }

  @Override
  public final int hashCode() {
    ProtoMessage2 message = bounds;
    int i = 0;
    if (message != null) {
      i = message.cachedHashCode;
      if (i == 0) {
        i = HashStrategies.instance.strategyFor(message).hashCode(message);
        message.cachedHashCode = i;
      }
    }
    // Adds a fixed constant to the insets' cached hash, which is computed once and stored on first
    // use.
    return i + 527;
  }
  
  @Override
  public final float getScale() {
    return (anchorRect.width() * anchorRect.height());
  }
  
  @Override
  public final int getLayer() {
    // Sheets with the same name share a layer.
    return info.name.hashCode();
  }
  
  @Override
  public final ItemKind getKind() {
    return ItemKind.COMMENT;
  }

  @Override
  public final CharSequence getLabel(Resources resources, int subIndex, int count) {
    return resources.getString(R.string.comment_marker_label,
        text);
  }

  @Override
  public final void setHighlighted(boolean value) {
    selected = value;
  }

  @Override
  public final boolean isHighlighted() {
    return selected;
  }
  
  @Override
  public final boolean isVisible() {
    // Visibility follows the highlight flag, so setHighlighted(false) also hides it.
    return selected;
  }

  @Override
  public final Rect getBounds() {
    // Returns the internal rect itself, so a caller that changes it also changes hit testing.
    return touchRect;
  }

  @Override
  public final int getIndex() {
    return 0;
  }
  
  @Override
  public final Object getPayload() {
    return info;
  }
}
