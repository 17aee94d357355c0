package de.ralmetra.app.android.ui.profile.address

import android.text.Html
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentAddressEditBinding
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.registration.AddressDisplayModel
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker
import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.doOnApplyInsets
import de.ralmetra.app.android.ui.view.respectSafeSpace
import de.ralmetra.app.web.account.model.AddressValidationResultDto

/**
 * Behaviour depends on kind: 0 takes a Gender, 1 a SaveAddressResult, 2 the fragment binding, and
 * any other kind a Map whose emptiness enables the submit button. The result is always Unit.
 */
class AddressEditDispatcher(val fragment: AddressEditFragment, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			// INVISIBLE rather than GONE keeps the message's space reserved, so the layout does
			// not shift when the error appears.
			0 -> fragment.binding.genderToggleErrorMessage.visibility =
				if ((p1 as Gender) == Gender.UNKNOWN) View.VISIBLE else View.INVISIBLE
			1 -> when (val event = p1 as SaveAddressResult) {
				is SaveAddressResult.AddressValidated -> fragment.run {
					val requestedAddress = event.address
					val validationResult = event.validationResult
					// The loading state is cleared before branching, so every validation outcome
					// leaves the button usable again.
					binding.loadingButtonLayout.loadingButton.setLoading(false)
					val activity = requireActivity()

					val status = validationResult.status
					val addressStatus = validationResult.addressStatus
					val correctedAddress = validationResult.address
					// branches by ordinal of AddressValidationResultDto.Status
					when (status.ordinal) {
						// Both ordinals open the picker. A secondary address is built only for
						// CORRECTED; otherwise it stays null and only the requested address is
						// offered.
						0, 1 -> {
							val correctedAddressDisplayModel =
								if (status == AddressValidationResultDto.Status.CORRECTED) {
									val builder = AddressDisplayModel.empty().newBuilder()
									builder.street(correctedAddress.street)
									builder.houseNumber(correctedAddress.houseNumber)
									builder.postalCode(correctedAddress.zipCode)
									builder.city(correctedAddress.city)
									val addressAddition = correctedAddress.addressAddition
									// The addition is set only when non-empty, so null and "" both
									// keep the default from empty().
									if (!addressAddition.isNullOrEmpty()) {
										builder.addition(addressAddition)
									}
									builder.build()
								} else null

							// get suggested corrections
							val corrections = hashSetOf<AddressViewType>()
							// A null list of corrected fields gives no highlights. The set drops
							// field names that repeat.
							val correctedFields = addressStatus.corrected.orEmpty()
							for (fieldName in correctedFields) {
								val addressViewType: AddressViewType = AddressViewType.byString(fieldName)
								corrections.add(addressViewType)
							}

							val addressBuilder = AddressDisplayModel.empty().newBuilder()
							addressBuilder.street(requestedAddress.street)
							addressBuilder.houseNumber(requestedAddress.houseNumber)
							addressBuilder.postalCode(requestedAddress.postalCode)
							addressBuilder.city(requestedAddress.city)
							val addition = requestedAddress.addition
							if (!addition.isNullOrEmpty()) {
								addressBuilder.addition(addition)
							}

							AddressPicker().apply {
								primaryAddress = addressBuilder.build()
								secondaryAddress = correctedAddressDisplayModel
								highlightedTypes = corrections
							}.show(activity.supportFragmentManager, "choose_address_fragment")
						}
						2 -> {
							val messages = addressStatus.messages.orEmpty()
							fun message(text: String) = Dialogs.showMessage(activity, message = { text })
							val sb = StringBuilder()
							for (entry in messages) {
								// Each entry becomes "<b>label</b> - text", joined by <br>. For
								// example, two entries give "<b>A</b> - x<br><b>B</b> - y". A
								// field that AddressViewType knows uses its string resource; any
								// other field shows its raw name.
								if (sb.isNotEmpty()) sb.append("<br>")
								sb.append("<b>")
								var key = entry.field
								val mapped = AddressViewType.byString(entry.field)
								if (mapped != null) {
									key = activity.getString(mapped.stringResId)
								}
								sb.append(key)
								sb.append("</b>")
								sb.append(" - ")
								sb.append(entry.text)
							}
							val html = sb.toString()
							// With no messages, the generic invalid-address text is shown instead
							// of an empty dialog.
							val msg: Any = if (html.isEmpty()) activity.getString(R.string.invalid_address) else
								Html.fromHtml(html)
							message(msg.toString())
						}
						3 -> {
							val message = activity.getString(R.string.error_address_validation_service_unavailable)
							Dialogs.showMessage(activity, message = { message })
						}
						4 -> {
							ErrorHandler.showGeneralErrorDialog(activity)
						}
						else -> throw NoWhenBranchMatchedException()
					}
				}
				is SaveAddressResult.AddressSaved -> {
					fragment.binding.loadingButtonLayout.loadingButton.setLoading(false)
					NavHostFragment.findNavController(fragment).navigateUp()
				}
				is SaveAddressResult.AddressSavingFailure -> fragment.run {
					binding.loadingButtonLayout.loadingButton.setLoading(false)
					val view = requireView()
					ErrorHandler.showGeneralError(view, AnchorView.None)
				}
			}
			2 -> {
				(p1 as FragmentAddressEditBinding).apply {
					toolbarLayout.toolbar.apply {
						title = fragment.getString(R.string.action_yourAccount_pending_address_change)
						setNavigationIcon(R.drawable.ic_back)
						setNavigationOnClickListener { NavHostFragment.findNavController(fragment).navigateUp() }
						respectSafeSpace()
					}
					// This runs on each insets change, so the bottom padding follows the current
					// insets.
					scrollView.doOnApplyInsets(true) {
						scrollView.respectSafeSpace(RespectSafeSpaceStrategy.PaddingBottom)
					}
				}
			}
			else -> fragment.binding.submitButton.setEnabled((p1 as Map<*, *>).isEmpty())
		}
		return Unit
	}
}
