/*
 * Shows the system biometric prompt and turns its outcome into a suspended result. The
 * availability getter asks BiometricManager whether weak-class biometrics can be used.
 * authenticateUsingBiometrics checks that first, then shows the prompt on the main thread and
 * resumes from the callback with Success, Cancelled or Failure.
 */
package com.lorrilix.core.cart.verification

import com.lorrilix.core.R
import androidx.annotation.MainThread
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.lorrilix.util.util.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BiometricAuthenticator {

    /**
     * Shared by the availability check and the prompt so both judge the same sensors.
     */
    private val allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK

    /**
     * Recomputed on each read, so enrollment changes show up on the next check.
     */
    val biometricAuthenticationAvailability: BiometricAuthenticationAvailability
        get() {
            val biometricManager = BiometricManager.from(ContextProvider.context)

            val canAuth = biometricManager.canAuthenticate(allowedAuthenticators)

            return when (canAuth) {
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricAuthenticationAvailability.Available
                // Only missing enrollment is kept apart; every other code maps to Unavailable.
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAuthenticationAvailability.NotEnrolled
                else -> BiometricAuthenticationAvailability.Unavailable
            }
        }

    @MainThread
    suspend fun authenticateUsingBiometrics(activity: FragmentActivity): BiometricAuthenticationState = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine {
            // Resumes with Failure at once instead of showing a prompt that cannot succeed.
            if (biometricAuthenticationAvailability !is BiometricAuthenticationAvailability.Available) {
                it.resume(BiometricAuthenticationState.Failure)
                return@suspendCancellableCoroutine
            }

            val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    val state = when (errorCode) {
                        // Dismissal or the Cancel button give Cancelled; all other errors give
                        // Failure.
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> BiometricAuthenticationState.Cancelled
                        else -> BiometricAuthenticationState.Failure
                    }

                    it.resume(state)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    it.resume(BiometricAuthenticationState.Success)
                }

                // A rejected attempt keeps the prompt open for a retry, so the coroutine resumes
                // only from the error or success callback.
                override fun onAuthenticationFailed() {}
            }

            val authUI = BiometricPrompt(activity, authenticationCallback)

            val context = ContextProvider.context
            val prompt = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.sc_age_verification_authentication_title))
                .setSubtitle(context.getString(R.string.sc_age_verification_authentication_subtitle))
                .setAllowedAuthenticators(allowedAuthenticators)
                .setDescription(context.getString(R.string.sc_age_verification_authentication_description))
                .setNegativeButtonText(context.getString(android.R.string.cancel))
                .setConfirmationRequired(true)
                .build()

            authUI.authenticate(prompt)
        }
    }
}
