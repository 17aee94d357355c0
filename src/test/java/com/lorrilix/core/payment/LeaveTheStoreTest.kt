package com.lorrilix.core.payment

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.payment.PaymentSteps.action
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCodeType
import de.ralmetra.app.android.ui.scanandgo.ScanAndGoShopper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** After paying: the exit code a site asks to scan on the way out, and the spot check (forced verification), at the register and at the exit gate. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class LeaveTheStoreTest {

    @Test
    fun aSiteWithAnExitCodeTakesOnlyItsOwnCodeBeforeTheSuccess() {
        val server = StandInBackend.start()
        try {
            // Site 4713 is the one with an exit code; the other tests use 4711, where the flow
            // ends without one.
            val transactionId = PaymentSteps.payInApp("4713", "site-3", "p-milk")
            server.handOverAtCashRegister(transactionId)
            server.payAtCashRegister(transactionId, 1.29)
            // Only after the register has been paid does this site ask for the exit code; the
            // action is compared by equality, flag included.
            assertEquals(ScanExitCodeBeforeLeavingStore(true), action(transactionId))

            // Another store's exit code is refused with ERROR, while this site's own code succeeds
            // and leads on to the success.
            assertEquals(ResourceStatus.ERROR, scanExitCode(transactionId, "EXIT-4711")?.status)
            assertEquals(ResourceStatus.SUCCESS, scanExitCode(transactionId, "EXIT-4713")?.status)
            assertEquals("ShowSuccess", action(transactionId).javaClass.simpleName)
        } finally {
            server.stop()
        }
    }

    @Test
    fun inTheAppTheExitCodeIsScannedAfterPayingAtASiteThatHasOne() {
        val shopper = ScanAndGoShopper("4713")
        try {
            shopper.scan("9001234500011")
            shopper.addScannedProduct("Whole Milk")
            val payment = shopper.pay(shopper.openCart())
            val code = shopper.handOverCode(payment)
            shopper.server.handOverAtCashRegister(code)
            // Waiting for the handover to complete before paying keeps the register's steps in the
            // order the flow expects.
            shopper.awaitState<HandoverToCashRegisterCompletePaymentState>(payment)
            shopper.server.payAtCashRegister(code, 1.29)

            shopper.awaitState<ScanExitCodePaymentState>(payment)
            // The refused code must leave the payment where it was; the next line checks the
            // action has not moved on.
            shopper.scan("EXIT-4711", ScannedCodeType.QR, payment.window.decorView) // another store's code is refused
            // Reads the repository's current action directly, since the screen state alone would
            // not show the refusal.
            assertEquals(ScanExitCodeBeforeLeavingStore(true), PaymentRepositoryProvider.repository.currentPaymentAction)
            shopper.scan("EXIT-4713", ScannedCodeType.QR, payment.window.decorView)
            shopper.awaitState<SuccessPaymentState>(payment)
        } finally {
            shopper.stop()
        }
    }

    @Test
    fun aSpotCheckHoldsThePaymentUntilStaffPassOrFailIt() {
        val server = StandInBackend.start()
        try {
            val passed = PaymentSteps.payInApp("4711", "site-1", "p-milk")
            server.spotCheck(passed)
            // The code shown to staff for the spot check is the transaction id itself.
            assertEquals(passed, (action(passed) as WaitForSpotCheck).params.codeContent)
            server.spotCheckDone(passed, true)
            // A passed check waits for the register to continue the payment; a failed one, below,
            // ends in ShowSpotCheckFailed.
            assertEquals("WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck", action(passed).javaClass.simpleName)

            val failed = PaymentSteps.payInApp("4711", "site-1", "p-milk")
            server.spotCheck(failed)
            server.spotCheckDone(failed, false)
            // A check done at the register before any payment yields the flag false.
            assertEquals(ShowSpotCheckFailed(false), action(failed))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSpotCheckAtTheExitGateShowsThePurchasesCodeAndEndsInTheSuccessWhatItFinds() {
        val server = StandInBackend.start()
        try {
            val checked = PaymentSteps.payInApp("4711", "site-1", "p-milk")
            server.handOverAtCashRegister(checked)
            server.payAtCashRegister(checked, 1.29)
            // The exit-gate check comes after the register has been paid, unlike the check above.
            server.spotCheckAtExitGate(checked)
            assertEquals(checked, (action(checked) as WaitForSpotCheckAtExitGate).params.codeContent)
            server.spotCheckDone(checked, true)
            // A passed exit-gate check goes straight to the success.
            assertEquals("ShowSuccess", action(checked).javaClass.simpleName)

            // The second purchase then starts from an empty cart, like the first, which
            // StandInBackend.start had cleared.
            CartRepositoryProvider.repository.clearCart() // as the success does
            val failed = PaymentSteps.payInApp("4711", "site-1", "p-milk")
            server.handOverAtCashRegister(failed)
            server.payAtCashRegister(failed, 1.29)
            server.spotCheckAtExitGate(failed)
            server.spotCheckDone(failed, false)
            assertEquals(ShowSpotCheckFailed(true), action(failed)) // paid: the payment view model goes on to the success
        } finally {
            server.stop()
        }
    }

    /**
     * Returns the resource the validation callback received, which may be null. It fails with
     * "timed out" if no answer arrives within 10 seconds.
     */
    private fun scanExitCode(transactionId: String, code: String): Resource<*>? {
        var result: Resource<*>? = null
        // A separate flag is needed because the callback may answer with null, which result alone
        // could not tell from no answer.
        var answered = false
        PaymentRepositoryProvider.repository.validateExitCodeScan(transactionId, code, object : SiteRepository.StoreTokenValidationCallback {
            override fun onCompletion(valid: Resource<*>?) { result = valid; answered = true }
        })
        // The answer arrives on the main looper, which await keeps running until the callback has
        // fired.
        StandInBackend.await { answered }
        return result
    }
}
