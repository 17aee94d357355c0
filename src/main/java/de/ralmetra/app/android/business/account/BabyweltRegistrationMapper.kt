/*
 * Builds a babywelt registration request from a child's state, an entered address and the accepted
 * policies, and sends it through AccountManager. BabyweltRegistrationMapper receives the policy
 * list as the input of an Rx step and converts it with BabyweltRequestDto.from. It then runs the
 * suspend registration inside rxSingle, which emits whether the response was successful.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.babywelt.registration.AddressDisplayModel
import de.ralmetra.app.web.account.model.BabyweltRequestDto
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.LegalTextContainerDto
import de.ralmetra.app.web.shared.AddressDto
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal class BabyweltRegistrationMapper(
    private val child: ChildInstanceState?,
    private val addressDisplayModel: AddressDisplayModel,
    private val accountManager: AccountManager,
    private val email: String,
    private val newsletterConsent: Boolean
) : (List<Policy>) -> Single<Boolean> {

    override fun invoke(legalNotesResponse: List<Policy>): Single<Boolean> {
        val babyweltMemberDto = BabyweltRequestDto.from(child, addressDisplayModel, legalNotesResponse)
        return rxSingle {
            // (The field named email is passed where the account id goes, as
            // AccountManager.completeBabyweltRegistration does; success of the response is the
            // Boolean. Nothing constructs this mapper at present.)
            accountManager.completeBabyweltRegistrationBlock(email, babyweltMemberDto, newsletterConsent).isSuccessful
        }
    }
}

/**
 * The babywelt registration request for one child, the entered address and the accepted policies.
 */
internal fun BabyweltRequestDto.Companion.from(
    child: ChildInstanceState?,
    addressDisplayModel: AddressDisplayModel,
    policies: List<Policy>,
): BabyweltRequestDto {
    // child must not be null: the !! throws NullPointerException before any request is built.
    val childState = child!!
    // All address text is trimmed; names and salutation stay null and the address is never marked
    // preferred, so only the entered street data is sent.
    val address = AddressDto(
        addressExtras = addressDisplayModel.addressAddition?.trim(),
        city = addressDisplayModel.location.trim(),
        firstName = null,
        houseNumber = addressDisplayModel.houseNumber.trim(),
        lastName = null,
        preferred = false,
        salutation = null,
        street = addressDisplayModel.street.trim(),
        zipCode = addressDisplayModel.postcode.trim()
    )
    val children = listOf(
        ChildDto(
            childState.birthDate,
            0,
            null,
            childState.name?.trim(),
            childState.gender?.value,
            false
        ),
    )
    // Each accepted policy becomes one legal note with its container id, type value and version,
    // in list order; an empty list sends no legal notes.
    val legalNotes = policies.map {
        LegalTextContainerDto(
            it.containerId,
            it.type.value,
            it.version
        )
    }
    val interests = mutableListOf<String>()
    // The newsletter interest follows the address model's flag, not the newsletterConsent given to
    // the mapper, which goes to the registration call separately.
    if (addressDisplayModel.isNewsletterAccepted) {
        interests.add("babyweltNewsletter")
    }

    return BabyweltRequestDto(
        address,
        children,
        legalNotes,
        interests
    )
}
