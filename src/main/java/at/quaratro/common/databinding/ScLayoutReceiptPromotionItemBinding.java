package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a promotion row: the root layout plus title and value texts. All three are fixed at
 * construction.
 */
public final class ScLayoutReceiptPromotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The arguments follow field order: root, title, then value.
   */
  public ScLayoutReceiptPromotionItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
