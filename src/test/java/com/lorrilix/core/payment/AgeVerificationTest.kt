package com.lorrilix.core.payment

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.payment.PaymentSteps.action
import android.view.View
import at.quaratro.common.R
import de.ralmetra.app.android.ui.scanandgo.ScanAndGoShopper
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
            // The returned transaction id keys both the next-action lookups and the server's
            // register steps.
            val transactionId = PaymentSteps.payInApp("4711", "site-1", "p-wine")
            // The cast fails the test if the next action is anything other than waiting for age
            // verification.
            val wait = action(transactionId) as WaitForAgeVerification
            assertEquals(true, wait.params.useQRCode)
            // The code content from the waiting action is what the register reports back as
            // verified.
            server.verifyAgeAtCashRegister(wait.params.codeContent)
            // Matched by simple class name only, so the handover action's fields are not checked.
            assertEquals("WaitForCashRegisterHandover", action(transactionId).javaClass.simpleName)
        } finally {
            server.stop()
        }
    }

    @Test
    fun inTheAppAnAgeRestrictedProductAsksForTheAgeCheckAtTheTillBeforeTheHandOver() {
        val shopper = ScanAndGoShopper("4711")
        try {
            shopper.scan("9001234500073")
            shopper.addScannedProduct("Red Wine Zweigelt")
            // The hint must be on the main screen right after adding the product, before the cart
            // is opened.
            assertTrue("Age-restricted: staff check your age when you pay." in texts(shopper.main.window.decorView))
            val payment = shopper.pay(shopper.openCart())

            // Waits for the payment screen to reach the age-check state and takes its parameters,
            // the code to show.
            val check = shopper.awaitState<WaitForAgeVerificationState>(payment).waitForAgeVerificationParams
            assertTrue("Show this code at the cash register: staff check your age there." in texts(payment.window.decorView))
            shopper.server.verifyAgeAtCashRegister(check.codeContent)
            shopper.awaitState<AgeVerificationSuccessState>(payment)
            // After a successful check the user still has to press pay now before a handover code
            // is shown.
            payment.findViewById<View>(R.id.lav_pay_now_button)!!.performClick()
            shopper.handOverCode(payment)
        } finally {
            // stop() ends the shopper's session in finally, so a failure does not leave it
            // running.
            shopper.stop()
        }
    }
}
