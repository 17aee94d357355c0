/*
 * Edits a postal address with gender and name, and sends it to EditAddressViewModel to be saved.
 * onCreate injects dependencies, sets up one FormValidator rule per input, subscribes to the view
 * model's viewState and starts loadProfile. Each emitted state goes through handleViewState, which
 * shows the loading view, fills the form, reports errors or closes the screen with a result. A
 * save starts in one of two ways: onSave reads every field and asks for validation, or an
 * AddressPicker event, received over the event bus only between onResume and onPause, supplies the
 * address parts and skips that step.
 */
package de.ralmetra.app.android.profile.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.babyworld.registration.AddressPicker
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.RalmetraToggle
import de.ralmetra.app.android.core.ViewModelFactory
import de.ralmetra.app.android.core.createConfirmDialog
import de.ralmetra.app.android.profile.GenderToggleValueConverter
import de.ralmetra.app.android.profile.ProfileValidations
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.validation.Cause
import de.ralmetra.app.android.validation.FormValidator
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.webservices.model.Gender
import javax.inject.Inject

class EditAddressActivity : BaseActivity() {

    @BindView(R.id.addressAdditionView)
    lateinit var addressAdditionView: TextInputLayout

    @BindView(R.id.cityView)
    lateinit var cityView: TextInputLayout

    @BindView(R.id.firstNameView)
    lateinit var firstNameView: TextInputLayout

    @BindView(R.id.form)
    lateinit var formLayout: ViewGroup

    @BindView(R.id.genderToggle)
    lateinit var genderToggle: RalmetraToggle<Gender>

    @BindView(R.id.genderToggleErrorMessage)
    lateinit var genderToggleErrorMessage: View

    @BindView(R.id.houseNumberView)
    lateinit var houseNumberView: TextInputLayout

    @BindView(R.id.lastNameView)
    lateinit var lastNameView: TextInputLayout

    @BindView(R.id.loading_view)
    lateinit var loadingView: LoadingView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @BindView(R.id.saveButton)
    lateinit var saveButton: Button

    @BindView(R.id.streetView)
    lateinit var streetView: TextInputLayout

    @BindView(R.id.zipCodeView)
    lateinit var zipCodeView: TextInputLayout

    /**
     * Holds the per-input rules added in onCreate. validate() returns a map keyed by the failing
     * view, which is empty when every input passes.
     */
    private val formValidator = FormValidator(this)
    private lateinit var viewModel: EditAddressViewModel

    /**
     * These helpers take the activity as an explicit parameter, so they work only through the
     * instance that is passed in.
     */
    companion object Intents {
        fun createIntent(context: Context): Intent = Intent(context, EditAddressActivity::class.java)

        /**
         * Turns a validation Cause into display text. Only TEXT_TOO_SHORT fills its message's
         * format argument, with 5; every other cause uses its plain string.
         */
        private fun getErrorText(activity: EditAddressActivity, cause: Cause): String {
            return if (cause != Cause.TEXT_TOO_SHORT) {
                activity.getString(cause.messageRes)
            } else {
                activity.getString(cause.messageRes, 5)
            }
        }

        /**
         * Every state except Loading hides the loading view, either directly or through
         * runAndRevalidate.
         */
        private fun handleViewState(activity: EditAddressActivity, state: EditAddressViewState) {
            when (state) {
                is EditAddressViewState.Loading -> activity.loadingView.visibility = View.VISIBLE
                is EditAddressViewState.LoadingFailure -> {
                    activity.loadingView.visibility = View.GONE
                    // A failed profile load shows a toast and then closes the screen.
                    ErrorHandler.showToastError(activity)
                    activity.finish()
                }
                is EditAddressViewState.EditAddress -> {
                    val addressEdit = state.addressEdit
                    // The fields are filled inside runAndRevalidate, so the validator is off while
                    // setText runs. A single pass at the end then sets the error messages and the
                    // save button state.
                    activity.runAndRevalidate {
                        activity.genderToggle.setRawValue(addressEdit.gender)
                        activity.firstNameView.editText?.setText(addressEdit.firstName)
                        activity.lastNameView.editText?.setText(addressEdit.lastName)
                        activity.streetView.editText?.setText(addressEdit.street)
                        activity.houseNumberView.editText?.setText(addressEdit.houseNumber)
                        activity.addressAdditionView.editText?.setText(addressEdit.addition)
                        activity.zipCodeView.editText?.setText(addressEdit.zipCode)
                        activity.cityView.editText?.setText(addressEdit.city)
                    }
                    // After the existing address is filled in, a confirm dialog is built. Its
                    // positive button closes the screen without saving.
                    activity.createConfirmDialog(
                        R.string.confirm_edit_existing_address_message,
                        titleRes = R.string.confirm_edit_existing_address_title,
                        positiveListener = { _, _ -> activity.finish() }
                    )
                }
                is EditAddressViewState.NewAddress -> {
                    // This state carries only gender and names, so the street, number, addition,
                    // zip code and city fields keep whatever they already hold.
                    val gender = state.gender
                    val firstName = state.firstName
                    val lastName = state.lastName
                    activity.runAndRevalidate {
                        activity.genderToggle.setRawValue(gender)
                        activity.firstNameView.editText?.setText(firstName)
                        activity.lastNameView.editText?.setText(lastName)
                    }
                }
                is EditAddressViewState.AddressSaved -> {
                    activity.loadingView.visibility = View.GONE
                    // Result code 235 is handed to the calling activity before the screen closes.
                    activity.setResult(235)
                    activity.finish()
                }
                is EditAddressViewState.AddressSavingFailure -> {
                    activity.loadingView.visibility = View.GONE
                    // A failed save keeps the screen open with the inputs unchanged, so a second
                    // save sends the same values again.
                    ErrorHandler.showToastError(activity)
                }
                is EditAddressViewState.AddressValidated -> {
                    val addressEdit = state.addressEdit
                    val result = state.validationResult
                    activity.loadingView.visibility = View.GONE
                    // The validation outcome and the edit that was checked are passed to
                    // AddressValidationResultHandler, which decides what follows.
                    AddressValidationResultHandler(activity).handleValidationResult(result, addressEdit)
                }
            }
        }
    }

