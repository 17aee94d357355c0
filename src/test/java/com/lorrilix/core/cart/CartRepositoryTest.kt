package com.lorrilix.core.cart

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lorrilix.core.LorrilixCoreSetup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    @Test
    fun addingTheSameProductTwiceCountsItTwiceInTheCart() {
        LorrilixCoreSetup.doSetup(RuntimeEnvironment.getApplication(), "https://backend.example") {}
        val cart = CartRepositoryProvider.repository

        cart.addOrIncrementQuantity("4001234567890", CartItem.Source.SEARCH, null, false)
        cart.addOrIncrementQuantity("4001234567890", CartItem.Source.SEARCH, null, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, cart.getQuantity("4001234567890"))
        assertEquals(0, cart.getQuantity("4009876543210"))
    }
}
