/*
 * Edits an address made of gender, first and last name, street, house number, addition, zip code
 * and city, and saves it through EditAddressViewModel. onCreate injects dependencies, binds the
 * views, registers field validations and then observes the view model. View states fill the form.
 * The save button or an AddressPicker selection builds an AddressEdit and calls saveAddress. Save
 * results either close the screen with result code 235, show an error, or pass a validation result
 * to AddressValidationResultHandler. Event-bus delivery is registered only between onResume and
 * onPause.
 */
package de.ralmetra.app.android.ui.profile.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ActivityEditAddressBinding
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker
import de.ralmetra.app.android.ui.profile.GenderToggleValueConverter
import de.ralmetra.app.android.ui.profile.ProfileValidations
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.ViewModelFactory
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.system.injector
import de.ralmetra.app.android.ui.validation.Cause
import de.ralmetra.app.android.ui.validation.FormValidator
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RalmetraToggle
import de.ralmetra.app.android.models.account.Gender
import javax.inject.Inject

class EditAddressActivity : LegacyActivity() {

    /**
     * Set by injectEditAddressActivity in onCreate, which must run before observeState passes it
     * to ViewModelProvider.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    private lateinit var loadingView: LoadingView
    private lateinit var genderToggle: RalmetraToggle<Gender>
    private lateinit var firstNameView: RalmetraTextInputLayout
    private lateinit var lastNameView: RalmetraTextInputLayout
    private lateinit var streetView: RalmetraTextInputLayout
    private lateinit var houseNumberView: RalmetraTextInputLayout
    private lateinit var addressAdditionView: RalmetraTextInputLayout
    private lateinit var zipCodeView: RalmetraTextInputLayout
    private lateinit var cityView: RalmetraTextInputLayout
    private lateinit var saveButton: Button
    private lateinit var genderToggleErrorMessage: View

    private lateinit var mViewModel: EditAddressViewModel
    /**
     * Created together with the activity; setupViews adds its validations and a listener that
     * drives the save button.
     */
    private val formValidator = FormValidator(this)

    // Fills the form with validation suspended, then shows the resulting errors.
    private fun runWithValidation(function: () -> Unit) {
        // Any state that fills the form also ends the loading indicator.
        loadingView.setLoading(false)
        formValidator.setEnabled(false)
        function()
        formValidator.setEnabled(true)
        // validate() runs once, after all fields hold their new values, and returns errors keyed
        // by the validated view.
        val errors = formValidator.validate()
        // The gender error label shows only when the toggle itself is a key in the errors;
        // INVISIBLE keeps its space in the layout.
        genderToggleErrorMessage.visibility = if (errors.containsKey(genderToggle)) View.VISIBLE else View.INVISIBLE
        // After a NewAddress state only gender and names are filled, so empty address fields that
        // fail their validations keep save disabled.
        saveButton.isEnabled = errors.isEmpty()
    }

