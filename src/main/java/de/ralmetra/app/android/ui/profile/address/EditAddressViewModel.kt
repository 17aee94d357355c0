/*
 * Loads the stored profile into the address form and saves edits back through the legacy account
 * API. Both flows run on the io scheduler and publish on the main thread into LiveData. viewState
 * carries loading and form contents, and dataEvent carries a save result until the screen consumes
 * it. All subscriptions sit in one CompositeDisposable that is cleared with the view model.
 */
package de.ralmetra.app.android.ui.profile.address

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.ProfileResponseMapper
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.factory.toUserProfileEditDto
import de.ralmetra.app.web.account.model.EditAddressResponseDto
import de.ralmetra.app.web.shared.AddressDto
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject
import retrofit2.Response

/**
 * The results of EditAddressResultHandler and ProfileResponseMapper are cast to the stream types
 * used below, which needs this suppression.
 */
@Suppress("UNCHECKED_CAST")
@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Read by saveAddress inside the io chain. If it was never assigned, the access throws there
     * and the error reaches EditAddressResultHandler kind 1.
     */
    lateinit var userProfile: UserProfile

    internal val mutableViewState = MutableLiveData<EditAddressViewState>()
    val viewState: LiveData<EditAddressViewState> = mutableViewState

    /**
     * Starts as Consumed, so a new observer sees no save result. A result stays Triggered until
     * consumeSaveAddressEvent resets it, which keeps a reattached observer from handling it twice.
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
     * The stored profile is loaded once; its preferred billing address fills the form, or, with
     * none, the profile's names start a new one (EditAddressResultHandler kinds 0, 2, 3 and 4).
     */
    init {
        disposables.add(
            profileManager.observeUserProfile()
                .flatMapSingle { EditAddressResultHandler(this, 0).invoke(it) as Single<UserProfile> }
                .map { userProfile -> EditAddressResultHandler(this, 2).invoke(userProfile.billingAddresses) as EditAddressViewState }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LambdaObserver<EditAddressViewState>(
                    { viewState -> EditAddressResultHandler(this, 3).invoke(viewState) },
                    { throwable -> EditAddressResultHandler(this, 4).invoke(throwable) },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                ))
        )
    }

    /**
     * Clearing disposes the load and any pending save, so their callbacks no longer touch this
     * view model.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Must run on the main thread because it sets LiveData values directly. Loading goes out
     * before any network work is queued.
     */
    @MainThread
    fun saveAddress(editData: AddressEdit, validate: Boolean) {
        mutableViewState.value = EditAddressViewState.Loading
        disposables.add(
            Single.fromCallable {
                val accountInfo = profileManager.accountInfo
                requireNotNull(accountInfo.accountId) to requireNotNull(accountInfo.accountHash)
            }
                .flatMap { (accountId, accountHash) ->
                    profileManager.legacyAccountApi.editAddress(
                        accountId,
                        accountHash,
                        validate,
                        userProfile.toUserProfileEditDto(
                            AddressDto(
                                addressExtras = editData.addition,
                                city = editData.city,
                                firstName = editData.firstName,
                                houseNumber = editData.houseNumber,
                                lastName = editData.lastName,
                                preferred = true,
                                salutation = editData.gender,
                                street = editData.street,
                                zipCode = editData.zipCode
                            )
                        )
                    )
                }
                // A successful answer is synced into the stored profile before it is passed on.
                .flatMap { ProfileResponseMapper(profileManager, 6).apply(it) as Single<Response<*>> }
                .map { response ->
                    // The service answers an address it could not take as it is with its
                    // validation result; the user then picks or corrects it.
                    val validation = (response.body() as? EditAddressResponseDto)?.address
                    // A failed response is checked first and is always a failure. A successful one
                    // carrying a validation result asks the user to choose; otherwise the address
                    // counts as saved. Example: a 2xx answer whose body holds an address result
                    // yields AddressValidated with the typed data.
                    when {
                        !response.isSuccessful -> SaveAddressResult.AddressSavingFailure
                        validation != null -> SaveAddressResult.AddressValidated(editData, validation)
                        else -> SaveAddressResult.AddressSaved
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver<SaveAddressResult>(
                    { result -> mutableDataEvent.value = StateEvent.DataEvent.Triggered(result) },
                    { throwable -> EditAddressResultHandler(this, 1).invoke(throwable) }
                ))
        )
    }

    /**
     * Called by the screen after it handled a save result, so the same result is not delivered
     * again.
     */
    fun consumeSaveAddressEvent() {
        mutableDataEvent.value = StateEvent.DataEvent.Consumed()
    }

    fun consumeShowConfirmDialogEvent() {
        mutableSimpleEvent.value = StateEvent.SimpleEvent.Consumed
    }

    companion object
}
