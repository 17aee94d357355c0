/*
 * Function object for EditAddressViewModel; the integer kind picks one step of the profile loading
 * and address saving flows. Kind 0 turns an optional profile into a Single and stores the profile
 * on the view model. Kind 2 maps an address list to a view state, reading that stored profile when
 * the list is empty. Kind 3 publishes the state, and the remaining branches log failures and post
 * failure state or events.
 */
package de.ralmetra.app.android.ui.profile.address

import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import io.reactivex.Single
import timber.log.Timber
import java.util.Optional

class EditAddressResultHandler(
	val viewModel: EditAddressViewModel,
	val kind: Int
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val user = p1 as Optional<UserProfile>
				// An empty Optional becomes an error Single, so the chain fails with "No profile
				// loaded" instead of continuing without a profile.
				return if (user.isPresent) {
					viewModel.userProfile = user.get()
					Single.just(viewModel.userProfile)
				} else
					Single.error<UserProfile>(RuntimeException("No profile loaded"))
			}
			// Unit.apply runs the block; its value is unused because the method returns Unit at
			// the end.
			1 -> Unit.apply {
				Timber.e(p1 as Throwable, "Error occured while saving address")
				viewModel.mutableDataEvent.setValue(
					StateEvent.DataEvent.Triggered(SaveAddressResult.AddressSavingFailure)
				)
			}
			2 -> {
				val addresses = p1 as List<Address>
				// With no saved address, the form starts as a new address prefilled only with name
				// and gender from the profile stored by kind 0.
				return if (addresses.isEmpty()) {
					with(viewModel) {
						EditAddressViewState.NewAddress(
							firstName = userProfile.firstName,
							lastName = userProfile.lastName,
							gender = userProfile.gender
						)
					}
				} else {
					// first throws NoSuchElementException if no address is preferred; if several
					// are, the earliest in the list is used.
					val preferredAddress = addresses.first { address -> address.isPreferred }
					EditAddressViewState.EditAddress(
						address = AddressEdit(
							gender = preferredAddress.gender.value,
							firstName = preferredAddress.firstName,
							lastName = preferredAddress.lastName,
							street = preferredAddress.street,
							houseNumber = preferredAddress.houseNumber,
							addition = preferredAddress.addressAddition,
							zipCode = preferredAddress.zipCode,
							city = preferredAddress.city
						)
					)
				}
			}
			3 -> {
				val viewState = p1 as EditAddressViewState
				// The state is set before the event, so observers of the event can already read an
				// edit state.
				viewModel.mutableViewState.setValue(viewState)
				if (viewState is EditAddressViewState.EditAddress) {
					// one-time event for an existing address
					viewModel.mutableSimpleEvent.setValue(StateEvent.SimpleEvent.Triggered)
				}
			}
			else -> Unit.apply {
				Timber.e(p1 as Throwable, "Error occured while loading profile")
				// A loading failure replaces the view state rather than posting an event.
				viewModel.mutableViewState.setValue(EditAddressViewState.LoadingFailure)
			}
		}
		// Kinds 0 and 2 return their result early; every other kind ends here with Unit.
		return Unit
	}
}