    companion object Intents {
        /**
         * Carries no extras; the screen gets its data from the view model.
         */
        fun createIntent(context: Context) =
            Intent(context, EditAddressActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes before observeState, which reads mViewModelFactory.
        injector.injectEditAddressActivity(this)

        val binding = ActivityEditAddressBinding.inflate(layoutInflater)
        // Assigns every lateinit view, so it must run before setupViews and observeState touch
        // them.
        bind(binding)

        setContentView(binding.root)

        setupToolbar()
        setupViews()
        observeState()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(binding: ActivityEditAddressBinding) {
        loadingView = binding.loadingView.loadingView
        // The unchecked cast matches the GenderToggleValueConverter installed in setupViews.
        genderToggle = binding.toggle as RalmetraToggle<Gender>
        firstNameView = binding.inputLayoutThird1
        lastNameView = binding.inputLayoutFifth
        streetView = binding.inputLayoutSixth1
        houseNumberView = binding.inputLayoutFourth1
        addressAdditionView = binding.inputLayoutFirst1
        zipCodeView = binding.inputLayoutSeventh1
        cityView = binding.inputLayoutSecond1
        saveButton = binding.saveButton
        genderToggleErrorMessage = binding.label

        binding.saveButton.setOnClickListener {
            // The toggle value's own value is what AddressEdit stores as gender; the EditAddress
            // state turns it back with Gender.fromString.
            val gender = genderToggle.value
            val firstName = firstNameView.readText()
            val lastName = lastNameView.readText()
            val street = streetView.readText()
            val houseNumber = houseNumberView.readText()
            val addition = addressAdditionView.readText()
            val zipCode = zipCodeView.readText()
            val city = cityView.readText()

            // The save button asks for validation, whereas an address chosen in the picker is
            // saved with validate = false.
            mViewModel.saveAddress(
                AddressEdit(
                    gender.value,
                    firstName,
                    lastName,
                    street,
                    houseNumber,
                    addition,
                    zipCode,
                    city
                ),
                validate = true
            )
        }
    }

    private fun RalmetraTextInputLayout.readText(): String =
        editText!!.text.toString()

    override fun setupToolbar() {
        super.setupToolbar()
        setToolbarTitle(getString(R.string.address))
        // Runs only if the layout has a view with this id.
        findViewById<Toolbar>(R.id.toolbar)?.run {
            setNavigationIcon(R.drawable.ic_close_black_24dp)
        }
    }

    private fun setupViews() {
        genderToggle.valueConverter = GenderToggleValueConverter()
        // Choosing a gender hides its error label at once; the save button is still controlled by
        // the validator listener.
        genderToggle.valueChangedListener = {
            genderToggleErrorMessage.visibility = View.INVISIBLE
        }

        // The toggle is added as a validation target, which is why runWithValidation can look it
        // up in the errors map.
        formValidator.addToggleValidation(genderToggle)
        formValidator.addValidation(
            textBox = firstNameView,
            validation = { ProfileValidations.validateName(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = lastNameView,
            validation = { ProfileValidations.validateName(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = streetView,
            validation = { ProfileValidations.validateStreet(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = houseNumberView,
            validation = { ProfileValidations.validateHouseNumber(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = addressAdditionView,
            validation = { ProfileValidations.validateAddressAddition(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = zipCodeView,
            validation = { ProfileValidations.validateZipCode(it.readText()) },
            errorTextMapper = ::onValidationError
        )
        formValidator.addValidation(
            textBox = cityView,
            validation = { ProfileValidations.validateCity(it.readText()) },
            errorTextMapper = ::onValidationError
        )

        // Gets the current errors after each validation; save is enabled only when there are none.
        formValidator.setListener {
            saveButton.isEnabled = it.isEmpty()
        }
    }

    private fun onValidationError(cause: Cause): String {
        return when (cause) {
            // TEXT_TOO_SHORT formats its message with 5 as the argument; every other cause uses
            // its string without arguments.
            Cause.TEXT_TOO_SHORT -> getString(cause.errorTextRes, 5)
            else -> getString(cause.errorTextRes)
        }
    }

    private fun observeState() {
        // The provider returns the view model held for this activity, so the same instance serves
        // the observers registered below.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(EditAddressViewModel::class.java)

        mViewModel.viewState.observe(this, Observer {

            if (it is EditAddressViewState.Loading) {
                loadingView.setLoading(true)
            } else if (it is EditAddressViewState.LoadingFailure) {

                loadingView.setLoading(false)
                // A failed load shows the shared error and closes the screen, which also plays the
                // slide-down animation.
                ErrorHandler.showError(this)
                finish()

            } else if (it is EditAddressViewState.NewAddress) {

                // A new address prefills only gender and names; street, number, addition, zip code
                // and city keep whatever they hold.
                val firstName = it.firstName
                val lastName = it.lastName
                val gender = it.gender

                runWithValidation {
                    genderToggle.value = gender
                    firstNameView.editText?.setText(firstName)
                    lastNameView.editText?.setText(lastName)
                }

            } else if (it is EditAddressViewState.EditAddress) {

                val edit = it.address

                runWithValidation {
                    // The stored gender string is converted back to a Gender for the toggle.
                    genderToggle.value = Gender.fromString(edit.gender)

                    firstNameView.editText?.setText(edit.firstName)
                    lastNameView.editText?.setText(edit.lastName)
                    streetView.editText?.setText(edit.street)
                    houseNumberView.editText?.setText(edit.houseNumber)
                    addressAdditionView.editText?.setText(edit.addition)
                    zipCodeView.editText?.setText(edit.zipCode)
                    cityView.editText?.setText(edit.city)
                }
            }
        })

        // The existing address's confirmation: confirming closes the screen without submitting
        // anything.
        mViewModel.simpleEvent.observe(this, Observer {
            // Only a Triggered event opens the dialog, and consumeShowConfirmDialogEvent is called
            // right after it is shown.
            if (it is StateEvent.SimpleEvent.Triggered) {
                Dialogs.showNegativeButtonDialog(
                    this,
                    title = { context -> context.getString(R.string.confirm_edit_existing_address_title) },
                    positiveListener = { _, _ -> finish() }
                ) { context -> context.getString(R.string.confirm_edit_existing_address_message) }
                // Called even though the user has not yet chosen in the dialog.
                mViewModel.consumeShowConfirmDialogEvent()
            }
        })

        // handleTriggeredWithData receives the consume function and the handler for the result
        // carried by a triggered event.
        mViewModel.dataEvent.observe(this, Observer { event ->
            StateEvent.handleTriggeredWithData(event, mViewModel::consumeSaveAddressEvent) { result ->
                loadingView.setLoading(false)
                when (result) {
                    is SaveAddressResult.AddressSaved -> {
                        // The caller receives 235 as the result code to show that the address was
                        // saved.
                        setResult(235)
                        finish()
                    }
                    is SaveAddressResult.AddressSavingFailure -> ErrorHandler.showError(this)
                    is SaveAddressResult.AddressValidated ->
                        AddressValidationResultHandler(this).handle(result.validationResult, result.address)
                    // A null result only hides the loading indicator, which the line above already
                    // did.
                    null -> Unit
                }
            }
        })
        // The view model loads the profile when it is created, once this observer is attached.
    }

    /**
     * Receives picker selections only while registered, between onResume and onPause.
     */
    @Suppress("unused")
    @Subscribe
    fun onEvent(event: AddressPicker.AddressSelectedEvent) {
        // Gender and names come from the form, but every address field comes from the picked
        // address and ignores what was typed.
        val address = event.address
        val gender = genderToggle.value
        val firstName = firstNameView.readText()
        val lastName = lastNameView.readText()
        val street = address.street
        val houseNumber = address.houseNumber
        val addition = address.addressAddition
        val zipCode = address.postcode
        val city = address.location

        // Saved with validate = false, unlike the save button path.
        mViewModel.saveAddress(
            AddressEdit(
                gender.value,
                firstName,
                lastName,
                street,
                houseNumber,
                addition,
                zipCode,
                city
            ),
            validate = false
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, so no picker event reaches a paused screen.
        unregister()
    }

    override fun onResume() {
        super.onResume()
        // Plays the slide-up entry animation on every resume, not only the first one.
        overridePendingTransition(R.anim.slide_up, 0)
        register()
    }

    /**
     * Each close plays the slide-down exit, including closes from the dialog, the load-failure
     * path and the save path.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_down)
    }
}
