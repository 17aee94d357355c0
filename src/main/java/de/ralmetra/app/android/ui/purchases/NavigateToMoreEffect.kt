/*
 * Extension entry point that forwards to the fragment's navigateToMore.
 */
package de.ralmetra.app.android.ui.purchases

fun PurchasesFragment.navigateToMoreEffect() {
    navigateToMore()
}
