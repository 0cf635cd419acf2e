/*
 * Builds a row of three tinted action buttons with two icons between them, and binds and unbinds
 * the buttons with a visual element tracker. createClickListener wraps a listener in an
 * ActionClickHandler and adds a pre-click action and a completion action taken from colors. When
 * pendingItem is set, onMeasure measures with unspecified width. While the result is wider than
 * the space offered, it takes the next LayoutUpdater from overflowItems and applies it. Every
 * measure pass ends by applying pendingItem again and calling the parent's onMeasure with the
 * original specs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * Displays three action buttons with icons. While the view is too wide, the next overflow layout
 * is applied before measuring again.
 */
public final class AccountActionsView<AccountT> extends ConstrainedLayout implements VisualElementHost {

  /**
   * Updaters are taken from the front, one per too-wide measurement, and are removed as they are
   * used, so each is tried at most once for the life of the view.
   */
  public final ArrayList<LayoutUpdater> overflowItems = new ArrayList<>();

  public final MaterialButton firstButton;
  public final MaterialButton secondButton;
  public final MaterialButton thirdButton;
  public final ImageView firstIcon;
  public final ImageView secondIcon;

  public ExpressSignInEventLogger<AccountT> eventLogger;

  public LoggedEvent eventPrototype;
  /**
   * The overflow loop in onMeasure only runs while this is non-null. It is reapplied before every
   * final measure, so its constraints stay in effect once chosen.
   */
  public LayoutUpdater pendingItem;

  public AccountsModelProvider<AccountT> accountsModel;
  /**
   * Both halves are read in createClickListener, so this must be set before that method is called
   * or it throws NullPointerException.
   */
  public ClickActions colors;
  public VisualElementTracker visualElements;

  public AccountActionsView(Context context) {
    super(context, null);

    LayoutInflater.from(context).inflate(R.layout.ee_account_actions, this);
    firstButton = findViewById(R.id.ee_expanded_account_actions_button_1);
    secondButton = findViewById(R.id.ee_expanded_account_actions_button_2);
    thirdButton = findViewById(R.id.ee_expanded_account_actions_button_3);
    firstIcon = findViewById(R.id.ee_expanded_account_actions_button_icon_1);
    secondIcon = findViewById(R.id.ee_expanded_account_actions_button_icon_2);

    // Index 0 of the returned array is the single attribute listed in
    // AccountActionsStyleable.attrs. The theme's accountActionsStyle is used if set, otherwise the
    // named default style.
    TypedArray styledAttrs =
        context.obtainStyledAttributes(
            null,
            AccountActionsStyleable.attrs,
            R.attr.accountActionsStyle,
            R.style.ExpressSignInAccountActionsStyle);
    // Recycling in finally releases the TypedArray even if reading the color or tinting a button
    // throws.
    try {
      ColorStateList colorStateList = DrawableUtils.getColorStateList(context, styledAttrs, 0);

      firstButton.d(colorStateList);
      secondButton.d(colorStateList);
      thirdButton.d(colorStateList);
    } finally {
      styledAttrs.recycle();
    }

    getResources().getDimensionPixelSize(R.dimen.ee_expanded_account_actions_height_with_padding);
  }

  @Override
  public final void attachVisualElements(VisualElementTracker visualElements) {
    // Each button is bound with its own fixed identifier. detachVisualElements unbinds the same
    // three buttons.
    visualElements.bind(this.firstButton, 90532);
    visualElements.bind(this.secondButton, 90533);
    visualElements.bind(this.thirdButton, 90534);
  }

  @Override
  public final void detachVisualElements(VisualElementTracker visualElements) {
    visualElements.unbind(this.firstButton);
    visualElements.unbind(this.secondButton);
    visualElements.unbind(this.thirdButton);
  }

  /**
   * Lets the button's label wrap over up to three lines without ellipsizing.
   *
   * @param button to change to a max lines setting.
   */
  public static void limitButtonLabel(MaterialButton button) {
    button.setMaxLines(3);
    button.setEllipsize(null);
  }

  /**
   * The builder receives the handler, which holds this view, the listenerType and the listener, so
   * the click path can reach all three. colors.first() runs as the pre-click action and
   * colors.second() as the completion action.
   */
  public final View.OnClickListener createClickListener(
      final AccountActionListener<AccountT> listener, final int listenerType) {
    ActionClickHandler clickAction = new ActionClickHandler(this, listenerType, listener);

    ClickListenerBuilder builder = new ClickListenerBuilder<>(clickAction);
    builder.preClickAction = this.colors.first();
    builder.completionAction = this.colors.second();

    return builder.createClickListener();
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the size is used. The width mode is ignored when deciding whether the content fits.
    int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

    try {
      // While there is a pending item and the view is too wide, apply the next overflow item.
      if (pendingItem != null) {
        // The loop also ends when overflowItems is empty, so a view still too wide after the last
        // updater keeps that last layout.
        while (!overflowItems.isEmpty()) {
          // Measure with an unspecified width.
          pendingItem.target.superOnMeasure(
              MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
          // The measurement uses an UNSPECIFIED width, so it reflects the content's natural width.
          // Example: with an availableWidth of 360, a measured width of 400 applies the next
          // updater, while 340 stops the loop.
          if (getMeasuredWidth() <= availableWidth) {
            break;
          }
          // Removing index 0 consumes the updater, so later measure passes continue from the
          // following one.
          pendingItem = overflowItems.remove(0);
          pendingItem.applyConstraints();
        }
      }
    } finally {
      // Apply the pending item before the final measure.
      if (pendingItem != null) {
        // This runs even if the loop broke early or threw, so the final measure always sees
        // pendingItem's constraints.
        pendingItem.applyConstraints();
      }
      // The real measure with the original specs always runs last, which sets the dimensions this
      // onMeasure reports.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /** Measures with the parent layout's implementation. */
  private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
