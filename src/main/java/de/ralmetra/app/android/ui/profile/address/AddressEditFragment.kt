/*
 * Shows a full-screen, non-cancelable dialog for editing a postal address. The view model's view
 * state fills the form, FormValidator checks every text field and the gender toggle, and both the
 * save button and a picked address send an AddressEdit to the view model. Each programmatic fill
 * runs with validation paused, then one full validation sets the error text and the save button.
 * Save results arrive through dataEvent and go to AddressEditDispatcher, and a confirm request
 * arrives through simpleEvent. register() in onResume and unregister() in onPause bracket the
 * resumed phase, during which onEvent takes picked addresses.
 */
package de.ralmetra.app.android.ui.profile.address

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentAddressEditBinding
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker
import de.ralmetra.app.android.ui.profile.GenderToggleValueConverter
import de.ralmetra.app.android.ui.profile.ProfileValidations
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.validation.Cause
import de.ralmetra.app.android.ui.validation.FormValidator
import de.ralmetra.toolbox.android.fragment.viewBinding

@AndroidEntryPoint
class AddressEditFragment : Hilt_AddressEditFragment() {

    internal val mBinding: FragmentAddressEditBinding by viewBinding(FragmentAddressEditBinding::bind) { }

    /**
     * Assigned in onViewCreated before any observer is attached, so runValidatedAction can rely on
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var formValidator: FormValidator

    internal val viewModel: EditAddressViewModel by viewModels()

    /**
     * Maps a validation cause to its message: TEXT_TOO_SHORT passes the argument 5 into its format
     * string, and every other cause uses its string resource without arguments.
     */
    private fun onValidationError(cause: Cause): String = when (cause) {
        Cause.TEXT_TOO_SHORT -> getString(cause.errorTextRes, 5)
        else -> getString(cause.errorTextRes)
    }

    /**
     * Reads the layout's current input as a String; the !! throws if a layout has no EditText
     * attached.
     */
    private val RalmetraTextInputLayout.text: String
        get() = editText!!.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme; setStyle must run in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Stretches the dialog window to the full screen in both directions.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Set on the fragment so back presses and outside touches do not dismiss the dialog;
            // the screen is left only through navigation.
            this@AddressEditFragment.isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar (title, back) and the bottom inset.
        AddressEditDispatcher(this, 2).invoke(mBinding)
        mBinding.saveButton.setOnClickListener {
            // Collects the form as shown and asks for validation on save. The cast expects the
            // toggle to hold a Gender, whose value string goes into the AddressEdit.
            viewModel.saveAddress(
                AddressEdit(
                    (mBinding.genderToggle.value as Gender).value,
                    mBinding.firstNameLayout.text,
                    mBinding.lastNameLayout.text,
                    mBinding.streetLayout.text,
                    mBinding.houseNumberLayout.text,
                    mBinding.additionLayout.text,
                    mBinding.zipCodeLayout.text,
                    mBinding.cityLayout.text
                ),
                validate = true
            )
        }

