package de.ralmetra.app.android.ui.shared;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.R;

public final class ShoppingListMenuListener implements Toolbar.OnMenuItemClickListener {
  public final NavController navController;

  /**
   * Only navController is kept; the NoSearch argument is not stored.
   */
  public ShoppingListMenuListener(
      NavController navController,
      DefaultMenuConfigurator.NoSearch requiredToAddMenu
  ) {
    this.navController = navController;
  }

  @Override
  public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
    // Only the shopping list item is handled. Returning false leaves every other item to other
    // handlers.
    if (menuItem.getItemId() == R.id.shopping_list_button) {
      MainNavDirections.ToShoppingList action = DefaultMenuConfigurator.Directions.toShoppingList();
      NavOptions.Builder builder = new NavOptions.Builder();
      builder.f = 2130772024;
      builder.i = 2130772028;
      builder.g = 2130771999;
      builder.h = 2130771996;
      NavOptions options = builder.build();

      NavigationExtKt.navigate(navController, action, options, 4);

      return true;
    }

    return false;
  }
}
