package de.ralmetra.app.android.ui.babywelt

import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.a
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.DateTimeUtils
import de.ralmetra.app.android.databinding.ChildActivityBinding
import de.ralmetra.app.android.ui.account.BirthdayHelper
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerView
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.applyLink
import de.ralmetra.app.android.ui.shared.showInActivity
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.validation.BabyworldRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.DateRangeRule
import de.ralmetra.app.android.ui.validation.ValidationUtils
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RalmetraToggle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Form for a child's expectation, birthday, gender and name. Subclasses decide through
 * isFormLocked whether the info text and the birthday-reset dialog may appear.
 */
abstract class ChildActivityBase<P : AbstractChildPresenter<*, *>> : PresenterActivity<P>(),
    ChildDisplay {

    private lateinit var birthdayInput: TextInputEditText
    private lateinit var birthdayLayout: TextInputLayout
    private lateinit var descriptionText: TextView
    private lateinit var headlineText: TextView
    private lateinit var genderPickerStub: ViewStub
    private lateinit var genderPicker: GenderPickerView
    private lateinit var genderToggle: RalmetraToggle<RalmetraToggle.State>
    private lateinit var infoText: TextView
    private lateinit var nameInput: TextInputEditText
    private lateinit var nameLayout: TextInputLayout
    private lateinit var noticeText: TextView
    private lateinit var loadingView: LoadingView
    protected lateinit var submitButton: Button
        private set
    private var datePickerConfig: DatePicker.Config? = null

    override fun render(model: ChildDisplayModel) {
        if (model.expectation == ChildDisplayModel.Expectation.NOT_SELECTED) {
            genderToggle.updateState(RalmetraToggle.State.NONE)
            setViewsVisibility(View.GONE)
        } else {
            // Visibility is switched only when hidden, so repeated renders do not touch all six
            // views.
            if (birthdayLayout.visibility != View.VISIBLE) {
                setViewsVisibility(View.VISIBLE)
            }
            val isChecked = model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE
            genderToggle.updateState(if (isChecked) RalmetraToggle.State.LEFT else RalmetraToggle.State.RIGHT)
            // An existing range is kept here. It is rebuilt in onCreate and onGenderToggled.
            if (datePickerConfig == null) {
                updateDatePickerConfig(model.expectation == ChildDisplayModel.Expectation.EXPECTED)
            }
            headlineText.text =
                getString(if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE) R.string.babyworld_headline_birthday else R.string.babyworld_headline_birthday_next)
            val birthdayText = model.birthday?.let {
                val date = DateTimeUtils.toDate(it, Calendar.getInstance().timeZone)
                SimpleDateFormat(
                    getString(R.string.babyworld_birthday_format),
                    Locale.GERMAN
                ).format(date)
            } ?: ""
            birthdayInput.setText(birthdayText)
            // The message embeds the picker's min and max dates, so datePickerConfig must be set,
            // which the branch above ensures.
            if (DateRangeRule.containsRangeError(model.birthdayErrors)) {
                birthdayLayout.setError(
                    Html.fromHtml(
                        ValidationUtils.formatDateErrors(
                            this,
                            model.birthdayErrors,
                            datePickerConfig!!.minDate.time,
                            datePickerConfig!!.maxDate.time
                        )
                    )
                )
            } else {
                birthdayLayout.setError(null)
            }
            genderPicker.bind(model)
            descriptionText.text =
                getString(if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE) R.string.babyworld_description_name else R.string.babyworld_description_name_next)
            // Text is rewritten only when it differs, so each render does not move the cursor
            // while typing.
            if (model.name != nameInput.text.toString()) {
                nameInput.setText(model.name)
                // After a programmatic change, the cursor goes to the end of the new text.
                nameInput.setSelection(nameInput.text.length)
            }
            if (model.nameErrors.isNotEmpty()) {
                nameLayout.setError(
                    Html.fromHtml(
                        ValidationUtils.formatErrors(
                            this,
                            model.nameErrors
                        )
                    )
                )
            } else {
                nameLayout.setError(null)
                // Clearing the error alone keeps its space reserved; disabling the error removes
                // it.
                nameLayout.setErrorEnabled(false)
            }
            // Submit needs a chosen gender, no validation errors and an editable model.
            submitButton.isEnabled = model.gender != null
                    && model.nameErrors.isEmpty()
                    && model.birthdayErrors.isEmpty()
                    && model.isEditable
            infoText.visibility =
                if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE && !isFormLocked() && model.isEditable) View.VISIBLE else View.GONE
            // The reset is consumed from the presenter before the confirm dialog is shown.
            if (model.isBirthdayReset && !isFormLocked()) {
                presenter!!.consumeBirthdayReset()
                val confirm = DialogBuilder.confirm(this, R.string.birthday_reset_popup_title)
                confirm.message(R.string.birthday_reset_popup_message)
                confirm.onConfirm(DialogListener(this, 1))
                confirm.show()
            }
        }

        // Applies in every branch, including NOT_SELECTED, so a read-only model disables the
        // inputs even when they are hidden.
        val enabled: Boolean = model.isEditable
        noticeText.visibility = if (enabled) View.GONE else View.VISIBLE
        genderToggle.setEnabled(enabled)
        birthdayInput.setEnabled(enabled)
        genderPicker.setEnabled(enabled)
        nameInput.setEnabled(enabled)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            submitButton.isEnabled = false
            loadingView.show(true)
        } else {
            submitButton.isEnabled = true
            loadingView.show(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSecurity.setSecure(true)
        val binding = bindViews()
        setContentView(binding.root)
        // The layout must be set before inflate(). A ViewStub can be inflated only once, so
        // genderPicker is bound here and not in bindViews.
        genderPickerStub.setLayoutResource(R.layout.baby_gender_picker)
        genderPicker = genderPickerStub.inflate() as GenderPickerView
        genderToggle.useConverter(RalmetraToggle.ValueConverter.defaultConverter())
        genderToggle.addListener(ToggleListener(this))
        // Typing is capped at the same maximum the baby-name validation rule uses.
        nameInput.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(BabyworldRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.maxLength)
            )
        )
        genderPicker.addListener(ToggleListener(this))
        noticeText.applyLink(Data.NOTICE_LINK, ChildListener(this, 0))
        // The range comes from the presenter's current expectation, so the picker and the range
        // errors work before any toggle.
        updateDatePickerConfig(
            presenter!!.currentModel().expectation == ChildDisplayModel.Expectation.EXPECTED
        )
    }

    private fun setViewsVisibility(visibility: Int) {
        headlineText.visibility = visibility
        birthdayLayout.visibility = visibility
        genderPicker.visibility = visibility
        descriptionText.visibility = visibility
        nameLayout.visibility = visibility
        submitButton.visibility = visibility
    }

    override fun onReset() {}
    /**
     * Shifts of zero leave today unchanged. The pregnancy range starts at today, while the other
     * range ends at today.
     */
    private fun updateDatePickerConfig(isPregnancy: Boolean) {
        val today = Date()
        datePickerConfig = if (isPregnancy) {
            DatePicker.Config.create(
                Date(BirthdayHelper.shiftedMillis(today, 1, 0, 0)),
                BirthdayHelper.shiftedCalendar(today, 0, 0, 0),
                BirthdayHelper.shiftedCalendar(today, 0, 9, 0)
            )
        } else {
            DatePicker.Config.create(
                Date(BirthdayHelper.shiftedMillis(today, 0, 0, 0)),
                BirthdayHelper.shiftedCalendar(today, 1, -18, 0),
                BirthdayHelper.shiftedCalendar(today, 0, 0, 0)
            )
        }
    }

    /**
     * Must assign every lateinit view except genderPicker. onCreate uses them right after this
     * returns, and any that is missed fails on first access.
     */
    protected open fun bindViews(): ChildActivityBinding {
        val binding = ChildActivityBinding.inflate(layoutInflater)
        birthdayInput = binding.passwordInput
        birthdayInput.setOnClickListener(ClickListener(this, 0))
        birthdayLayout = binding.passwordLayout
        headlineText = binding.passwordLabel
        submitButton = binding.continueButton
        genderToggle = binding.newsletterToggle
        genderPickerStub = binding.errorStub
        loadingView = binding.loadingBinding.loadingView
        nameInput = binding.emailInput
        nameInput.setOnFocusChangeListener(FocusChangeListener(this))
        nameInput.a(NameTextWatcher(this))
        nameLayout = binding.emailLayout
        descriptionText = binding.emailLabel
        binding.continueButton.setOnClickListener(ClickListener(this, 1))
        binding.toolbarBinding.backButton.setOnClickListener(ClickListener(this, 2))
        infoText = binding.errorText
        noticeText = binding.footerText
        return binding
    }

    protected abstract fun isFormLocked(): Boolean

    /**
     * Presenter state is written before super saves the view hierarchy.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter!!.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Presenter state is restored after super restores the views.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter!!.restoreState(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showDatePicker(activity: ChildActivityBase<*>, view: View?) {
            val datePicker = DatePicker.createDialog(
                activity,
                ChildListener(activity, 1),
                activity.datePickerConfig!!,
                DatePickerCancelListener(activity)
            )
            datePicker.Q1(true)
            datePicker.showInActivity(activity)
        }


        @JvmStatic
        fun onGenderToggled(
            activity: ChildActivityBase<*>, state: RalmetraToggle.State?
        ) {
            // RIGHT means expected, matching render, where ALREADY_HERE maps to LEFT.
            val isPregnancy = state == RalmetraToggle.State.RIGHT
            // The range is rebuilt before the presenter is told, so birthday errors raised by the
            // change use the new min and max dates.
            activity.updateDatePickerConfig(isPregnancy)
            activity.presenter!!.onExpectationChanged(isPregnancy)
        }
    }
}
