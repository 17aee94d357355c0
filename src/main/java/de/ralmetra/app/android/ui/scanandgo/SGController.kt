/*
 * A singleton Scan & Go controller that passes every SGFacade call to the injected facade. It can
 * also sync the active wallet coupons into the cart.
 */
package de.ralmetra.app.android.ui.scanandgo

import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.WalletDataStorage
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
open class SGController @Inject constructor(
    private val walletDataStorage: WalletDataStorage,
    internal val sgFacade: SGFacade,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SGFacade by sgFacade {

    fun syncCoupons() {
        // Runs on the application scope with the IO dispatcher, so syncCoupons returns before the
        // coupons are read and set as cart items.
        applicationScope.launch(ioDispatcher) {
            setCartItems(walletDataStorage.getCouponsActive())
        }
    }
}
