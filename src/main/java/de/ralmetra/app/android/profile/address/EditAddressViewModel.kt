/*
 * Loads the user's profile and saves an edited address, reporting each step to the UI through one
 * LiveData of view states. loadProfile must deliver a profile before saveAddress is called,
 * because saving builds the request from the stored userProfile. A save rejected with a validation
 * body becomes AddressValidated, which carries the original edit so the screen can show it beside
 * the service's suggestion; other failures become AddressSavingFailure. All subscriptions are
 * collected and disposed when the ViewModel is cleared.
 */
package de.ralmetra.app.android.profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.business.util.HttpErrorTransformer
import de.ralmetra.app.android.webservices.model.Address
import de.ralmetra.app.android.webservices.model.UserProfileEdit
import de.ralmetra.app.android.webservices.model.profile.EditAddressResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class EditAddressViewModel(private val profileManager: ProfileManager) : ViewModel() {

  val viewState = MutableLiveData<EditAddressViewState>()

  private val disposables = CompositeDisposable()

  /**
   * Set on each profile emission inside loadProfile; reading it before the first emission throws
   * UninitializedPropertyAccessException.
   */
  lateinit var userProfile: UserProfileEntity

  private fun postState(state: EditAddressViewState) {
    // Sets the value synchronously, so callers must be on the main thread. Both streams observe on
    // AndroidSchedulers.mainThread() before posting.
    viewState.value = state
  }

  private fun onSaveAddressError(throwable: Throwable) {
    Timber.e(throwable, "Error occured while saving address")
    postState(EditAddressViewState.AddressSavingFailure)
  }

  private fun onLoadProfileError(throwable: Throwable) {
    Timber.e(throwable, "Error occured while loading profile")
    postState(EditAddressViewState.LoadingFailure)
  }

  private fun onAddressSaveResponse(initialEdit: AddressEdit, response: Response<*>) {
    if (response.isSuccessful) {
      postState(EditAddressViewState.AddressSaved)
    } else {
      // only a 400 response with an error body carries a validation result
      val result = if (response.errorBody() != null && response.code() == 400) {
        HttpErrorTransformer
          .parseErrorBody(
            response,
            EditAddressResponse::class.java
          )?.address
      } else {
        null
      }

      // A missing or unparsable body, or one without an address, falls through to
      // AddressSavingFailure.
      if (result != null) {
        postState(
          EditAddressViewState.AddressValidated(
            initialEdit,
            result
          ))
      } else {
        postState(EditAddressViewState.AddressSavingFailure)
      }
    }
  }

  fun loadProfile() {
    // Empty optionals are skipped rather than posted, and each present profile replaces
    // userProfile and posts a fresh form state.
    disposables.add(profileManager
      .observeUserProfile()
      .filter { it.isPresent }
      .map { it.get() }
      .map { profile ->
        userProfile = profile
        // The preferred billing address prefills the form; without one the form starts with the
        // profile's gender and names.
        val addresses = profile.billingAddresses.orEmpty()
        // A preferred address wins, otherwise the first is used: [A, B(preferred)] gives B, and
        // [A, B] gives A.
        val address = addresses.firstOrNull { it.isPreferred } ?: addresses.firstOrNull()
        if (address != null) {
          EditAddressViewState.EditAddress(AddressEdit(
            address.salutation.orEmpty(),
            address.firstName.orEmpty(),
            address.lastName.orEmpty(),
            address.street.orEmpty(),
            address.houseNumber.orEmpty(),
            address.addressAddition,
            address.zipCode.orEmpty(),
            address.city.orEmpty()
          ))
        } else {
          EditAddressViewState.NewAddress(profile.gender, profile.firstName, profile.lastName)
        }
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { postState(it) },
        { error -> onLoadProfileError(error) },
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
      ))
  }

  /**
   * Loading is posted synchronously before the request starts, so call this on the main thread and
   * only after loadProfile has set userProfile.
   */
  fun saveAddress(addressEdit: AddressEdit, validate: Boolean) {
    postState(EditAddressViewState.Loading)

    disposables.add(profileManager.editAddress(
      UserProfileEdit.createFromUserProfile(
        userProfile,
        Address.fromAddressEdit(addressEdit)
      ),
      validate)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { onAddressSaveResponse(addressEdit, it) },
        { error -> onSaveAddressError(error) }
      ))
  }

  /**
   * Disposing stops pending loads and saves, so no state is posted after the ViewModel is gone.
   */
  override fun onCleared() {
    disposables.dispose()
  }
}
