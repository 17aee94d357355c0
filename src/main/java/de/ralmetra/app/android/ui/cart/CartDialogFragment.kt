/*
 * Bottom-sheet dialog fragment that hosts the nav_cart_dialog navigation graph through its NavHost
 * base class and returns the Material bottom-sheet theme overlay from getTheme.
 */
package de.ralmetra.app.android.ui.cart

import androidx.navigation.fragment.navArgs
import de.ralmetra.app.android.R

import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment

class CartDialogFragment : NavHostBottomSheetDialogFragment() {

    private val args: CartDialogFragmentArgs by navArgs()

    override val navHostId = R.navigation.nav_cart_dialog

    private val themeResId: Int = R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog

    override fun getTheme(): Int {
        return themeResId
    }
}
