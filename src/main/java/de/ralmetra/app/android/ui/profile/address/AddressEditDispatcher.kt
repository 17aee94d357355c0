/*
 * Function object that carries out one AddressEditFragment callback, selected by the integer kind
 * fixed at construction. Each branch casts its argument to the type it expects and acts only on
 * the fragment's binding, navigation or snackbars. A value of the wrong type throws
 * ClassCastException. The return value is always Unit, so callers rely only on the side effects.
 */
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
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.web.account.model.AddressValidationResultDto

class AddressEditDispatcher(val fragment: AddressEditFragment, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			// INVISIBLE rather than GONE keeps the error text's layout space, so the form does not
			// shift when the error appears or disappears.
			0 -> fragment.mBinding.errorText.visibility =
				if ((p1 as Gender) == Gender.UNKNOWN) View.VISIBLE else View.INVISIBLE
			// Every save result first turns off the loading indicator, then validates, navigates
			// or reports the error.
			1 -> when (val event = p1 as SaveAddressResult) {
				is SaveAddressResult.AddressValidated -> fragment.run {
					val requestedAddress = event.address
					val validationResult = event.validationResult
					mBinding.loadingView.loadingView.setLoading(false)
					val activity = requireActivity()
					// The validation result is handled together with the address that was sent, by
					// a handler built on the hosting activity; requireActivity throws if the
					// fragment is detached.
					AddressValidationResultHandler(activity).handle(validationResult, requestedAddress)
				}
				is SaveAddressResult.AddressSaved -> {
					fragment.mBinding.loadingView.loadingView.setLoading(false)
					// A successful save leaves the edit screen by popping one destination.
					NavHostFragment.findNavController(fragment).navigateUp()
				}
				is SaveAddressResult.AddressSavingFailure -> fragment.run {
					mBinding.loadingView.loadingView.setLoading(false)
					val view = requireView()
					ErrorHandler.showSnackbar(view, AnchorView.None)
				}
			}
			2 -> {
				(p1 as FragmentAddressEditBinding).apply {
					toolbarBinding.toolbar.apply {
						title = fragment.getString(R.string.action_yourAccount_pending_address_change)
						setNavigationIcon(R.drawable.ic_back)
						setNavigationOnClickListener { NavHostFragment.findNavController(fragment).navigateUp() }
						applyRespectWithDefaults()
					}
					root.applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom)
				}
			}
			else -> fragment.mBinding.saveButton.setEnabled((p1 as Map<*, *>).isEmpty())
		}
		return Unit
	}
}
