package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Voucher binding: the root layout and a separate content layout, both ConstraintLayouts.
 */
public final class ScLayoutVoucherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The arguments go root, then contentLayout. getRoot never returns the content layout.
   */
  public ScLayoutVoucherItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