    /**
     * Reads the text of the layout's inner EditText as a String. An empty field gives "".
     */
    private fun getInputText(inputLayout: TextInputLayout): String {
        return inputLayout.editText!!.text.toString()
    }

    /**
     * The order matters here: validation is switched off, the block fills the inputs, validation
     * is switched back on, and then one full validate() runs.
     */
    private fun runAndRevalidate(block: () -> Unit) {
        loadingView.visibility = View.GONE
        formValidator.setValidationEnabled(false)
        block()
        formValidator.setValidationEnabled(true)
        val validationResults = formValidator.validate()
        val genderInvalid = validationResults.containsKey(genderToggle)
        // INVISIBLE hides the gender error but keeps its space in the layout, so the form does not
        // shift.
        val genderErrorMessageVisibility = if (genderInvalid) View.VISIBLE else View.INVISIBLE
        genderToggleErrorMessage.visibility = genderErrorMessageVisibility

        // Save is enabled only when no rule failed, meaning the result map is empty.
        saveButton.isEnabled = validationResults.isEmpty()
    }

    /**
     * Plays the right-to-left exit animation each time the screen closes. onResume plays the
     * matching enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_right_to_left_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModelFactory is read further down when the view
        // model is created.
        Injector.getAppComponent().injectEditAddressActivity(this)
        setContentView(R.layout.activity_edit_address)
        setToolbarTitleRes(R.string.profile_address)

        // With ?. the icon is set only if the layout contains a toolbar with this id.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_close_black_small)

        genderToggle.setValueConverter(GenderToggleValueConverter())
        // Picking a gender hides its error right away, without waiting for the next validation
        // pass.
        genderToggle.setValueChangedListener { genderToggleErrorMessage.visibility = View.INVISIBLE }

        // Each text input pairs a ProfileValidations check with getErrorText, which turns the
        // failing Cause into the message shown. The results callback keeps the save button in step
        // with validation while the user types.
        formValidator.apply {
            addToggleValidation(genderToggle)
            addValidation(
                firstNameView,
                { name -> ProfileValidations.validateName(name) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                lastNameView,
                { name -> ProfileValidations.validateName(name) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                streetView,
                { street -> ProfileValidations.validateStreet(street) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                houseNumberView,
                { houseNumber -> ProfileValidations.validateHouseNumber(houseNumber) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                addressAdditionView,
                { addition -> ProfileValidations.validateAddressAddition(addition) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                zipCodeView,
                { zipCode -> ProfileValidations.validateZipCode(zipCode) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            addValidation(
                cityView,
                { city -> ProfileValidations.validateCity(city) },
                { errorText -> getErrorText(this@EditAddressActivity, errorText) }
            )
            setResultsCallback { saveButton.isEnabled = it.isEmpty() }
        }

        // The view model is scoped to this activity's viewModelStore. loadProfile runs on every
        // onCreate, and its outcome arrives as the states handled above.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(EditAddressViewModel::class.java)
        viewModel.viewState.observe(this) { handleViewState(this, it) }
        viewModel.loadProfile()
    }

    @Subscribe
    fun onEvent(event: AddressPicker.AddressSelectedEvent) {
        val address = event.address
        val gender = (genderToggle.value as Gender).valueShort
        val firstName = getInputText(firstNameView)
        val lastName = getInputText(lastNameView)
        val street = address.street
        val houseNumber = address.houseNumber
        val addition = address.addition
        val zipCode = address.postcode
        val city = address.location
        viewModel.saveAddress(
            AddressEdit(gender, firstName, lastName, street, houseNumber, addition, zipCode, city),
            validate = false
        )
    }

    /**
     * Unregistering here, and registering again in onResume, means picker events are handled only
     * while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.activity_left_to_right_in, 0)
        EventBusHelper.register(this)
    }

    /**
     * Reads all eight inputs exactly as typed, with gender as its short value. It saves with
     * validate = true, so the reply can arrive as AddressValidated instead of going straight to
     * AddressSaved.
     */
    @OnClick
    fun onSave() {
        val gender = (genderToggle.value as Gender).valueShort
        val firstName = getInputText(firstNameView)
        val lastName = getInputText(lastNameView)
        val street = getInputText(streetView)
        val houseNumber = getInputText(houseNumberView)
        val addition = getInputText(addressAdditionView)
        val zipCode = getInputText(zipCodeView)
        val city = getInputText(cityView)
        viewModel.saveAddress(
            AddressEdit(gender, firstName, lastName, street, houseNumber, addition, zipCode, city),
            validate = true
        )
    }
}
