/*
 * Builds CouponPresenter instances by hand, copying the three dependencies this factory was
 * injected with into each new presenter's fields. Every presenter from this singleton therefore
 * shares the same wallet manager, world and tracking.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.tracking.Tracking
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CouponPresenterFactoryImpl @Inject constructor(
    private val walletManager: WalletManager,
    private val world: World,
    private val tracking: Tracking
) : CouponPresenterFactory {

    override fun createPresenter(): CouponPresenter {
        val presenter = CouponPresenter()
        presenter.walletManager = walletManager
        presenter.world = world
        presenter.tracking = tracking
        return presenter
    }
}
