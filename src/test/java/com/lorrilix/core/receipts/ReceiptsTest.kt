/*
 * Pays for one sourdough loaf through PaymentSteps and completes both till steps on the server. It
 * then checks that the receipt list holds the transaction and that its details show one line and
 * the discounted total.
 */
package com.lorrilix.core.receipts

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.payment.PaymentSteps
import com.lorrilix.core.receipts.details.ReceiptDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class ReceiptsTest {

    @Test
    fun aPaidOrderIsAmongTheReceiptsAndItsDetailsShowItsLinesAndTotal() {
        val server = StandInBackend.start()
        try {
            val transactionId = PaymentSteps.payInApp("4711", "site-1", "p-sourdough")
            server.handOverAtCashRegister(transactionId)
            server.payAtCashRegister(transactionId, 2.79)

            val receipts = ReceiptListViewModel()
            receipts.pullReceipts()
            // The list is pulled once and awaited until it contains this transaction, which is
            // then picked out by id; the order's own id and the transaction id together open its
            // details.
            StandInBackend.await { receipts.receipts.value?.value?.any { it.transactionId == transactionId } == true }
            val order = receipts.receipts.value!!.value!!.first { it.transactionId == transactionId }

            val details = ReceiptDetailsViewModel(order.id, transactionId)
            // The details are read right after construction with no await, so their values must
            // already be set by then.
            assertEquals(2.79, details.getReceiptDisplayable().value!!.total, 0.001) // 3.49 less the 20 % promotion
            assertEquals(listOf("Sourdough Bread"), details.getOrderPositions().value!!.map { it.title })
        } finally {
            server.stop()
        }
    }
}
