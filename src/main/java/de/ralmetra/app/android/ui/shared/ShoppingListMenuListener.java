/*
 * Handles toolbar menu clicks by navigating to the shopping list when its button is tapped, with
 * slide and fade transitions.
 */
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

  public ShoppingListMenuListener(
      NavController navController,
      DefaultMenuConfigurator.NoSearch requiredToAddMenu
  ) {
    this.navController = navController;
  }

  @Override
  public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.shopping_list_button) {
      MainNavDirections.ToShoppingList action = MainNavDirections.toShoppingList();
      // GUESS: the shrunk builder fields f, g, h, i are enter, exit, pop-enter and pop-exit anim
      // (NavOptions.Builder's declaration order).
      NavOptions.Builder builder = new NavOptions.Builder();
      // Forward, the list slides in from the right while the current screen fades out; on back,
      // the list slides out to the right while the previous screen fades in.
      builder.setEnterAnim(R.anim.slide_from_right_in);
      builder.setPopExitAnim(R.anim.slide_to_right_out);
      builder.setExitAnim(R.anim.fade_out);
      builder.setPopEnterAnim(R.anim.fade_in);
      NavOptions options = builder.build();

      NavigationExtKt.navigate(navController, action, options);

      return true;
    }

    // Other items return false so they stay unhandled here and can be dealt with elsewhere.
    return false;
  }
}
