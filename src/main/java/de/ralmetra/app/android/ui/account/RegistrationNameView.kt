/*
 * Collects first name, last name, postal code, gender and birthday as one registration step, and
 * reads and writes them through the inherited displayModel. onFinishInflate must run before any
 * other method, because it sets the lateinit layout fields that they all use. Text watchers copy
 * each edit into displayModel, show inline errors and call notifyChanged, and the gender toggle
 * and date callbacks do the same through GenderDateHandler. validate and showValidationErrors
 * apply the same local rules, while validateWith puts server errors onto the three text fields by
 * property name.
 */
package de.ralmetra.app.android.ui.account

import kotlin.time.Instant
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.profile.GenderToggleValueConverter
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.showDatePicker
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.validation.Cause
import de.ralmetra.app.android.ui.validation.ValidationError
import de.ralmetra.app.android.ui.validation.ValidationResult
import de.ralmetra.app.android.ui.view.RalmetraToggle
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
open class RegistrationNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : Hilt_RegistrationNameView(
    context, attrs
) {
    @Inject
    lateinit var profileValidator: ProfileValidator

    @Inject
    lateinit var timeProvider: TimeProvider

    lateinit var birthdayLayout: RalmetraTextInputLayout
    lateinit var firstNameLayout: RalmetraTextInputLayout
    private lateinit var genderToggle: RalmetraToggle<Gender>
    lateinit var lastNameLayout: RalmetraTextInputLayout
    private lateinit var scrollView: ScrollView
    private lateinit var zipCodeLayout: RalmetraTextInputLayout

    private val firstName: String?
        get() = displayModel.firstName

    /**
     * Reads displayModel.postalCode, which is the same field the last-name watcher writes, so the
     * getter and the watcher must change together.
     */
    private val lastName: String?
        get() = displayModel.postalCode

    /**
     * Reads displayModel.city, the same field the postal-code watcher writes.
     */
    private val zipCode: String?
        get() = displayModel.city

    /**
     * Null when Gender.fromString cannot map the stored string, which makes validate fail and
     * showValidationErrors show a toast.
     */
    private val gender: Gender?
        get() = Gender.fromString(displayModel.gender)

    private val birthday: Date?
        get() = displayModel.birthDate

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each lookup throws with the resource name if the view is absent; the label and birthdate
        // input results are discarded, so those lookups only check that the views exist.
        val birthdayInput = requireChildView<View>(R.id.reg_birthday_input)
        requireChildView<TextView>(R.id.registration_birthdate_label)
        val birthdayWrapper = requireChildView<RalmetraTextInputLayout>(R.id.registration_birthdate_wrapper)
        requireChildView<TextInputEditText>(R.id.registration_birthdate_input)
        val firstNameWrapper = requireChildView<RalmetraTextInputLayout>(R.id.registration_name_wrapper)
        val toggle = requireChildView<RalmetraToggle<Gender>>(R.id.registration_gender_toggle)
        val lastNameWrapper = requireChildView<RalmetraTextInputLayout>(R.id.registration_lastname_wrapper)
        val lastNameInput = requireChildView<TextInputEditText>(R.id.registration_lastname_input)
        val firstNameInput = requireChildView<TextInputEditText>(R.id.registration_name_input)
        val scroll = requireChildView<ScrollView>(R.id.scroll_view)
        val zipCodeWrapper = requireChildView<RalmetraTextInputLayout>(R.id.zipcode_wrapper)
        val zipCodeInput = requireChildView<TextInputEditText>(R.id.zipcode_input)

        // Fields are assigned only after every lookup has succeeded, so a missing view fails
        // before any field is set.
        birthdayLayout = birthdayWrapper
        firstNameLayout = firstNameWrapper
        genderToggle = toggle
        scrollView = scroll
        lastNameLayout = lastNameWrapper
        zipCodeLayout = zipCodeWrapper

        birthdayInput.setOnClickListener(RegistrationStepClickListener(this, 1))
        firstNameInput.apply {
            // Each input gets a watcher and an editor-action listener keyed by the same field
            // constant, which both use to pick their branch.
            addTextChangedListener(TextChangeHandler(NAME_FIELD))
            setOnEditorActionListener(RegistrationEditorActionListener(NAME_FIELD))
        }
        lastNameInput.apply {
            addTextChangedListener(TextChangeHandler(LAST_NAME_FIELD))
            setOnEditorActionListener(RegistrationEditorActionListener(LAST_NAME_FIELD))
        }
        zipCodeInput.apply {
            addTextChangedListener(TextChangeHandler(ZIP_FIELD))
            setOnEditorActionListener(RegistrationEditorActionListener(ZIP_FIELD))
        }
    }

    // Looks up a required child view and fails with its resource name when it is missing
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The watchers are already attached at this point, so each setText below runs
     * TextChangeHandler, which writes the text back into displayModel and calls notifyChanged.
     */
    override fun bind() {
        val displayModel = displayModel
        genderToggle.apply {
            valueConverter = GenderToggleValueConverter()
            // The toggle's value is left untouched when no gender is stored, so nothing is
            // preselected.
            if (Gender.fromString(displayModel.gender) != null) {
                value = Gender.fromString(displayModel.gender)
            }
            valueChangedListener = GenderDateHandler()
        }
        if (!firstName.isNullOrEmpty()) {
            firstNameLayout.editText!!.setText(firstName)
        }
        if (!lastName.isNullOrEmpty()) {
            lastNameLayout.editText!!.setText(lastName)
        }
        // Unlike the name fields, the postal code is set even when it is null or empty.
        zipCodeLayout.editText!!.setText(zipCode)

        birthday?.let { BirthdayHelper.bindBirthday(it, birthdayLayout.editText!!, R.string.date_format_unknown, timeProvider) }

        // A date picker that is still shown gets dismissed and opened again for this view
        val dialog = (context as FragmentActivity).supportFragmentManager.findFragmentByTag("datePicker") as DatePickerDialog?
        if (dialog != null && dialog.isVisible) {
            dialog.dismiss()
            showDatePicker()
        }
    }

    /**
     * The postal code must be empty or exactly five digits: "" and "12345" pass, while "1234"
     * (length 4) and "12a45" (not digits) fail.
     */
    override fun validate(): Boolean {
        val zipCode = zipCode
        return ProfileValidator.validateField(firstName).status == ValidationResult.Status.SUCCESS
                && ProfileValidator.validateField(lastName).status == ValidationResult.Status.SUCCESS
                && gender != null
                && (zipCode.isNullOrEmpty() || (zipCode.length == 5 && TextUtils.isDigitsOnly(zipCode)))
    }

    override fun select() {
        selected = true
        // Each time the step is selected, its form is scrolled back to the top.
        scrollView.scrollTo(0, 0)
    }

    override fun deselect() {
        selected = false
        // Only the name errors are cleared, so a postal-code error stays visible after deselect.
        firstNameLayout.error = null
        lastNameLayout.error = null
    }

    /**
     * Returns true when at least one error applied to this step, which is the opposite sense of
     * validate. Fields that no error names have their error cleared. For example, a list holding
     * only "lastName" sets that message and clears the first-name and postal-code errors.
     */
    override fun validateWith(errors: List<RalmetraWebErrorDto>?): Boolean {
        var hasError = false
        var clearFirstNameError = true
        var clearLastNameError = true
        var clearZipCodeError = true

        // The list must not be null; properties other than the three handled ones are ignored.
        for (error in errors!!) {
            if ("firstName" == error.property) {
                firstNameLayout.error = error.message
                hasError = true
                clearFirstNameError = false
            } else if ("lastName" == error.property) {
                lastNameLayout.error = error.message
                hasError = true
                clearLastNameError = false
            } else if ("zipCode" == error.property) {
                zipCodeLayout.error = error.message
                hasError = true
                clearZipCodeError = false
            }
        }

        if (clearFirstNameError) firstNameLayout.error = null
        if (clearLastNameError) lastNameLayout.error = null
        if (clearZipCodeError) zipCodeLayout.error = null

        return hasError
    }

    override fun showValidationErrors() {
        // Name errors go through showError with showMissingInput set, so an empty name also shows
        // its required message.
        if (getValidationError(firstName) != null) {
            showError(firstNameLayout, getValidationError(firstName), true)
        }
        if (getValidationError(lastName) != null) {
            showError(lastNameLayout, getValidationError(lastName), true)
        }
        val zipCode = zipCode
        // Repeats the postal-code rule from validate, but only to set the message; this method
        // never clears an error.
        if (!zipCode.isNullOrEmpty()
            && (zipCode.length != 5 || !TextUtils.isDigitsOnly(zipCode))) {
            zipCodeLayout.error = resources.getString(R.string.validation_zip_invalid)
        }
        if (gender == null) {
            Toast.makeText(context, context.getString(R.string.please_choose_gender), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Fixed tracking label for this step.
     */
    override fun getTrackingContext(): String = "Kundenkarte"

    fun getValidationError(value: String?): ValidationError? {
        val result = ProfileValidator.validateField(value)

        // Returns the result only when it is an ERROR of type ValidationError with a cause, so
        // showError can always read error.cause.
        return if (result.status == ValidationResult.Status.ERROR && result is ValidationError && result.cause != null) {
            result
        } else null
    }

    fun showDatePicker() {
        val listener = GenderDateHandler()
        // The picked Instant goes to a fresh GenderDateHandler, which stores it as the birthday.
        DatePicker.createDialog(context, { date -> listener.onDatePicked(date) }, timeProvider).showDatePicker(context)
    }

    /**
     * A null error clears the layout. INPUT_REQUIRED sets a message only when showMissingInput is
     * true, so otherwise the current error is left as it is. TEXT_TOO_LONG formats error.length
     * into its message. Any other cause leaves the layout unchanged.
     */
    fun showError(
        layout: RalmetraTextInputLayout,
        error: ValidationError?,
        showMissingInput: Boolean
    ) {
        if (error == null) {
            layout.error = null
            return
        }
        when (error.cause) {
            Cause.INPUT_REQUIRED -> if (showMissingInput) {
                layout.error = resources.getString(error.cause!!.errorTextRes)
            }

            Cause.TEXT_TOO_LONG -> {
                layout.error = resources.getString(
                    error.cause!!.errorTextRes, error.length
                )
                return
            }

            Cause.TEXT_CHARACTER_NOT_PERMITTED -> {
                layout.error = resources.getString(error.cause!!.errorTextRes)
                return
            }

            else -> {}
        }
    }

    /**
     * Serves as the toggle's change callback and as a date listener; each path updates
     * displayModel and then calls notifyChanged.
     */
    private inner class GenderDateHandler : (Gender) -> Unit,
        DatePickerDialog.OnDateSetListener {
        override fun invoke(value: Gender) {
            displayModel.gender = value.name
            displayModel.notifyChanged()
        }

        /**
         * The date picked in DatePicker's dialog.
         */
        fun onDatePicked(instant: Instant) {
            // Converts via epoch milliseconds, keeping the instant's exact time.
            val date = Date(instant.toEpochMilliseconds())
            displayModel.birthDate = date
            displayModel.notifyChanged()
            BirthdayHelper.bindBirthday(date, birthdayLayout.editText!!, R.string.date_format_unknown, timeProvider)
        }

        override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Calendar.set keeps the current time of day and uses a zero-based month, so (1990, 0,
            // 15) yields 15 January 1990 at the present clock time.
            val date = Calendar.getInstance().apply { set(year, monthOfYear, dayOfMonth) }.time
            displayModel.birthDate = date
            displayModel.notifyChanged()
            BirthdayHelper.bindBirthday(date, birthdayLayout.editText!!, R.string.date_format_unknown, timeProvider)
        }
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    private inner class TextChangeHandler(private val field: Int) : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val textString = text.toString()
            if (field == NAME_FIELD) {
                displayModel.firstName = textString
                // An empty field shows the required message. A non-empty field passes false, so a
                // valid value clears the error and a required message can never appear while
                // typing.
                if (TextUtils.isEmpty(textString)) {
                    showError(firstNameLayout, getValidationError(firstName), true)
                } else {
                    showError(
                        firstNameLayout,
                        getValidationError(firstName), false
                    )
                }
            } else if (field == LAST_NAME_FIELD) {
                displayModel.postalCode = textString
                if (TextUtils.isEmpty(textString)) {
                    showError(lastNameLayout, getValidationError(lastName), true)
                } else {
                    showError(
                        lastNameLayout,
                        getValidationError(lastName), false
                    )
                }
            } else if (field == ZIP_FIELD) {
                displayModel.city = textString
                // Shows the message for a non-empty value that is not exactly five digits and
                // clears it otherwise, so "123" shows it and "" clears it.
                if (!TextUtils.isEmpty(textString) && (textString.length != 5 || !TextUtils
                        .isDigitsOnly(textString))) {
                    zipCodeLayout.error = resources.getString(R.string.validation_zip_invalid)
                } else {
                    zipCodeLayout.error = null
                }
            }
            // Runs after every edit to any of the three fields, even when no branch matched.
            displayModel.notifyChanged()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private inner class RegistrationEditorActionListener(
        private val field: Int
    ) : OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {

            // Next moves focus from first name to last name and from last name to postal code, and
            // reports the action as handled.
            if (field == NAME_FIELD && actionId == EditorInfo.IME_ACTION_NEXT) {
                findViewById<TextInputEditText>(R.id.registration_lastname_input)!!
                    .requestFocus()
                return true
            }
            if (field == LAST_NAME_FIELD && actionId == EditorInfo.IME_ACTION_NEXT) {
                findViewById<TextInputEditText>(R.id.zipcode_input)!!.requestFocus()
                return true
            }
            // On the postal code, Next is consumed without moving focus; every other action
            // returns false, so the default handling runs.
            return field == ZIP_FIELD && actionId == EditorInfo.IME_ACTION_NEXT
        }
    }

    companion object {
        /**
         * Field identifiers shared by TextChangeHandler and RegistrationEditorActionListener to
         * choose their branch.
         */
        private const val NAME_FIELD = 0
        private const val LAST_NAME_FIELD = 1
        private const val ZIP_FIELD = 2
    }
}
