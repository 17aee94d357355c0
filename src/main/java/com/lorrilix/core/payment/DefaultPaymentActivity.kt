/*
 * Hosts the payment flow and turns each payment state from the view model into a fragment, a
 * dialog or the end of the activity. The caller builds the launch intent with createIntent, and
 * onCreate reads that intent back. It then sets up the layout and insets and subscribes to
 * viewModel.paymentState before it calls startPayment. Each emitted state first dismisses any open
 * dialog. It then adds a fragment, updates the current age-verification fragment, shows a dialog,
 * closes the payment, or finishes with a result. Subclasses can replace the open handlers to
 * change how loading, abandoning and cancelling look.
 */
package com.lorrilix.core.payment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityPaymentBinding

import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.cart.verification.AgeVerificationFragment
import com.lorrilix.core.cart.verification.AgeVerificationFragmentFactoryProvider
import com.lorrilix.core.cart.verification.AgeVerificationFragmentParams
import com.lorrilix.core.payment.checkout.ScanExitCodeAfterPaymentFragment
import com.lorrilix.core.payment.error.ErrorDownloadingOrderFragment
import com.lorrilix.core.payment.error.ErrorMessageFragment
import com.lorrilix.core.payment.exit_gate.WaitForExitGateCheckoutFactoryProvider
import com.lorrilix.core.payment.exit_gate.WaitForExitGateCheckoutParams
import com.lorrilix.core.payment.forced_verification.WaitForForcedVerificationFragmentFactoryProvider
import com.lorrilix.core.payment.forced_verification.WaitForForcedVerificationParams
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragmentProvider
import com.lorrilix.core.payment.pay_at_cash_register.handover_complete.PayAtCashRegisterHandoverCompleteFragmentFactoryProvider
import com.lorrilix.core.payment.processing.DoPaymentInWebviewFragment
import com.lorrilix.core.payment.recurring.RecurringPaymentFragment
import com.lorrilix.util.util.LifecycleAwareCallback

open class DefaultPaymentActivity : PaymentActivity() {

    companion object {

        /**
         * Both keys exist only inside this activity, so these intents should be built with
         * createIntent.
         */
        private const val PAYMENT_RECURRING_TYPE_EXTRA = "payment_recurring_type_extra"
        private const val PAYMENT_BACKGROUND_FILE_NAME_EXTRA = "payment_background_file_name_extra"

        /**
         * The init type must be present, because getInitPaymentType casts the extra without a null
         * check. A null backgroundFileName makes onCreate skip the background image.
         */
        fun createIntent(
            context: Context,
            paymentInitType: PaymentInitType,
            backgroundFileName: String?
        ): Intent {
            return Intent(context, DefaultPaymentActivity::class.java).apply {
                putExtra(PAYMENT_RECURRING_TYPE_EXTRA, paymentInitType)
                putExtra(PAYMENT_BACKGROUND_FILE_NAME_EXTRA, backgroundFileName)
            }
        }
    }

    /**
     * Holds the last dialog shown; every new dialog replaces this reference.
     */
    private var alertDialog: CustomDialog? = null

    /**
     * A failed spot check goes down the same path as a cancellation the user confirmed.
     */
    private fun handleSpotCheckUnsuccessful() = viewModel.onPaymentCancel()

    /**
     * Dismisses only while the underlying dialog is showing, so calling it with nothing open does
     * nothing.
     */
    private fun hideDialog() {
        alertDialog?.let { dialog ->
            if (dialog.dialog?.isShowing == true) {
                alertDialog?.dismiss()
            }
        }
    }

    /**
     * Does nothing unless the fragment on top is an AgeVerificationFragment.
     */
    private fun showAgeVerificationFailureState() =
        (currentFragment as? AgeVerificationFragment)?.onStateChanged(AgeVerificationFragment.State.FAILURE)

    /**
     * Copies the four response fields into the fragment params in the same order.
     */
    private fun showAgeVerificationFragment(responseParams: AgeVerificationParamsResponse) {
        val params = AgeVerificationFragmentParams(
            responseParams.codeContent,
            responseParams.useQRCode,
            responseParams.selfVerificationAvailableViaBiometricAuthentication,
            responseParams.storingVerificationAfterSuccessfulCheckAllowed
        )

        addFragment(AgeVerificationFragmentFactoryProvider.factory.createFragment(params))
    }

