/*
 * Base fragment for the age-verification step of a payment. It shares an activity-scoped
 * AgeVerificationViewModel with the PaymentFragment's paymentViewModel: onCreate seeds the age
 * model with the transaction id and params. Later calls choose between dialogs: offering biometric
 * verification, offering setup, or hinting at enrollment. Each dialog is stored in one shared
 * field so any button can close it through dismissBiometricAuthenticationDialog. Subclasses supply
 * the UI and react to outcomes through onStateChanged.
 */
package com.lorrilix.core.cart.verification

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorrilix.core.R
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.view.LoadingButton
import kotlinx.coroutines.launch

abstract class AgeVerificationFragment : PaymentFragment() {

    /**
     * Outcome handed to subclasses through onStateChanged, with exactly two values.
     */
    enum class State {
        SUCCESS,
        FAILURE,
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity get the same instance,
     * and it outlives recreation of this fragment.
     */
    val ageVerificationViewModel: AgeVerificationViewModel by activityViewModels()

    /**
     * Holds only the most recently shown dialog; each show call overwrites it without dismissing
     * an earlier one.
     */
    private var biometricAuthenticationDialog: CustomDialog? = null

    lateinit var params: AgeVerificationFragmentParams

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so the inherited paymentViewModel is usable when its
        // transaction id is read.
        ageVerificationViewModel.initialize(paymentViewModel.transactionId, params)
    }

    @CallSuper
    override fun onTrackScreen() {
        // If paymentInfo is null, the return inside the argument leaves onTrackScreen before any
        // screen view is sent.
        Track.screenView(
            TrackingEvent.ScreenView.AgeVerification(
                TrackingEvent.ScreenView.AgeVerificationData(
                    paymentInfo = paymentViewModel.paymentInfo ?: return,
                )
            )
        )
    }

    /**
     * Thin pass-through so subclasses can continue the payment once they report success.
     */
    fun resumePaymentAfterAgeVerificationSuccess() {
        paymentViewModel.resumePaymentAfterAgeVerificationSuccess()
    }

    abstract fun onStateChanged(state: State)

    fun showBiometricAuthenticationIfPossible() {
        // Does nothing when the view model rules out biometrics, so callers may invoke it
        // unconditionally.
        if (!ageVerificationViewModel.canShowBiometricAuthentication) {
            return
        }

        biometricAuthenticationDialog = CustomDialog.Builder(requireContext(), childFragmentManager)
            .setTitle(R.string.sc_age_verification_biometric_auth_title)
            .setMessage(R.string.sc_age_verification_biometric_auth_message)
            .setActionsVertical(true)
            .addAction(
                Action.Cancel(getString(R.string.sc_age_verification_biometric_auth_cancel)) {
                    // Cancelling only closes the dialog; no verification result is produced.
                    dismissBiometricAuthenticationDialog()
                }
            )
            .addAction(
                Action.Default(
                    getString(R.string.sc_age_verification_biometric_auth_confirm),
                    { verifyAgeViaBiometricAuthentication() },
                    true,
                    false,
                )
            )
            .setIcon(
                LorrilixImageProvider.instance
                    .getImageResId(LorrilixImage.BIOMETRIC_FINGERPRINT)
            )
            .setIconTint(R.color.shpr_green_500)
            .show()
    }

    fun showBiometricAuthenticationSetupIfNeeded() {
        if (!ageVerificationViewModel.shouldShowBiometricAuthenticationSetup) {
            // When setup is not needed, the enrollment hint may appear instead; either way the
            // method returns without showing the setup dialog.
            if (shouldShowBiometricAuthenticationEnrollmentHint) {
                showBiometricAuthenticationEnrollmentHint()
            }

            return
        }

        biometricAuthenticationDialog = CustomDialog.Builder(requireContext(), childFragmentManager)
            .setTitle(R.string.sc_age_verification_biometric_auth_setup_title)
            .setMessage(R.string.sc_age_verification_biometric_auth_setup_message)
            .setActionsVertical(true)
            .addAction(
                Action.Cancel(getString(R.string.sc_age_verification_biometric_auth_setup_cancel)) {
                    dismissBiometricAuthenticationDialog()
                }
            )
            .addAction(
                Action.Default(
                    getString(R.string.sc_age_verification_biometric_auth_setup_confirm),
                    this::setUpBiometricAuthentication,
                    true,
                    false,
                )
            )
            .setIcon(
                LorrilixImageProvider.instance
                    .getImageResId(LorrilixImage.BIOMETRIC_FINGERPRINT)
            )
            .setIconTint(R.color.shpr_green_500)
            .show()
    }

