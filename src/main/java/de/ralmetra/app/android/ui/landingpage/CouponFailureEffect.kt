/*
 * Shows an error-styled snackbar anchored to WalletFab when a coupon toggle fails. The text is the
 * coupon_toggle_failed string, read through the compose view's context inside the lambda, so every
 * failure shows the same message.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponToggleResult
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbarUnit
import de.ralmetra.designsystem.core.atom.errorStyle

class CouponFailureEffect(
    private val fragment: LandingPageFragment,
    private val composeView: ComposeView
) : suspend (CouponToggleResult.Failure) -> Unit {

    override suspend fun invoke(
        failure: CouponToggleResult.Failure
    ) {
        fragment.showFragmentSnackbarUnit(errorStyle, AnchorView.WalletFab) {
            composeView.context.getString(R.string.coupon_toggle_failed)
        }
    }
}
