/*
 * A Runnable with two kinds. Kind 0, whose target is a ShoppingPresenter, puts its shopping
 * display into the loading state. Any other kind, whose target is a ShoppingListFragment, asks the
 * fragment's presenter to sync the shopping list.
 */
package de.ralmetra.app.android.ui.shopping;

public final class ShoppingRefreshRunnable implements Runnable { public final Object target; public final int kind; public ShoppingRefreshRunnable(Object target, int kind) { this.kind = kind; this.target = target; }
  @Override
  public final void run() { Object object = this.target; switch(this.kind) {
    case 0:
      ((ShoppingDisplay) ((ShoppingPresenter)object).display).setLoading(true);
      return;
    default:
      ShoppingListFragment.Companion companion = ShoppingListFragment.Companion;
      ((ShoppingListFragment)object).mPresenter.syncShoppingList();
      return;
  }
}}
