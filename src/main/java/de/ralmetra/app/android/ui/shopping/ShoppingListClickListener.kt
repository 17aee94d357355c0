/*
 * Runs one of three actions when a shopping-list control is clicked, chosen by the integer given
 * at construction. The actions are reloading the fragment, navigating to the cart with slide
 * animations, or opening the scanner through the fragment's result launcher. The fragment is
 * borrowed, not owned.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.scanner.ScannerActivity
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.navigateSafely

class ShoppingListClickListener(
    private val fragment: ShoppingListFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // type 0 reloads, type 1 opens the cart, any other type starts the product scanner
        when (type) {
            0 -> {
                fragment.onRefresh()
            }
            1 -> {
                // The pop animations mirror the enter and exit ones, so going back from the cart
                // slides the other way.
                NavHostFragment.findNavController(fragment).navigateSafely(
                    MainNavDirections.toCart(),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_from_right_in)
                        .setExitAnim(R.anim.slide_to_left_out)
                        .setPopEnterAnim(R.anim.slide_from_left_in)
                        .setPopExitAnim(R.anim.slide_to_right_out)
                        .build()
                )
            }
            else -> {
                // The scanner's result comes back through whatever callback the fragment
                // registered for scanProductLauncher, not through this listener.
                fragment.scanProductLauncher.launch(
                    fragment.requireContext().createIntent(ScannerActivity::class.java, null).apply {
                        // The mode is sent as the enum constant's name string, not its ordinal.
                        putExtra("mode", ScannerActivity.Mode.SCAN_PRODUCT.name)
                    }
                )
            }
        }
    }
}
