package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.views.list_items.BaseListItemLayout;

public final class ScLayoutShoppingListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseListItemLayout listItemLayout;

  /**
   * The parameter order differs from field order: listItemLayout comes before divider, so
   * positional calls must follow the signature.
   */
  public ScLayoutShoppingListItemBinding(@NonNull ConstraintLayout root,
      @NonNull BaseListItemLayout listItemLayout, @NonNull View divider) {
    this.root = root;
    this.divider = divider;
    this.listItemLayout = listItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
