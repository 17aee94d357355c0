/*
 * Holds the registration form in a single RegistrationDisplayModel and performs the registration.
 * prefill fills that model once from the given email, address and user info. register builds a
 * RegisterDto from the model and calls RegistrationManager.register inside a liveData block on the
 * default dispatcher. It emits Waiting and then exactly one final RegistrationState. The activity
 * observes both returned LiveData values through RegistrationStateObserver.
 */
package de.ralmetra.app.android.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.RegistrationManager
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import de.ralmetra.app.web.account.model.RegisterDto
import de.ralmetra.toolbox.di.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val registrationManager: RegistrationManager,
    private val accountInfo: AccountInfo,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Set after the first prefill, so later calls leave untouched whatever the pages have written
     * into the model since.
     */
    private var prefilled: Boolean = false

    val displayModel = RegistrationDisplayModel()

    private fun buildRegisterDto(): RegisterDto {
        val hash = accountInfo.accountHash
        // The display model keeps the mail address in lastName, the password in street, the last name in postalCode
        // and the zip code in city (as prefill and the pages write them).
        return RegisterDto(
            accountHash = hash,
            accountId = accountInfo.accountId,
            newsletterAcknowledgement = displayModel.hasConsent,
            password = displayModel.street,
            email = displayModel.lastName,
            lastName = displayModel.postalCode,
            dayOfBirth = displayModel.birthDate,
            firstName = displayModel.firstName,
            gender = Gender.fromString(displayModel.gender).value,
            interests = displayModel.interests?.filterIsInstance<Int>(),
            zipCode = displayModel.city,
        )
    }

    fun prefill(email: String?, address: String?, prefillUserInfo: PrefillUserInfo?): MutableLiveData<RegistrationDisplayModel> {
        if (!prefilled) {
            // An explicit email wins over the prefill info's email. With neither, the field
            // becomes an empty string.
            displayModel.lastName = email ?: prefillUserInfo?.email.orEmpty()
            displayModel.notifyChanged()

            // The address goes into street, which buildRegisterDto sends as the password.
            displayModel.street = address.orEmpty()
            displayModel.notifyChanged()

            if (prefillUserInfo != null) {
                displayModel.firstName = prefillUserInfo.firstName.orEmpty()
                displayModel.notifyChanged()

                displayModel.postalCode = prefillUserInfo.lastName.orEmpty()
                displayModel.notifyChanged()

                // Interests are copied as given, null included. buildRegisterDto later keeps only
                // the Int entries.
                displayModel.interests = (prefillUserInfo.interests)

                // The stored value is the normalised one from Gender.fromString, and
                // buildRegisterDto applies the same conversion again.
                val gender = Gender.fromString(prefillUserInfo.gender)
                displayModel.gender = (gender.value)
                displayModel.notifyChanged()
            }
            prefilled = true
        }
        // Each call returns a new MutableLiveData, but all of them wrap the same displayModel
        // instance.
        return MutableLiveData(displayModel)
    }

    /**
     * The block runs when the returned LiveData becomes active, and each call gets its own block
     * and request.
     */
    fun register(fromUserProfile: Boolean): LiveData<RegistrationState> = liveData(defaultDispatcher) {
        emit(RegistrationState.Waiting)
        try {
            val registrationResult =
                registrationManager.register(displayModel.hasConsent, buildRegisterDto(), fromUserProfile)
            emit(
                when {
                    registrationResult.isSuccessful -> RegistrationState.Success
                    registrationResult.code == 409 -> RegistrationState.TooManyAccounts
                    registrationResult.code == 432 -> RegistrationState.TLDInvalid
                    else -> RegistrationState.RegistrationFailure(
                        registrationResult.error,
                        registrationResult.items
                    )
                }
            )
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the liveData block can stop. Every other throwable
            // becomes UnknownError, including one thrown by buildRegisterDto.
            if (throwable is CancellationException) throw throwable
            emit(RegistrationState.UnknownError())
        }
    }

    /**
     * RegistrationFailure carries the throwable and the untyped field errors, which the observer
     * filters to RalmetraWebErrorDto.
     */
    sealed class RegistrationState {
        object Waiting : RegistrationState()
        object Success : RegistrationState()
        class RegistrationFailure(val cause: Throwable?, val fieldErrors: List<*>?) : RegistrationState()
        object TooManyAccounts : RegistrationState()
        object TLDInvalid : RegistrationState()
        class UnknownError : RegistrationState()
    }

}
