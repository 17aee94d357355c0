/*
 * Runs the SDK's setup once against a plain backend address with an empty completion callback. It
 * then checks that setup reports itself finished, that the cart and receipt-list intent types
 * resolve to those two activities, and how the server URL is formatted.
 */
package com.lorrilix.core

import org.robolectric.RuntimeEnvironment
import com.lorrilix.core.cart.CartActivity
import com.lorrilix.core.receipts.ReceiptListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorrilixCoreSetupTest {

    @Test
    fun setupFinishesAndRegistersTheSdkScreens() {
        val app = RuntimeEnvironment.getApplication()

        LorrilixCoreSetup.doSetup(app, "https://backend.example") {}

        assertEquals(true, LorrilixCoreSetup.isFinished().value)
        assertEquals(CartActivity::class.java.name, IntentProvider.getIntent(IntentProvider.Type.CART).component?.className)
        assertEquals(ReceiptListActivity::class.java.name, IntentProvider.getIntent(IntentProvider.Type.RECEIPT_LIST).component?.className)
        assertEquals("https://backend.example/chronosear/rest/", LorrilixCoreSetup.formatServerUrl("https://backend.example"))
    }
}
