package de.ralmetra.app.android.profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.util.HttpErrorTransformer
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

  /**
   * Every subscription is added here so that it ends with the view model.
   */
  private val disposables = CompositeDisposable()

  /**
   * Must be assigned before saveAddress runs, because the edit request is built from it.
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

  /**
   * A failed response becomes AddressValidated only when a validation result can be parsed.
   * Otherwise it becomes AddressSavingFailure.
   */
  private fun onAddressSaveResponse(initialEdit: AddressEdit, response: Response<*>) {
    if (response.f()) {
      postState(EditAddressViewState.AddressSaved)
    } else {
      // only a 400 response with an error body carries a validation result
      val result = if (response.d() != null && response.b() == 400) {
        HttpErrorTransformer
          .fromResponse(
            response,
            EditAddressResponse::class.java
          )
          .a()?.address
      } else {
        null
      }

      // A 400 whose body has no address still counts as a saving failure.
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
    // Every profile emission is mapped to a new view state, and any stream error ends in
    // LoadingFailure.
    disposables.add(profileManager
      .observeUserProfile()
      .t(UserProfileMapper(this))
      .y(ProfileSelector)
      .y(AddressMapper(this))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .I(
        { postState(it) },
        { e1 -> onLoadProfileError(e1) },
        Functions.c,
        Functions.d()
      ))
  }

  fun saveAddress(addressEdit: AddressEdit, validate: Boolean) {
    // Loading is posted before the request starts, so the view shows progress right away.
    postState(EditAddressViewState.Loading)

    disposables.add(profileManager.editAddress(
      UserProfileEdit.createFromUserProfile(
        userProfile,
        Address.fromAddressEdit(addressEdit)
      ),
      validateAddress = validate)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .t(
        { onAddressSaveResponse(addressEdit, it) },
        { e1 -> onSaveAddressError(e1) }
      ))
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