        // Built here because it needs a Context and the bound views, which exist only once the
        // view is created.
        formValidator = FormValidator(requireContext())
        formValidator.apply {
            addToggleValidation(mBinding.genderToggle)
            addValidation(
                textBox = mBinding.firstNameLayout,
                validation = { ProfileValidations.validateName(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.lastNameLayout,
                validation = { ProfileValidations.validateName(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.streetLayout,
                validation = { ProfileValidations.validateStreet(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.houseNumberLayout,
                validation = { ProfileValidations.validateHouseNumber(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.additionLayout,
                validation = { ProfileValidations.validateAddressAddition(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.zipCodeLayout,
                validation = { ProfileValidations.validateZipCode(it.text) },
                errorTextMapper = ::onValidationError
            )
            addValidation(
                textBox = mBinding.cityLayout,
                validation = { ProfileValidations.validateCity(it.text) },
                errorTextMapper = ::onValidationError
            )
            // Gets the map of currently invalid fields keyed by view. Example: if only
            // zipCodeLayout is invalid, the error text stays hidden and save is disabled; if only
            // the gender toggle is invalid, the error text shows.
            setListener {
                mBinding.errorText.isInvisible = !it.containsKey(mBinding.genderToggle)
                mBinding.saveButton.isEnabled = it.isEmpty()
            }
        }
        mBinding.genderToggle.apply {
            valueConverter = GenderToggleValueConverter()
            // Hides the gender error at once when the user picks a gender, without waiting for a
            // full validation.
            valueChangedListener = { mBinding.errorText.isInvisible = true }
        }
        // Loading shows the spinner, and the two address states fill the form through
        // runValidatedAction. NewAddress sets only names and gender, so the address fields keep
        // whatever they already hold.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is EditAddressViewState.Loading -> mBinding.loadingView.loadingView.setLoading(true)
                is EditAddressViewState.LoadingFailure -> {
                    // Stops the spinner, reports the error and leaves the screen, because there is
                    // nothing to edit.
                    mBinding.loadingView.loadingView.setLoading(false)
                    ErrorHandler.showSnackbar(requireView(), AnchorView.None)
                    NavHostFragment.findNavController(this).navigateUp()
                }
                is EditAddressViewState.NewAddress ->
                    runValidatedAction { updateUiWithAddress(state.firstName, state.lastName, state.gender) }

                is EditAddressViewState.EditAddress ->
                    runValidatedAction { updateUiWithAddress(state.address) }
            }
        }
        viewModel.dataEvent.observe(this) {
            // consumeSaveAddressEvent is passed as the consume step. A null result leads to no
            // dispatch.
            StateEvent.handleTriggeredWithData(
                event = it,
                onConsumed = viewModel::consumeSaveAddressEvent
            ) { result ->
                // The screen's save results: a validation answer opens the picker or the
                // service's messages, a saved address closes the screen, a failure shows an error.
                result?.let { AddressEditDispatcher(this, 1).invoke(it) }
            }
        }
        viewModel.simpleEvent.observe(this) {
            if (it is StateEvent.SimpleEvent.Triggered) {
                // An address is stored already: confirming leaves the screen without saving.
                Dialogs.showNegativeButtonDialog(
                    context = requireContext(),
                    title = { it.getString(R.string.confirm_edit_existing_address_title) },
                    positiveListener = { _, _ -> NavHostFragment.findNavController(this).navigateUp() },
                    message = { it.getString(R.string.confirm_edit_existing_address_message) }
                )
                // Consumed right after the dialog is shown, and only a Triggered event opens it.
                viewModel.consumeShowConfirmDialogEvent()
            }
        }
        //a11y
        mBinding.toolbarBinding.toolbar.setNavigationContentDescription(getString(R.string.talkback_back))
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister() in onPause, so each registration is balanced while the fragment
        // moves between resumed and paused.
        register()
    }

    override fun onPause() {
        super.onPause()
        unregister()
    }

    @Subscribe
    fun onEvent(event: AddressPicker.AddressSelectedEvent) {
        // A picked address replaces street, house number, addition, zip code and city, but keeps
        // the names and gender currently in the form. It is saved without validation, unlike the
        // save button's address.
        val address = event.address
        // The cast to Gender has the same expectation as on the save button.
        viewModel.saveAddress(
            AddressEdit(
                (mBinding.genderToggle.value as Gender).value,
                mBinding.firstNameLayout.text,
                mBinding.lastNameLayout.text,
                address.street,
                address.houseNumber,
                address.addressAddition,
                address.postcode,
                address.location
            ),
            validate = false
        )
    }

    // Validation is paused while the fields are filled programmatically.
    private fun runValidatedAction(action: () -> Unit) {
        // Every path here follows a loaded state, so the spinner is stopped before the fields are
        // filled.
        mBinding.loadingView.loadingView.setLoading(false)
        // With the validator off, each setText below does not trigger its own check or flip the
        // save button midway through the fill.
        formValidator.setEnabled(false)
        action()
        formValidator.setEnabled(true)
        // A single full pass after the fill gives the same result the listener would, applied
        // directly. Example: an EditAddress whose fields all pass yields an empty map, so save is
        // enabled and the error text stays hidden.
        val invalidFields = formValidator.validate()
        mBinding.errorText.isInvisible = !invalidFields.containsKey(mBinding.genderToggle)
        mBinding.saveButton.isEnabled = invalidFields.isEmpty()
    }

    private fun updateUiWithAddress(
        firstName: String?,
        lastName: String?,
        gender: Gender
    ) {
        // setText(null) shows an empty field, so a missing name clears any earlier input.
        mBinding.firstNameLayout.editText!!.setText(firstName)
        mBinding.lastNameLayout.editText!!.setText(lastName)
        mBinding.genderToggle.value = gender
    }

    private fun updateUiWithAddress(address: AddressEdit) = address.run {
        mBinding.firstNameLayout.editText!!.setText(firstName)
        mBinding.lastNameLayout.editText!!.setText(lastName)
        mBinding.streetLayout.editText!!.setText(street)
        mBinding.houseNumberLayout.editText!!.setText(houseNumber)
        mBinding.additionLayout.editText!!.setText(addition)
        mBinding.zipCodeLayout.editText!!.setText(zipCode)
        mBinding.cityLayout.editText!!.setText(city)
        // The stored gender string is converted back to a Gender for the toggle, the reverse of
        // the .value used when saving.
        mBinding.genderToggle.value = Gender.fromString(gender)
    }

    companion object

}
