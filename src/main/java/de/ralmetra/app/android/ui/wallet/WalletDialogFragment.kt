/*
 * A bottom-sheet dialog that hosts the wallet navigation graph and clears its inherited
 * safeSpaceRespect field after the superclass has been destroyed.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment

class WalletDialogFragment : NavHostBottomSheetDialogFragment() {
    override val navHostId = R.id.nav_host_wallet

    override fun onDestroy() {
        super.onDestroy()
        safeSpaceRespect = null
    }
}
