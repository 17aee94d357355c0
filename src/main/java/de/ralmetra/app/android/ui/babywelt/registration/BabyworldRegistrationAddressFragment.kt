/*
 * Runs the baby-world registration address step. It binds the views, forwards text edits, focus
 * loss, the newsletter switch and submit clicks to the presenter, and draws the presenter's
 * AddressDisplayModel with an error for each field. The presenter starts with the registration
 * state from the navigation arguments. The current state is saved as a Parcelable under one key
 * and restored in onViewStateRestored, which rebuilds the address model from it. Back presses and
 * child or birthday errors return to the child step with the current state. A success dialog leads
 * to ConfirmationActivity.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBabyworldRegistrationAddressBinding
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.babywelt.registration.AddressView.InputField
import de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.BabyworldRegistrationError
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.validation.ValidationError
import de.ralmetra.app.android.ui.validation.ValidationUtils
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.web.account.model.AddressValidationResultDto
import de.ralmetra.toolbox.android.view.setThrottledClickListener

import javax.inject.Inject

@AndroidEntryPoint
class BabyworldRegistrationAddressFragment :
    Hilt_BabyworldRegistrationAddressFragment<BabyworldRegistrationAddressPresenter,
        Unit, FragmentBabyworldRegistrationAddressBinding>(),
    AddressDisplay, AddressInputView.Callback, MainNavigationController.HidesBottomNavigation {

    /**
     * Read lazily from the navigation arguments; createPresenter takes registrationState from
     * here.
     */
    private val args by navArgs<BabyworldRegistrationAddressFragmentArgs>()

    @Inject
    lateinit var mPresenter: BabyworldRegistrationAddressPresenter

    /**
     * These view references are set in createBinding and stay null before it. Every use goes
     * through a safe call, so calls that arrive earlier do nothing.
     */
    private var addressView: AddressView? = null
    private var legalLinksText: TextView? = null
    private var toolbarImage: ImageView? = null
    private var loadingView: LoadingView? = null
    private var submitButton: Button? = null
    private var newsletterAcceptView: NewsletterAcceptView? = null

    /**
     * Caches the child views, wires the click listeners and applies the safe-space insets before
     * handing back the binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBabyworldRegistrationAddressBinding {
        val binding = FragmentBabyworldRegistrationAddressBinding.inflate(inflater)
        addressView = binding.addressView
        toolbarImage = binding.childFragmentToolbar.closeIcon
        legalLinksText = binding.tvLegalNotes
        loadingView = binding.loadingView
        newsletterAcceptView = binding.switchNewsletter
        submitButton = binding.registerButton
        // The close icon goes through the back dispatcher, so it takes the same path as a system
        // back press and reaches the callback registered in onCreate.
        binding.childFragmentToolbar.closeIcon.setThrottledClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.registerButton.setThrottledClickListener {
            presenter?.submitAddress(false)
        }
        binding.childFragmentToolbar.root.applyRespectWithDefaults()
        binding.scrollView.applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom)
        return binding
    }

    /**
     * Seeds the injected presenter with the state passed in by navigation. onViewStateRestored may
     * later replace it with the saved state.
     */
    override fun createPresenter(): BabyworldRegistrationAddressPresenter {
        return mPresenter.apply {
            instanceState = args.registrationState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enabled callback is tied to this fragment's lifecycle and replaces the default back
        // behaviour. Instead of popping, it hands the presenter's state, merged with the current
        // address model, to display.showState; showState here navigates to the child step.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter?.let {
                        it.display.showState(
                            InstanceState.fromAddressDisplayModel(
                                it.instanceState,
                                it.addressModel,
                                null
                            )
                        )
                    }
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state is stored under the same key that onViewStateRestored reads. It is built the
        // same way as for the back press, so a restore rebuilds the same address model.
        presenter!!.let {
            outState.putParcelable(
                "add_address_saved_instance_state",
                InstanceState.fromAddressDisplayModel(it.instanceState, it.addressModel, null)
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once this callback is set, onFocusChanged and onTextChanged receive the field events
        // from the address view.
        addressView?.setAddressInputViewCallback(this)
        // The back arrow replaces the toolbar's close image; clicking it still goes through the
        // back dispatcher wired in createBinding.
        toolbarImage?.setImageDrawable(
            requireContext().getDrawable(R.drawable.ic_arrow_back_black_24dp)
        )

        newsletterAcceptView?.apply {
            setLegalNotesClickedListener {
                // A null policy makes showPolicy open the newsletter legal note instead of a
                // specific policy.
                showPolicy(null)
            }
            setSwitchListener { _, checked ->
                presenter!!.updateNewsletterToggle(checked)
            }
        }

        legalLinksText?.apply {
            // Two linked phrases in the hint text open the participation conditions and the
            // privacy policy. Both load from the network with the same campaign id that showPolicy
            // uses for the newsletter.
            applyLinkActions(
                TextLinkAction.createNavigationAction(
                    { it.getString(R.string.babyworld_legal_notes_hint_conditions_of_participation_link) },
                    MainNavDirections.toLegalNote()
                        .setPolicyType(Legals.Type.PARTICIPATION_CONDITIONS.value)
                        .setLoadStrategy(LoadStrategy.NETWORK)
                        .setCampaignId("106")
                ),
                TextLinkAction.createNavigationAction(
                    { it.getString(R.string.babyworld_legal_notes_hint_privacy_policy_link) },
                    MainNavDirections.toLegalNote()
                        .setPolicyType(Legals.Type.PRIVACY_POLICY.value)
                        .setLoadStrategy(LoadStrategy.NETWORK)
                        .setCampaignId("106")
                )
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs only when there is both a presenter and a saved bundle. If the bundle holds no
        // parcel under the key, the presenter keeps its state, and its current address model is
        // still shown.
        presenter?.let { presenter ->
            savedInstanceState?.apply {
                val instanceState = getParcelable<InstanceState>("add_address_saved_instance_state")

                instanceState?.let { state ->
                    presenter.instanceState = state
                    presenter.addressModel = BabyworldRegistrationAddressPresenter.buildAddressModel(state)
                }

                presenter.display.showAddress(presenter.addressModel)
            }
        }
    }

    /**
     * Loading disables submit. Ending it enables submit without checking the model's errors; the
     * next showAddress recomputes the button's state.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingView?.setLoading(true)
            submitButton?.isEnabled = false
        } else {
            loadingView?.setLoading(false)
            submitButton?.isEnabled = true
        }
    }

    /**
     * Each field gets its value and either null or the rendered error text. Submit is enabled only
     * when all five error lists are empty. For example, one postcode error and none elsewhere
     * gives a disabled button.
     */
    override fun showAddress(addressDisplayModel: AddressDisplayModel) {
        addressView?.setFieldValue(
            InputField.STREET,
            addressDisplayModel.street,
            buildErrorHtml(addressDisplayModel.streetValidationErrors)
        )

        addressView?.setFieldValue(
            InputField.HOUSE_NUMBER,
            addressDisplayModel.houseNumber,
            buildErrorHtml(addressDisplayModel.houseNumberValidationErrors)
        )

        addressView?.setFieldValue(
            InputField.ADDRESS_ADDITION,
            addressDisplayModel.addressAddition,
            buildErrorHtml(addressDisplayModel.addressAdditionValidationErrors)
        )

        addressView?.setFieldValue(
            InputField.POSTCODE,
            addressDisplayModel.postcode,
            buildErrorHtml(addressDisplayModel.postcodeValidationErrors)
        )

        addressView?.setFieldValue(
            InputField.LOCATION,
            addressDisplayModel.location,
            buildErrorHtml(addressDisplayModel.locationValidationErrors)
        )

        newsletterAcceptView?.setSwitchChecked(addressDisplayModel.isNewsletterAccepted)

        submitButton?.isEnabled =
            addressDisplayModel.streetValidationErrors.isEmpty() &&
                addressDisplayModel.houseNumberValidationErrors.isEmpty() &&
                addressDisplayModel.addressAdditionValidationErrors.isEmpty() &&
                addressDisplayModel.postcodeValidationErrors.isEmpty() &&
                addressDisplayModel.locationValidationErrors.isEmpty()
    }

    override fun showPolicy(policy: Policy?) {
        // A given policy is shown as it is. Null falls back to the newsletter policy type, loaded
        // from the network.
        val direction = policy?.let { MainNavDirections.toLegalNote().setPolicy(it) }
            ?: MainNavDirections.toLegalNote()
                .setPolicyType(Legals.Type.NEWSLETTER.value)
                .setLoadStrategy(LoadStrategy.NETWORK)
                .setCampaignId("106")

        NavHostFragment.findNavController(this).navigateSafely(direction)
    }

    override fun showError(
        error: BabyworldRegistrationError
    ) = showErrorDialog(error = error)

    override fun showSuccess() {
        // Dismissing this alert leads to showConfirmation, so the confirmation screen only appears
        // after the user closes the success message.
        val alert = DialogBuilder.Alert(requireContext()) { it.getString(R.string.address_validation_address_found_message) }
        alert.titleProvider = { it.getString(R.string.successMessage) }
        alert.dismissListener = DialogInterface.OnClickListener { _, _ -> showConfirmation() }
        alert.show()
    }

    override fun showConfirmation() = navigateToConfirmation()

    override fun showStreetError(messageRes: Int) = showFieldError(InputField.STREET, messageRes)

    override fun showHouseNumberError(messageRes: Int) = showFieldError(InputField.HOUSE_NUMBER, messageRes)

    override fun showPostcodeError(messageRes: Int) = showFieldError(InputField.POSTCODE, messageRes)

    // The field keeps its text and shows the message as its error (as setFieldValue does with the
    // validation errors).
    private fun showFieldError(field: InputField, messageRes: Int) {
        // Sets only the error of that field's input layout and leaves its text as it is.
        addressView?.inputViews?.get(field)?.inputLayout?.error = getString(messageRes)
    }

    override fun showState(state: InstanceState) {
        // The state travels as a navigation argument to the child step; back presses and child or
        // birthday errors use this path.
        val direction = BabyworldRegistrationAddressFragmentDirections.toChild(state)
        NavHostFragment.findNavController(this).navigateSafely(direction)
    }

    override fun showAddresses(
        enteredAddress: AddressDisplayModel,
        selectedAddress: AddressDisplayModel?,
        highlightedTypes: HashSet<AddressViewType>
    ) {
        // The picker is shown on the parent fragment manager. The entered address is primary, the
        // suggested one is secondary, and highlightedTypes marks the differing fields.
        AddressPicker().apply {
            primaryAddress = enteredAddress
            secondaryAddress = selectedAddress
            this.highlightedTypes = highlightedTypes
        }.show(parentFragmentManager, "choose_address_fragment")
    }

    override fun onFocusChanged(
        view: View,
        addressViewType: AddressViewType,
        hasFocus: Boolean,
        text: String
    ) {
        // Losing focus sends the final text with true. Every keystroke in onTextChanged sends it
        // with false, so the presenter can tell the two apart.
        if (hasFocus.not()) {
            presenter?.updateAddressField(addressViewType, text, true)
        }
    }

    override fun onTextChanged(addressViewType: AddressViewType, text: String) {
        presenter?.updateAddressField(addressViewType, text, false)
    }

    /**
     * An empty list gives null. Otherwise ValidationUtils combines the errors into one message,
     * which is parsed as HTML.
     */
    private fun buildErrorHtml(errors: List<ValidationError>) =
        if (errors.isEmpty()) {
            null
        } else {
            ValidationUtils.buildErrorMessage(requireContext(), errors).asHtml()
        }

    private fun showErrorDialog(
        error: BabyworldRegistrationError? = null,
        address: CharSequence? = null
    ) {
        // The address text takes priority as the title. Otherwise the error's string resource is
        // used, so callers pass exactly one of the two: showError passes the error and
        // showHighlightedFields passes the address text.
        val title = address?.toString() ?: resources.getString(error!!.textResId)
        val alert = DialogBuilder.createAlert(requireContext(), title)
        // A null error (the address-text case) falls into the else branch of handleErrorDismissed
        // and does nothing.
        alert.dismissListener = DialogInterface.OnClickListener { _, _ -> handleErrorDismissed(error) }
        alert.show()
    }

    private fun navigateToConfirmation() {
        // The confirmation opens as a separate activity, with no extras passed to createIntent.
        // This destination is then removed from the navigation back stack.
        startActivity(
            requireContext().createIntent(
                ConfirmationActivity::class.java,
                null
            )
        )
        NavHostFragment.findNavController(this).popBackStack()
    }

    // Errors in the child data send the user back to the child step with the current state
    private fun handleErrorDismissed(
        error: BabyworldRegistrationError?
    ) {
        when (error) {
            BabyworldRegistrationError.CHILD_ERROR,
            BabyworldRegistrationError.BIRTHDAY_ERROR -> presenter?.let {
                it.display.showState(
                    InstanceState.fromAddressDisplayModel(it.instanceState, it.addressModel, null)
                )
            }
            else -> Unit
        }
    }

    /**
     * Used both for validation messages and for the bold field list in showHighlightedFields.
     */
    private fun String.asHtml(): Spanned = Html.fromHtml(this)

    /**
     * Builds one line per message, "<b>label</b> - text", separated by <br>. The label is the
     * field's hint string if fromFieldName knows the field, and otherwise the raw field name. For
     * example, two messages give "<b>Street</b> - a<br><b>zip</b> - b".
     */
    override fun showHighlightedFields(fieldErrorMessages: Set<AddressValidationResultDto.FieldErrorMessage>) {
        val messages = StringBuilder()
        fieldErrorMessages.forEach {
            if (messages.isNotEmpty()) {
                messages.append("<br>")
            }
            messages.append("<b>")

            val field = AddressViewType.fromFieldName(it.field)?.hint?.let { resId ->
                getString(resId)
            } ?: it.field

            messages.append(field)
            messages.append("</b>")
            messages.append(" - ")
            messages.append(it.text)
        }

        // The builder is empty only for an empty set, because every entry appends at least its
        // tags and " - ". In that case the generic form-error string is shown as plain text.
        val message = if (messages.toString().isEmpty())
            getString(R.string.formFieldErrors)
        else
            messages.toString().asHtml()

        showErrorDialog(address = message)
    }
}