    private fun showAgeVerificationSuccessState() {
        (currentFragment as? AgeVerificationFragment)?.onStateChanged(AgeVerificationFragment.State.SUCCESS)
    }

    /**
     * The caller reads the transaction id and whether the order was downloaded from these two
     * extras.
     */
    private fun setResultSuccess(transactionId: String, orderDownloaded: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("transaction_id_extra", transactionId)
        resultIntent.putExtra("order_downloaded_extra", orderDownloaded)
        setResult(RESULT_OK, resultIntent)

        finish()
        // The fragment has already animated out, so the default finish animation is turned off.
        overridePendingTransition(0, 0)
    }

    /**
     * Closes any earlier dialog first. "Yes" cancels the payment, and "No" only closes the dialog.
     */
    private fun showCancellationConfirmationRequestDialog() {
        hideDialog()

        alertDialog = CustomDialog.Builder(this, supportFragmentManager)
            .setMessage(R.string.language_pack_alert_confirm_cancel_payment_text)
            .addAction(
                Action.Default(
                    getString(R.string.sc_yes)
                ) {
                    viewModel.onPaymentCancel()
                }
            )
            .addAction(Action.Cancel(getString(R.string.sc_no)))
            .show()
    }

    /**
     * Tells the user the payment can't be cancelled now; "OK" only closes the dialog.
     */
    private fun showWarningDialog() {
        hideDialog()

        alertDialog = CustomDialog.Builder(this, supportFragmentManager)
            .setTitle(R.string.language_pack_pay_err_no_cancel_caption)
            .setMessage(R.string.language_pack_pay_err_no_cancel_text)
            .addAction(
                Action.Default(
                    getString(R.string.sc_button_ok)
                ) { }
            )
            .show()
    }

    /**
     * With no current fragment this returns early, so no result is set and the activity stays
     * open.
     */
    private fun transitionToSuccessState(paymentState: SuccessPaymentState) {
        val fragment: PaymentFragment? = currentFragment
        if (fragment == null) {
            return
        }

        // The result is set and the activity finished only in the completion callback, after the
        // disappearance transition ends.
        fragment.doPaymentActivityDisappearanceTransition(
            fragmentBackgroundView = binding.fragmentsBackgroundView,
            completion = LifecycleAwareCallback(lifecycle, {
                setResultSuccess(paymentState.transactionId, paymentState.orderDownloaded)
            })
        )
    }

    /**
     * Set in onCreate; reading it before that throws.
     */
    lateinit var binding: ScActivityPaymentBinding

    /**
     * Closes the payment using the protection view, content layout and fragment background from
     * this layout.
     */
    open fun handleAbandonPayment() {
        closePayment(
            backgroundProtectionView = binding.apBgdProtectionView,
            contentLayout = binding.apContentLyt,
            fragmentsBackgroundView = binding.fragmentsBackgroundView
        )
    }

    /**
     * By default a cancelled payment closes the same way as an abandoned one.
     */
    open fun handlePaymentCancelled() = handleAbandonPayment()

    open fun addFragment(fragment: PaymentFragment) = addFragment(fragment, binding.fragmentsBackgroundView)

    /**
     * Processing shows the same loading fragment as the init state.
     */
    open fun showProcessingPaymentState() = showInitPaymentState()

    open fun showInitPaymentState() = addFragment(PaymentLoadingFragment())

    open fun getInitPaymentType() = intent.getSerializableExtra(PAYMENT_RECURRING_TYPE_EXTRA) as PaymentInitType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The name points to a file in app-private storage. If it can't be decoded, decodeStream
        // returns null and the image view stays empty.
        val backgroundResourcePath = intent.getStringExtra(PAYMENT_BACKGROUND_FILE_NAME_EXTRA)
        if (backgroundResourcePath != null) {
            val bitmap = openFileInput(backgroundResourcePath).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
            binding.backgroundImageView.setImageBitmap(bitmap)
        }

        // Draws behind the system bars, so the insets have to be applied by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Keeps the content clear of the system bars and the keyboard
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            // The combined insets take the larger bottom value. For example, a 48px navigation bar
            // and an 800px keyboard give 800px of bottom padding.
            binding.apContentLyt.setPadding(0, 0, 0, insets.bottom)