    private fun setUpBiometricAuthentication(loadingButton: LoadingButton) {
        // Launched in the view's lifecycle scope, so the suspended setup is cancelled if the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // On Success the setup dialog is replaced by a confirmation. Any other state only
            // stops the loading indicator, leaving the setup dialog open for another attempt.
            when (ageVerificationViewModel.setUpBiometricAuthentication(requireActivity())) {
                is BiometricAuthenticationState.Success -> {
                    dismissBiometricAuthenticationDialog()
                    showBiometricAuthenticationSetupSuccess()
                }
                else -> {
                    loadingButton.setLoading(false)
                }
            }
        }
    }

    private fun showBiometricAuthenticationEnrollmentHint() {
        biometricAuthenticationDialog = CustomDialog.Builder(requireContext(), childFragmentManager)
            .setTitle(R.string.sc_age_verification_biometric_auth_setup_title)
            .setMessage(R.string.sc_age_verification_biometric_auth_not_enrolled_message)
            .setActionsVertical(true)
            .addAction(
                Action.Cancel(
                    getString(R.string.sc_age_verification_biometric_auth_not_enrolled_do_not_show),
                ) {
                    // Suppresses this hint for future age verifications
                    LorrilixSettings.from(requireContext())
                        .shouldShowBiometricAuthenticationEnrollmentHint = false
                }
            )
            .addAction(
                Action.Default(
                    getString(R.string.sc_button_ok)
                ) {
                    // Closing with OK leaves the setting untouched, so the hint can appear again
                    // next time.
                    dismissBiometricAuthenticationDialog()
                }
            )
            .setIcon(
                LorrilixImageProvider.instance
                    .getImageResId(LorrilixImage.BIOMETRIC_FINGERPRINT)
            )
            .setIconTint(R.color.shpr_green_500)
            .show()
    }

    /**
     * Uses the error icon and, unlike the other dialogs, sets no tint.
     */
    private fun showBiometricAuthenticationError() {
        biometricAuthenticationDialog = CustomDialog.Builder(requireContext(), childFragmentManager)
            .setTitle(R.string.sc_age_verification_biometric_auth_error_title)
            .setMessage(R.string.sc_age_verification_biometric_auth_error_message)
            .setActionsVertical(true)
            .addAction(
                Action.Default(
                    getString(R.string.sc_button_ok)
                ) {
                    dismissBiometricAuthenticationDialog()
                }
            )
            .setIcon(
                LorrilixImageProvider.instance
                    .getImageResId(LorrilixImage.BIOMETRIC_ERROR)
            )
            .show()
    }

    private fun showBiometricAuthenticationSetupSuccess() {
        // Reuses the setup message text under a success title.
        biometricAuthenticationDialog = CustomDialog.Builder(requireContext(), childFragmentManager)
            .setTitle(R.string.sc_age_verification_biometric_auth_setup_success_title)
            .setMessage(R.string.sc_age_verification_biometric_auth_setup_message)
            .setActionsVertical(true)
            .addAction(
                Action.Default(
                    getString(R.string.sc_button_ok)
                ) {
                    dismissBiometricAuthenticationDialog()
                }
            )
            .setIcon(
                LorrilixImageProvider.instance
                    .getImageResId(LorrilixImage.BIOMETRIC_FINGERPRINT)
            )
            .setIconTint(R.color.shpr_green_500)
            .show()
    }

    private fun verifyAgeViaBiometricAuthentication() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Success closes the dialog and hands control back to the payment flow without the
            // success vibration. Failure swaps the dialog for the error dialog. Any other state
            // leaves the verification dialog showing.
            when (ageVerificationViewModel.verifyAgeViaBiometricAuthentication(requireActivity())) {
                is BiometricAuthenticationState.Success -> {
                    dismissBiometricAuthenticationDialog()
                    paymentViewModel.waitForPaymentActionUpdate(successVibrateOnAdvance = false)
                }
                is BiometricAuthenticationState.Failure -> {
                    dismissBiometricAuthenticationDialog()
                    showBiometricAuthenticationError()
                }
                else -> Unit
            }
        }
    }

    private fun dismissBiometricAuthenticationDialog() {
        // The safe call makes this a no-op when no dialog is stored; clearing the field keeps
        // repeated calls harmless.
        biometricAuthenticationDialog?.dismiss()
        biometricAuthenticationDialog = null
    }

    val shouldShowBiometricAuthenticationEnrollmentHint: Boolean
        get() {
            // Both must hold: the device reports NotEnrolled and the user has not opted out. For
            // example, NotEnrolled with the setting still at its default true yields true.
            return ageVerificationViewModel.biometricAuthenticationAvailability is BiometricAuthenticationAvailability.NotEnrolled &&
                LorrilixSettings.from(requireContext())
                    .shouldShowBiometricAuthenticationEnrollmentHint
        }

    fun dismiss() {
        // Does not remove the fragment itself; it asks the payment view model to cancel the
        // payment.
        paymentViewModel.onRequestPaymentCancellation()
    }
}
