package de.ralmetra.app.android.ui.profile.address

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileLoadingResult
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.factory.toUserProfileEditDto
import de.ralmetra.app.web.shared.AddressDto
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : ViewModel() {

    /**
     * Holds the load and save subscriptions; clearing them in onCleared stops responses reaching
     * LiveData after the ViewModel ends.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only when a profile loads; saveAddress reads it, so saving before the first load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userProfile: UserProfile

    internal val mutableViewState = MutableLiveData<EditAddressViewState>()
    val viewState: LiveData<EditAddressViewState> = mutableViewState

    /**
     * Starting as Consumed means a new observer sees no pending event.
     */
    internal val mutableDataEvent = MutableLiveData<StateEvent.DataEvent<SaveAddressResult>>(
        StateEvent.DataEvent.Consumed()
    )
    val dataEvent: MutableLiveData<StateEvent.DataEvent<SaveAddressResult>> = mutableDataEvent

    internal val mutableSimpleEvent = MutableLiveData<StateEvent.SimpleEvent>(
        StateEvent.SimpleEvent.Consumed
    )
    val simpleEvent: MutableLiveData<StateEvent.SimpleEvent> = mutableSimpleEvent

    /**
     * A Success without a response, or a LoadingError, becomes an error, which ends the stream:
     * the state then stays LoadingFailure and later profile emissions are not received.
     */
    init {
        disposables.add(
            profileManager.observeUserProfile()
                .flatMapSingle { result ->
                    when (result) {
                        is ProfileLoadingResult.Success -> result.userProfileResponse?.let {
                            Single.just(it)
                        } ?: Single.error(IllegalStateException("Req null profile"))

                        is ProfileLoadingResult.LoadingError -> Single.error(result.throwable)
                    }
                }
                .map { response ->
                    response.userProfile
                }
                .map { userProfile: UserProfile ->
                    this.userProfile = userProfile
                    // A stored address prefills the form; otherwise the new-address state uses the
                    // profile's names, with UNKNOWN for a null gender.
                    userProfile.address?.toEditAddressViewState() ?: EditAddressViewState.NewAddress(
                        userProfile.firstName,
                        userProfile.lastName,
                        userProfile.gender ?: Gender.UNKNOWN
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LambdaObserver<EditAddressViewState>(
                    { viewState -> mutableViewState.value = viewState },
                    { mutableViewState.value = EditAddressViewState.LoadingFailure },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                ))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    @MainThread
    fun saveAddress(editData: AddressEdit, validate: Boolean) {
        // Set synchronously before the request starts; LiveData.setValue requires the main thread.
        mutableViewState.value = EditAddressViewState.Loading
        // The new address is merged into the currently loaded profile before sending.
        disposables.add(
            profileManager.legacyAccountApi.editAddress(
                profileManager.accountInfo.getAccountId(),
                profileManager.accountInfo.getAccountHash(),
                validate,
                userProfile.toUserProfileEditDto(
                    AddressDto(
                        addition = editData.addition,
                        city = editData.city,
                        firstName = editData.firstName,
                        houseNumber = editData.houseNumber,
                        lastName = editData.lastName,
                        true,
                        gender = editData.gender,
                        street = editData.street,
                        zipCode = editData.zipCode
                    )
                )
            )
                .flatMap(profileManager.responseMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(
                    {
                        profileManager.invalidate()
                        mutableSimpleEvent.value = StateEvent.SimpleEvent.Happened("Adresse erfolgreich gespeichert.")
                    },
                    {
                        // Every failure yields the same message; neither callback updates
                        // viewState, so the outcome is reported only through simpleEvent.
                        mutableSimpleEvent.value = StateEvent.SimpleEvent.Happened("Es ist ein technischer Fehler aufgetreten.")
                    }
                ))
        )
    }

    companion object
}
