package de.ralmetra.app.android.ui.shopping;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The value of kind picks both the action and the type that target must have. The wrong pairing
 * throws ClassCastException.
 */
public final class ShoppingDispatchFunction implements Function0 {
  public final Object target;

  public final int kind;

  public ShoppingDispatchFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    Object object = this.target;
    switch (this.kind) {
      default: {
        ShoppingListFragment.Companion companion = ShoppingListFragment.Companion;
        ((ShoppingListFragment) object).mPresenter.refreshList(false);
        return unit;
      }
      // Returns the fragment's bannerPositionBundle instead of Unit.
      case 1:
        return ((OCShoppingCategorySubTreeFragment) object).bannerPositionBundle;
      // Kind 0 (show a holder's loaded image and hide its placeholder: holder.image /
      // holder.placeholder / BindingsExtKt.hide exist in no version) is built nowhere: removed as a
      // dead branch.
    }
  }
}
