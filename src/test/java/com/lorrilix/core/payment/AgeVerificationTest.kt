package com.lorrilix.core.payment

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.payment.PaymentSteps.action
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
class AgeVerificationTest {

    @Test
    fun anAgeRestrictedCartWaitsForTheAgeCheckBeforeTheHandOver() {
        val server = StandInBackend.start()
        try {
            val transactionId = PaymentSteps.payInApp("4711", "site-1", "p-wine")
            val wait = action(transactionId) as WaitForAgeVerification
            assertEquals(true, wait.params.useQRCode)
            server.verifyAgeAtCashRegister(wait.params.codeContent)
            assertEquals("WaitForCashRegisterHandover", action(transactionId).javaClass.simpleName)
        } finally {
            server.stop()
        }
    }
}