            // Returning the insets unconsumed lets child views still react to them.
            windowInsetsCompat
        }

        binding.apBgdProtectionView.setOnClickListener {
            // A tap on the area outside the content asks the view model to cancel; it does not
            // cancel directly.
            viewModel.onRequestPaymentCancellation()
        }

        // Must be set before startPayment below.
        viewModel.paymentInitType = getInitPaymentType()

        viewModel.paymentState.observe(this) {
            // Any dialog from the previous state is dismissed before the new state is handled.
            hideDialog()

            when (it) {
                is InitPaymentState ->
                    showInitPaymentState()

                is ShowPaymentTypeChooserPaymentState ->
                    addFragment(RecurringPaymentFragment())

                is ProcessingPaymentState ->
                    showProcessingPaymentState()

                is DoPaymentInWebviewPaymentState ->
                    addFragment(DoPaymentInWebviewFragment())

                is WaitForSpotCheckPaymentState -> {
                    // The third argument is false here and true in the exit-gate spot-check case
                    // further down.
                    val params = WaitForForcedVerificationParams(
                        it.forcedVerificationParams.codeContent,
                        it.forcedVerificationParams.useQRCode,
                        false,
                    )
                    addFragment(WaitForForcedVerificationFragmentFactoryProvider.factory.createFragment(params))
                }

                is WaitForExitGateConfirmationPaymentState -> {
                    val params = WaitForExitGateCheckoutParams(
                        it.exitGateCheckoutParams.codeContent,
                        it.exitGateCheckoutParams.useQRCode,
                        { viewModel.onPaymentSuccess() }
                    )
                    addFragment(WaitForExitGateCheckoutFactoryProvider.factory.createFragment(params))
                }

                is WaitForSpotCheckAtExitGatePaymentState -> {
                    val params = WaitForForcedVerificationParams(
                        it.forcedVerificationParams.codeContent,
                        it.forcedVerificationParams.useQRCode,
                        true,
                    )
                    addFragment(WaitForForcedVerificationFragmentFactoryProvider.factory.createFragment(params))
                }

                is WaitForCashRegisterHandoverPaymentState -> {
                    // The same flag goes both into the factory and onto the fragment property.
                    val fragment = PayAtCashRegisterFragmentProvider.factory.createFragment(false)
                    fragment.isReturningToCashRegisterAfterSuccessfulSpotCheck = false
                    addFragment(fragment)
                }

                is WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheckPaymentState -> {
                    val fragment = PayAtCashRegisterFragmentProvider.factory.createFragment(true)
                    fragment.isReturningToCashRegisterAfterSuccessfulSpotCheck = true
                    addFragment(fragment)
                }

                is SpotCheckUnsuccessfulPaymentState ->
                    handleSpotCheckUnsuccessful()

                is HandoverToCashRegisterCompletePaymentState ->
                    addFragment(PayAtCashRegisterHandoverCompleteFragmentFactoryProvider.factory.createFragment())

                is ScanExitCodePaymentState ->
                    addFragment(ScanExitCodeAfterPaymentFragment())

                is SuccessPaymentState ->
                    transitionToSuccessState(it)

                is ErrorDownloadingOrderPaymentState ->
                    addFragment(ErrorDownloadingOrderFragment())

                is ConfirmCancellationPaymentState ->
                    showCancellationConfirmationRequestDialog()

                is CancellationImpossiblePaymentState ->
                    showWarningDialog()

                is AbandonPaymentState ->
                    handleAbandonPayment()

                is CancelPaymentState ->
                    handlePaymentCancelled()

                is ErrorPaymentState ->
                    addFragment(ErrorMessageFragment())

                is WaitForAgeVerificationState ->
                    showAgeVerificationFragment(it.waitForAgeVerificationParams)

                is AgeVerificationFailedState ->
                    showAgeVerificationFailureState()

                is AgeVerificationSuccessState ->
                    showAgeVerificationSuccessState()
                else -> Unit
            }
        }
        // Called after the observer is registered, so the first emitted state is handled.
        viewModel.startPayment()

        // Shows the background protection view once setup is done.
        showBackgroundProtection(binding.apBgdProtectionView)
    }
}
