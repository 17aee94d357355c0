package de.ralmetra.app.android.ui.savings;

/**
 * Directions class for {@link SavingsFragment}.
 */
public class SavingsFragmentDirections {
}
