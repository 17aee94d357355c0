/*
 * Declares an empty public class with no members and no behavior.
 */
package de.ralmetra.app.android.ui.splash;

public class ShoppingOnboardingFragmentDirections {
}
