/*
 * Base screen for entering a child's expectation state, birthday, gender and name; it renders a
 * ChildDisplayModel from the presenter and sends user edits back to it. onCreate calls bindViews
 * to assign views and attach listeners, inflates the gender picker from its stub, then builds the
 * date-picker range from the presenter's current expectation. showChild redraws the fields from
 * the model. The name watcher writes into presenter.model and calls showChild again, while the
 * toggle and the date dialog go through companion helpers that update the range before calling the
 * presenter. The window is marked secure, and presenter state follows the activity's instance
 * state.
 */
package de.ralmetra.app.android.ui.babywelt

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ChildActivityBinding
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerView
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerViewItem
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.DatePickerConfigImpl
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.showDatePicker
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.DateRangeRule
import de.ralmetra.app.android.ui.validation.ValidationUtils
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RalmetraToggle
import de.ralmetra.app.android.ui.view.defaultConverter
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Subclasses supply isFormLocked, which hides the info text and suppresses the reset alert, and
 * they may override bindViews and onReset.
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
    /**
     * Built in onCreate and rebuilt on every toggle change. showChild fills it only when it is
     * still null, while showDatePicker and the birthday error message force-unwrap it.
     */
    private var datePickerConfig: DatePicker.Config? = null
    /**
     * All date-picker bounds are computed from this clock and its time zone.
     */
    private val timeProvider: TimeProvider = SystemTimeProvider

    /**
     * NOT_SELECTED clears the toggle and hides the form fields. Any other expectation shows them
     * and redraws each one from the model. The editable flag at the end applies in both cases.
     */
    override fun showChild(model: ChildDisplayModel) {
        if (model.expectation == ChildDisplayModel.Expectation.NOT_SELECTED) {
            genderToggle.state = RalmetraToggle.State.NONE
            setViewsVisibility(View.GONE)
        } else {
            // Visibility is reset only when the fields were hidden, with the birthday layout used
            // as the marker.
            if (birthdayLayout.visibility != View.VISIBLE) {
                setViewsVisibility(View.VISIBLE)
            }
            val isChecked = model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE
            // ALREADY_HERE maps to the left side and any other shown expectation to the right,
            // which matches onGenderToggled treating RIGHT as pregnancy.
            genderToggle.state = if (isChecked) RalmetraToggle.State.LEFT else RalmetraToggle.State.RIGHT
            if (datePickerConfig == null) {
                updateDatePickerConfig(model.expectation == ChildDisplayModel.Expectation.EXPECTED)
            }
            headlineText.text =
                getString(if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE) R.string.babyworld_headline_birthday else R.string.babyworld_headline_birthday_next)
            // A null birth date gives an empty field. Otherwise the date is formatted with the
            // format string resource in the German locale.
            val birthdayText = model.birthDate?.let { date ->
                SimpleDateFormat(
                    getString(R.string.babyworld_birthday_format),
                    Locale.GERMAN
                ).format(date)
            } ?: ""
            birthdayInput.setText(birthdayText)
            // The date error message takes the picker's min and max dates as bounds, so the config
            // must exist here; it was filled above if it was missing.
            if (DateRangeRule.containsDateError(model.birthValidationErrors)) {
                birthdayLayout.setError(
                    Html.fromHtml(
                        ValidationUtils.buildErrorMessage(
                            this,
                            model.birthValidationErrors,
                            datePickerConfig!!.minDate!!.time,
                            datePickerConfig!!.maxDate!!.time
                        )
                    )
                )
            } else {
                birthdayLayout.setError(null)
            }
            bindGender(model.expectation, model.gender)
            descriptionText.text =
                getString(if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE) R.string.babyworld_description_name else R.string.babyworld_description_name_next)
            // The name is set only when it differs, and the cursor is then moved to the end, so
            // the caret does not jump while typing. The watcher then sees a name equal to the
            // model's and does not recurse.
            if (model.name != nameInput.text.toString()) {
                nameInput.setText(model.name)
                nameInput.setSelection(nameInput.text!!.length)
            }
            if (model.nameValidationErrors.isNotEmpty()) {
                nameLayout.setError(
                    Html.fromHtml(
                        ValidationUtils.buildErrorMessage(
                            this,
                            model.nameValidationErrors
                        )
                    )
                )
            } else {
                nameLayout.setError(null)
                nameLayout.setErrorEnabled(false)
            }
            submitButton.isEnabled = model.canSubmit
            infoText.visibility =
                if (model.expectation == ChildDisplayModel.Expectation.ALREADY_HERE && !isFormLocked() && model.isEditable) View.VISIBLE else View.GONE
            // The alert flag is cleared in the model before the confirm dialog is created, so the
            // next showChild does not build it again. Confirming calls onAlertConfirmed.
            if (model.alertIsShown && !isFormLocked()) {
                val presenter = presenter!!
                presenter.model = presenter.model.toBuilder().apply { showAlert(false) }.build()
                val confirm = DialogBuilder.createConfirm(R.string.birthday_reset_popup_title, this)
                confirm.setMessageRes(R.string.birthday_reset_popup_message)
                confirm.positiveListener = DialogInterface.OnClickListener { _, _ -> presenter.onAlertConfirmed() }
                confirm.create()
            }
        }

        // A non-editable model shows the notice and disables the toggle and all inputs, whatever
        // the expectation.
        val enabled: Boolean = model.isEditable
        noticeText.visibility = if (enabled) View.GONE else View.VISIBLE
        genderToggle.setEnabled(enabled)
        birthdayInput.setEnabled(enabled)
        genderPicker.setEnabled(enabled)
        nameInput.setEnabled(enabled)
    }

    /**
     * When loading ends, the button state is taken from the presenter's current model rather than
     * from a cached value.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            submitButton.isEnabled = false
            loadingView.setLoading(true)
        } else {
            submitButton.isEnabled = presenter!!.currentModel().canSubmit
            loadingView.setLoading(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots of the child's data are blocked.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // bindViews must run first, because the stub, toggle, name input and notice lines below
        // use the fields it assigns.
        val binding = bindViews()
        setContentView(binding.root)
        // The stub's layout is set before inflating. The inflated view becomes genderPicker, which
        // bindGender, setViewsVisibility and the editable flag all use.
        genderPickerStub.setLayoutResource(R.layout.baby_gender_picker)
        genderPicker = genderPickerStub.inflate() as GenderPickerView
        genderToggle.valueConverter = RalmetraToggle.ValueConverter.defaultConverter()
        genderToggle.valueChangedListener = { state -> onGenderToggled(this, state) }
        // Caps the name at the rule's maximum length.
        nameInput.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(BabyweltRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.maxLength)
            )
        )
        genderPicker.setGenderCallback { gender -> presenter!!.onGenderSelected(gender) }
        // The whole notice is the link: it opens the mail asking to delete the child.
        noticeText.applyLinkActions(
            TextLinkAction({ noticeText.text.toString() }, null) {
                startActivity(
                    presenter!!.feedbackController!!.createFeedbackIntent(
                        R.string.action_delete_account, R.string.dialog_delete_child_text, R.string.action_delete_child, -1
                    )
                )
            }
        )
        // Builds the initial range from the presenter's model, so the presenter must already be
        // attached. The first showChild then skips its own config step.
        updateDatePickerConfig(
            presenter!!.currentModel().expectation == ChildDisplayModel.Expectation.EXPECTED
        )
    }

    /** The picker's title and third button follow the expectation; the chosen gender is activated. */
    private fun bindGender(expectation: ChildDisplayModel.Expectation, gender: Gender?) {
        val expected = expectation == ChildDisplayModel.Expectation.EXPECTED
        genderPicker.titleView.setText(if (expected) R.string.add_child_activity_baby_gender_title_baby_is_coming else R.string.add_child_activity_baby_gender_title_baby_already_here)
        genderPicker.unknownItem.setButtonType(if (expected) Gender.UNKNOWN else Gender.DIVERS)
        // With no gender chosen, all three buttons are NORMAL. Otherwise the chosen button is
        // ACTIVATED and the other two are DEACTIVATED.
        fun state(active: Boolean) = when {
            gender == null -> GenderPickerViewItem.GenderButtonState.NORMAL
            active -> GenderPickerViewItem.GenderButtonState.ACTIVATED
            else -> GenderPickerViewItem.GenderButtonState.DEACTIVATED
        }
        genderPicker.femaleItem.applyButtonState(state(gender == Gender.FEMALE))
        genderPicker.maleItem.applyButtonState(state(gender == Gender.MALE))
        // The third button counts as chosen for either UNKNOWN or DIVERS, whichever type it
        // currently has.
        genderPicker.unknownItem.applyButtonState(state(gender == Gender.UNKNOWN || gender == Gender.DIVERS))
    }

    /**
     * Covers the form fields only; the toggle, info text and notice are set elsewhere.
     */
    private fun setViewsVisibility(visibility: Int) {
        headlineText.visibility = visibility
        birthdayLayout.visibility = visibility
        genderPicker.visibility = visibility
        descriptionText.visibility = visibility
        nameLayout.visibility = visibility
        submitButton.visibility = visibility
    }

    open fun onReset() {}
    /**
     * For pregnancy the range runs from today to nine months ahead, with tomorrow as the default.
     * Otherwise it runs from one day after the date 18 months back up to today, with today as the
     * default. For example, if today is the 10th, the earliest birthday is the 11th of the month
     * 18 months earlier.
     */
    private fun updateDatePickerConfig(isPregnancy: Boolean) {
        val today = timeProvider.now()
        val zone = timeProvider.timeZone
        datePickerConfig = if (isPregnancy) {
            DatePickerConfigImpl(
                date = today.plus(1, DateTimeUnit.DAY, zone),
                minDate = today,
                maxDate = today.plus(9, DateTimeUnit.MONTH, zone)
            )
        } else {
            DatePickerConfigImpl(
                date = today,
                minDate = today.plus(1, DateTimeUnit.DAY, zone).plus(-18, DateTimeUnit.MONTH, zone),
                maxDate = today
            )
        }
    }

    /**
     * Maps binding views to fields and wires the click, focus and text listeners. An override must
     * still assign every lateinit field that onCreate and showChild use.
     */
    protected open fun bindViews(): ChildActivityBinding {
        val binding = ChildActivityBinding.inflate(layoutInflater)
        birthdayInput = binding.passwordEdittext
        birthdayInput.setOnClickListener { showDatePicker(this, it) }
        birthdayLayout = binding.passwordTextinputlayout
        headlineText = binding.passwordLabel
        submitButton = binding.continueButton
        @Suppress("UNCHECKED_CAST")
        genderToggle = binding.registrationToggle as RalmetraToggle<RalmetraToggle.State>
        genderPickerStub = binding.errorViewstub
        loadingView = binding.registrationProgress.loadingView
        nameInput = binding.emailEdittext
        nameInput.setOnFocusChangeListener { _, hasFocus ->
            // The length cap is put back if the field's filters were emptied.
            if (hasFocus && nameInput.filters.isEmpty()) {
                nameInput.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(BabyweltRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.maxLength)
                )
            }
        }
        // Each typed change is validated and written into presenter.model, and showChild then
        // redraws from it, which keeps the name error and the submit button current.
        nameInput.doOnTextChanged { text, _, _, _ ->
            val presenter = presenter!!
            val name = text?.toString()
            // The echo of showChild's own setText is ignored.
            if (name != null && presenter.model.name != name) {
                val builder = presenter.model.toBuilder()
                builder.setName(name)
                builder.setNameValidationErrors(
                    AbstractChildPresenter.validateName(name, presenter.isPregnancy(), false)
                )
                presenter.model = builder.build()
                presenter.display.showChild(presenter.model)
            }
        }
        nameLayout = binding.emailTextinputlayout
        descriptionText = binding.emailLabel
        binding.continueButton.setOnClickListener { presenter!!.onSubmit() }
        binding.registrationToolbar.toolbarImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        infoText = binding.errorText
        noticeText = binding.infoText
        return binding
    }

    protected abstract fun isFormLocked(): Boolean

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state is written into the bundle before the superclass saves its own state.
        presenter!!.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Presenter state is restored only after the superclass has restored the views.
        presenter!!.restoreState(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showDatePicker(activity: ChildActivityBase<*>, view: View?) {
            val timeProvider = activity.timeProvider
            val datePicker = DatePicker.createDialog(
                activity,
                { instant ->
                    // The picked day becomes the epoch millis of its start in UTC, as in the
                    // fragment form.
                    val day = instant.toLocalDateTime(timeProvider.timeZone).date
                    activity.presenter!!.setBirthDate(Date(day.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()))
                },
                timeProvider,
                activity.datePickerConfig!!,
                null
            )
            datePicker.vibrate(true)
            datePicker.showDatePicker(activity)
        }


        @JvmStatic
        fun onGenderToggled(
            activity: ChildActivityBase<*>, state: RalmetraToggle.State?
        ) {
            val isPregnancy = state == RalmetraToggle.State.RIGHT
            activity.updateDatePickerConfig(isPregnancy)
            activity.presenter!!.onExpectationChanged(isPregnancy)
        }
    }
}
