/*
 * Decides whether to offer biometric age verification for one transaction, and runs it. initialize
 * stores the transaction id and params. The two boolean properties combine those params, a saved
 * opt-in flag and device availability to choose between offering verification and offering its
 * setup. Setup prompts once and, on success, saves the opt-in flag, so later checks offer
 * verification instead of setup. Verification prompts, then sends the transaction id to the age
 * endpoint and suspends until the callback resumes with Success or Failure.
 */
package com.lorrilix.core.cart.verification

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.payment.request.VerifyAgeRequestBody
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.ResponseBody

/**
 * Decides whether the client is allowed to perform age verifications via biometric authentication.
 */
private var LorrilixSettings.clientIsAllowedToPerformAgeCheckViaBiometricAuthentication: Boolean
    get() = getBool("clientIsAllowedToPerformAgeCheckViaBiometricAuthentication", false)
    set(value) {
        putBool("clientIsAllowedToPerformAgeCheckViaBiometricAuthentication", value)
    }

class AgeVerificationViewModel : ViewModel() {

    private var transactionId: String? = null
    /**
     * lateinit, so initialize must run before any gating property or suspend function reads it;
     * otherwise the access throws.
     */
    private lateinit var params: AgeVerificationFragmentParams

    var biometricAuthenticator: BiometricAuthenticator = BiometricAuthenticator()

    val biometricAuthenticationAvailability
        get() = biometricAuthenticator.biometricAuthenticationAvailability

    val canShowBiometricAuthentication: Boolean
        get() {
            // Null and false both disable biometric verification; only an explicit true passes.
            if (params.selfVerificationAvailableViaBiometricAuthentication != true)
                return false

            // Check if user enabled biometric authentication
            val isAllowed = LorrilixSettings.from(ContextProvider.context)
                .clientIsAllowedToPerformAgeCheckViaBiometricAuthentication

            return isAllowed && biometricAuthenticationAvailability is BiometricAuthenticationAvailability.Available
        }

    val shouldShowBiometricAuthenticationSetup: Boolean
        get() {
            if (params.storingVerificationAfterSuccessfulCheckAllowed != true)
                return false

            // Check if user enabled biometric authentication
            val isAllowed = LorrilixSettings.from(ContextProvider.context)
                .clientIsAllowedToPerformAgeCheckViaBiometricAuthentication

            // The negated opt-in check makes this false whenever the opt-in flag is set, and
            // canShowBiometricAuthentication is false whenever it is not, so the two are never
            // both true.
            return !isAllowed && biometricAuthenticationAvailability is BiometricAuthenticationAvailability.Available
        }

    suspend fun setUpBiometricAuthentication(activity: FragmentActivity): BiometricAuthenticationState {
        if (!shouldShowBiometricAuthenticationSetup || biometricAuthenticationAvailability is BiometricAuthenticationAvailability.NotEnrolled) {
            return BiometricAuthenticationState.Failure
        }

        val result = biometricAuthenticator.authenticateUsingBiometrics(activity)
        // Failure and Cancelled leave the flag unset, so setup stays offered next time.
        if (result is BiometricAuthenticationState.Success) {
            LorrilixSettings.from(ContextProvider.context)
                .clientIsAllowedToPerformAgeCheckViaBiometricAuthentication = true
        }

        return result
    }

    suspend fun verifyAgeViaBiometricAuthentication(
        activity: FragmentActivity
    ): BiometricAuthenticationState {
        if (!canShowBiometricAuthentication) {
            return BiometricAuthenticationState.Failure
        }

        // A null transaction id fails before any biometric prompt is shown.
        if (transactionId == null) {
            return BiometricAuthenticationState.Failure
        }
        val biometricResult = biometricAuthenticator.authenticateUsingBiometrics(activity)
        // Cancelled is reported as Failure here, unlike in setUpBiometricAuthentication.
        if (biometricResult !is BiometricAuthenticationState.Success)
            return BiometricAuthenticationState.Failure

        // Bridges the callback API to the coroutine: each callback resumes with the request
        // outcome, and any HTTP error maps to Failure.
        return suspendCancellableCoroutine { continuation ->
            APICallerProvider.apiCaller
                .paymentRestService
                .verifyAge(VerifyAgeRequestBody(transactionId!!))
                .enqueue(object : APICallback<ResponseBody>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        continuation.resume(BiometricAuthenticationState.Failure)
                    }

                    override fun onSuccess(httpCode: Int, response: ResponseBody) {
                        continuation.resume(BiometricAuthenticationState.Success)
                    }

                })
        }
    }

    /**
     * May be called again to switch transactions; the saved opt-in flag is not reset.
     */
    fun initialize(transactionId: String?, params: AgeVerificationFragmentParams) {
        this.transactionId = transactionId
        this.params = params
    }

}
