/*
 * Turns the address service's validation status into UI. Statuses 0 and 1 open a picker with the
 * typed address first and, when corrected, the service's version second. Status 2 lists per-field
 * messages, and 3 and 4 show error dialogs. The status is matched by ordinal, so the order of the
 * enum constants decides the branch.
 */
package de.ralmetra.app.android.ui.profile.address

import android.text.Html
import androidx.fragment.app.FragmentActivity
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.registration.AddressDisplayModel
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker
import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.web.account.model.AddressValidationResultDto

/**
 * Shows the address service's answer to a saved address: the picker with the requested and the
 * corrected address, the service's field messages, or an error.
 */
class AddressValidationResultHandler(private val activity: FragmentActivity) {

	fun handle(validationResult: AddressValidationResultDto, requestedAddress: AddressEdit) {
		val status = validationResult.status
		val addressStatus = validationResult.addressStatus
		val correctedAddress = validationResult.address
		// branches by ordinal of AddressValidationResultDto.Status
		when (status.ordinal) {
			0, 1 -> {
				// Only a CORRECTED status yields a second address; for the other status in this
				// branch, secondaryAddress stays null.
				val correctedAddressDisplayModel =
					if (status == AddressValidationResultDto.Status.CORRECTED) {
						val builder = AddressDisplayModel.empty().toBuilder()
						builder.setStreet(correctedAddress.street)
						builder.setHouseNumber(correctedAddress.houseNumber)
						builder.setPostcode(correctedAddress.zipCode)
						builder.setLocation(correctedAddress.city)
						val addressAddition = correctedAddress.addressAddition
						if (!addressAddition.isNullOrEmpty()) {
							builder.setAddressAddition(addressAddition)
						}
						builder.build()
					} else null

				// get suggested corrections
				val corrections = hashSetOf<AddressViewType>()
				// A missing list counts as empty. Field names AddressViewType does not know are
				// dropped, and the set keeps each type once even if it is named twice.
				val correctedFields = addressStatus.corrected.orEmpty()
				for (fieldName in correctedFields) {
					AddressViewType.fromFieldName(fieldName)?.let { corrections.add(it) }
				}

				val addressBuilder = AddressDisplayModel.empty().toBuilder()
				addressBuilder.setStreet(requestedAddress.street)
				addressBuilder.setHouseNumber(requestedAddress.houseNumber)
				addressBuilder.setPostcode(requestedAddress.zipCode)
				addressBuilder.setLocation(requestedAddress.city)
				val addition = requestedAddress.addition
				if (!addition.isNullOrEmpty()) {
					addressBuilder.setAddressAddition(addition)
				}

				AddressPicker().apply {
					primaryAddress = addressBuilder.build()
					secondaryAddress = correctedAddressDisplayModel
					highlightedTypes = corrections
				}.show(activity.supportFragmentManager, "choose_address_fragment")
			}
			2 -> {
				val messages = addressStatus.messages.orEmpty()
				fun message(text: String) = Dialogs.showMessageDialog(activity, message = { text })
				val sb = StringBuilder()
				// Each message becomes a bold label, a dash and the text, with line breaks between
				// messages. The label is the field's localized hint when its name maps to a view
				// type, else the raw field name. Example: one unmapped entry with field x and text
				// y gives a bold x, then " - y".
				for (entry in messages) {
					if (sb.isNotEmpty()) sb.append("<br>")
					sb.append("<b>")
					var key = entry.field
					val mapped = AddressViewType.fromFieldName(entry.field)
					if (mapped != null) {
						key = activity.getString(mapped.hint)
					}
					sb.append(key)
					sb.append("</b>")
					sb.append(" - ")
					sb.append(entry.text)
				}
				val html = sb.toString()
				// With no messages at all, the generic invalid-address text is shown instead of an
				// empty dialog.
				val msg: Any = if (html.isEmpty()) activity.getString(R.string.invalid_address) else
					Html.fromHtml(html)
				message(msg.toString())
			}
			3 -> {
				val message = activity.getString(R.string.error_address_validation_service_unavailable)
				Dialogs.showMessageDialog(activity, message = { message })
			}
			4 -> {
				ErrorHandler.showGeneralError(activity)
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
