/*
 * Wraps navigation actions for a ComposeView in a Function0, picked by kind: 0 returns the view's
 * NavController, 1 navigates up, and 2, 3 and any other value navigate to search, shopping list
 * and cart.
 */
package de.ralmetra.app.android.ui.page;

import androidx.compose.ui.platform.ComposeView;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeViewNavLambda implements Function0 {

    public final int kind;

    public final ComposeView view;

    public ComposeViewNavLambda(ComposeView composeView, int kind) {
        this.kind = kind;
        this.view = composeView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The controller is looked up again on every call rather than cached, so it
                // follows the view's current place in the hierarchy; the lookup throws
                // IllegalStateException if no controller is found.
                return Navigation.findNavController(this.view);
            case 1:
                Navigation.findNavController(this.view).navigateUp();
                return Unit.INSTANCE;
            case 2:
                NavigationExtKt.navigate(Navigation.findNavController(this.view), new MainNavDirections.ToSearch(), null);
                return Unit.INSTANCE;
            case 3:
                NavigationExtKt.navigate(Navigation.findNavController(this.view), new MainNavDirections.ToShoppingList(), null);
                return Unit.INSTANCE;
            default:
                NavigationExtKt.navigate(Navigation.findNavController(this.view), new MainNavDirections.ToCart(), null);
                return Unit.INSTANCE;
        }
    }
}
