/*
 * Parcelable registration state that pairs the child's data with the address form's data and two
 * flags, isFilledInitially and isAddressFoundMessageSeen. Each factory merges a freshly read
 * display model into an optional earlier state. The part the display model describes is always
 * taken from it, and the other part is copied from the earlier state or defaulted when there is
 * none. The flags carry over from the earlier state unless a non-null isFilledInitially is passed.
 * Being Parcelable lets it travel in navigation arguments, as ChildFragment passes it to the
 * address screen.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.os.Parcelable
import de.ralmetra.app.android.ui.babywelt.ChildDisplayModel
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstanceState(
    override val childInstanceState: ChildInstanceState,
    val addressInstanceState: AddressInstanceState?,
    val isFilledInitially: Boolean,
    val isAddressFoundMessageSeen: Boolean,
) : Parcelable, ContainsChildInstanceState {
    companion object {
        @JvmStatic
        fun fromChildDisplayModel(
            state: InstanceState?,
            display: ChildDisplayModel,
        ): InstanceState {
            // With no earlier state the address part starts empty and both flags are false.
            return if (state == null) {
                val childInstanceState = ChildInstanceState(
                    expectation = display.expectation,
                    birthDate = display.birthDate,
                    gender = display.gender,
                    name = display.name,
                    isEditable = display.isEditable,
                )
                val addressInstanceState = AddressInstanceState.empty()
                InstanceState(
                    childInstanceState = childInstanceState,
                    addressInstanceState = addressInstanceState,
                    isFilledInitially = false,
                    isAddressFoundMessageSeen = false,
                )
            } else {
                // Address fields are copied one by one, so a null address part in the earlier
                // state becomes a complete one with empty strings and the newsletter flag false.
                // The earlier child part is dropped in favour of the display model.
                val instanceState = state.addressInstanceState
                InstanceState(
                    childInstanceState = ChildInstanceState(
                        expectation = display.expectation,
                        birthDate = display.birthDate,
                        gender = display.gender,
                        name = display.name,
                        isEditable = display.isEditable,
                    ),
                    addressInstanceState = AddressInstanceState(
                        street = instanceState?.street ?: "",
                        houseNumber = instanceState?.houseNumber ?: "",
                        addressAddition = instanceState?.addressAddition ?: "",
                        isBabyworldNewsletterAccepted =
                        instanceState?.isBabyworldNewsletterAccepted ?: false,
                        postcode = instanceState?.postcode ?: "",
                        location = instanceState?.location ?: "",
                    ),
                    isFilledInitially = state.isFilledInitially,
                    isAddressFoundMessageSeen = state.isAddressFoundMessageSeen,
                )
            }
        }

        /**
         * Counterpart of fromChildDisplayModel for the address screen: the address part always
         * comes from display. A non-null isFilledInitially overrides the stored flag and null
         * keeps it, so null with a stored true gives true, while false gives false whatever was
         * stored.
         */
        @JvmStatic
        fun fromAddressDisplayModel(
            state: InstanceState?,
            display: AddressDisplayModel,
            isFilledInitially: Boolean?,
        ): InstanceState {
            return if (state == null) {
                // Without an earlier state the child part is a blank, editable child with no
                // expectation selected, and a null isFilledInitially falls back to false.
                val childInstanceState = ChildInstanceState(
                    expectation = ChildDisplayModel.Expectation.NOT_SELECTED,
                    birthDate = null,
                    gender = null,
                    name = "",
                    isEditable = true,
                )
                val addressInstanceState = AddressInstanceState(
                    street = display.street,
                    houseNumber = display.houseNumber,
                    addressAddition = display.addressAddition,
                    isBabyworldNewsletterAccepted = display.isNewsletterAccepted,
                    postcode = display.postcode,
                    location = display.location,
                )
                InstanceState(
                    childInstanceState = childInstanceState,
                    addressInstanceState = addressInstanceState,
                    isFilledInitially = isFilledInitially ?: false,
                    isAddressFoundMessageSeen = false,
                )
            } else {
                // The child part is rebuilt from the earlier state's fields, so values entered on
                // the child screen survive an address update.
                val instanceState = state.childInstanceState
                InstanceState(
                    childInstanceState = ChildInstanceState(
                        expectation = instanceState.expectation,
                        birthDate = instanceState.birthDate,
                        gender = instanceState.gender,
                        name = instanceState.name,
                        isEditable = instanceState.isEditable,
                    ),
                    addressInstanceState = AddressInstanceState(
                        street = display.street,
                        houseNumber = display.houseNumber,
                        addressAddition = display.addressAddition,
                        isBabyworldNewsletterAccepted = display.isNewsletterAccepted,
                        postcode = display.postcode,
                        location = display.location,
                    ),
                    isFilledInitially = isFilledInitially ?: state.isFilledInitially,
                    isAddressFoundMessageSeen = state
                        .isAddressFoundMessageSeen,
                )
            }
        }
    }
}
