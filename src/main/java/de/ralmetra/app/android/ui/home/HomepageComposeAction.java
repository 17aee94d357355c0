/*
 * Click handler that looks up the NavController for a ComposeView and navigates to a destination
 * chosen by actionIndex.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.ui.platform.ComposeView;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomepageComposeAction implements Function0 {

    public final ComposeView composeView;
    public final int actionIndex;

    public HomepageComposeAction(ComposeView composeView, int actionIndex) {
        this.actionIndex = actionIndex;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        // Index 0 navigates to the cart direction and index 1 to the shopping-list direction, and
        // both return Unit. Any other index navigates nowhere and returns the NavController found
        // for the view.
        switch (this.actionIndex) {
            case 0: {
                NavigationExtKt.navigate(Navigation.findNavController(this.composeView), MainNavDirections.toCart(), null);
                return Unit.INSTANCE;
            }
            case 1: {
                NavigationExtKt.navigate(Navigation.findNavController(this.composeView), MainNavDirections.toShoppingList(), null);
                return Unit.INSTANCE;
            }
            default: {
                return Navigation.findNavController(this.composeView);
            }
        }
    }
}
