/*
 * Finds the button and title text of a ShoppingListItemDoneTooltipView among its own children,
 * assigns them to the view's fields, and clears them on unbind. A second unbind throws.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingListItemDoneTooltipView_ViewBinding implements Unbinder {
  private ShoppingListItemDoneTooltipView target;

  @UiThread
  public ShoppingListItemDoneTooltipView_ViewBinding(ShoppingListItemDoneTooltipView target) {
    // The view is its own search root, so its children must already be inflated, or the required
    // lookups throw.
    this(target, target);
  }

  @UiThread
  public ShoppingListItemDoneTooltipView_ViewBinding(ShoppingListItemDoneTooltipView target, View source) {
    this.target = target;

    // There is no cast here because mButton is typed as a plain View, so any widget at that id is
    // accepted.
    target.mButton = Utils.findRequiredView(source, R.id.lslidt_button, "field 'mButton'");
    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.lslidt_text_view, "field 'mTitleTextView'"), R.id.lslidt_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListItemDoneTooltipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mTitleTextView = null;
  }
}
