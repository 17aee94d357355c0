package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Store row binding with the root, name text and price text, all fixed at construction.
 */
public final class ScLayoutStoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * The arguments follow field order: root, name, then price.
   */
  public ScLayoutStoreItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView priceText) {
    this.root = root;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
