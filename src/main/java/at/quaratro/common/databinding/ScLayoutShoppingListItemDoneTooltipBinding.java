package at.quaratro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Tooltip binding that exposes the root, the message text and the tooltip layout as fields.
 */
public final class ScLayoutShoppingListItemDoneTooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LinearLayout tooltipLayout;

  /**
   * The arguments go root, tooltipLayout, background image, then messageText. The message text
   * comes last, unlike field order.
   */
  public ScLayoutShoppingListItemDoneTooltipBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout tooltipLayout, @NonNull AppCompatImageView tooltipBackgroundImage,
      @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.messageText = messageText;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
