/*
 * Maps a fixed destination index to a navigation target and reports it to the view's navigation
 * listener when clicked.
 */
package de.ralmetra.app.android.ui.shared;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import kotlin.jvm.functions.Function1;

public final class ShoppingMaintenanceClickListener implements View.OnClickListener {
  public final int destinationIndex;
  public final ShoppingMaintenanceView view;

  public ShoppingMaintenanceClickListener(ShoppingMaintenanceView view, int destinationIndex) {
    this.destinationIndex = destinationIndex;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    switch (destinationIndex) {
      case 0:
        {
          // The listener is read at click time, so one set after this object was created is still
          // used; a null listener makes the click do nothing.
          Function1 navigationListener = this.view.getNavigationListener();
          if (navigationListener != null) {
            navigationListener.invoke(ShoppingMaintenanceView.Destination.WALLET);
          }

          return;
        }

      case 1:
        {
          Function1 navigationListener = this.view.getNavigationListener();
          if (navigationListener != null) {
            navigationListener.invoke(ShoppingMaintenanceView.Destination.COUPONS);
          }

          return;
        }

      // Any index other than 0 or 1, including negatives, goes to the shopping list.
      default:
        {
          Function1 navigationListener = this.view.getNavigationListener();
          if (navigationListener != null) {
            navigationListener.invoke(ShoppingMaintenanceView.Destination.SHOPPING_LIST);
          }

        }
    }
  }
}
