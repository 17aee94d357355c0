package androidx.navigation3.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.android.ui.wallet.PackageCard
import de.ralmetra.app.android.ui.wallet.WalletFragment

/**
 * Mode 1 renders a coupon card, with p1 as the coupon: the wallet's package coupons gallery
 * (WalletContentComposable) hands it to the gallery as its item content.
 *
 * Mode 0 (navigation3's NavDisplay scene content: the scene inside animated content, with the
 * lifecycle owner capped while the transition runs) is dropped: nothing builds it (NavDisplay
 * draws its scenes itself) and it read a navigation3 internal, androidx.navigation3.scene.a, that
 * no public API names.
 */
class PackageCouponCardContent(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : @Composable (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?) {
        val view = first as ComposeView
        val fragment = second as WalletFragment
        val coupon = p1 as Coupon
        PackageCard(
            coupon,
            remember(view, fragment) { DorriLiaLambda(19, view, fragment) } as Function1<Coupon, Unit>,
        )
    }
}
