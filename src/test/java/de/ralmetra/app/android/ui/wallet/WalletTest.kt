package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.home.storeProfile
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.home.storeAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wallet job: the wallet tab shows the customer card's QR code and counts the activated coupons. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun walletTabShowsTheCardCodeAndCountsTheActivatedCoupons() {
        storeAccount()
        storeProfile()
        storeCoupons(couponDto("c1", "4000000000011", "Shampoo -20%"), couponDto("c2", "4000000000028", "Soap -10%"))
        runBlocking { deps().walletManager().toggleCoupon(deps().couponManager().couponRepository.getCouponById("c1")!!).blockingGet() }

        val fragment = openInMain<WalletFragment>(openTab(Tab.WALLET))
        val model = idleUntil { (fragment.viewModel.stateLiveData.value as? UiState.Success)?.data }

        assertEquals("123456789012", model.accountId)
        assertEquals(1, model.couponsInWalletCount)
        assertTrue(model.qrCodeBitmap.width > 0)
        assertEquals(WalletUiModel.ContainerContent.None, model.containerContent)
    }
}
