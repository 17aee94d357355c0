/*
 * Singleton that delegates the whole SGFacade to the injected facade and adds navigation and
 * coupon helpers on top. It starts a session directly when the facade is ready, or else posts an
 * OpenFragmentEvent for SGHomeFragment, optionally carrying store and basket ids. It also pushes
 * active secondary coupons from wallet storage into the facade.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent
import de.ralmetra.app.android.coupon.WalletDataStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class SGController @Inject constructor(
    private val walletDataStorage: WalletDataStorage,
    private val sgFacade: SGFacade
) : SGFacade by sgFacade {

    fun openHome(
        storeId: String? = null,
        basketId: String? = null,
    ) {
        // Null ids are left out of the bundle instead of being stored as null, so the receiving
        // fragment sees the key as absent.
        val args = Bundle().apply {
            putInt("select item id", R.id.menu_more)
            storeId?.let {
                putString("sg_store_id", it)
            }
            basketId?.let {
                putString("sg_basket_id", it)
            }
        }
        EventBus.getDefault().post(OpenFragmentEvent(SGHomeFragment::class.java, args))
    }

    fun startSessionOrOpenHome(
        context: Context,
        sgLauncher: ActivityResultLauncher<Intent>,
    ) {
        if (sgFacade.isReady()) {
            startSession(context, sgLauncher)
        } else {
            openHome()
        }
    }

    fun updateCoupons() {
        val coupons = walletDataStorage.loadActiveSecondaryCoupons()
        // If storage returns null the facade is not called, but an empty list is still passed on.
        coupons?.let(::updateCoupons)
    }

    /**
     * True only for a positive count, so an item count of 0 gives false.
     */
    fun hasItemsInCart(): Boolean = sgFacade.itemCount > 0
}
