/*
 * Renders a child entry form (an expectation toggle, a birthday field, a gender picker, a name
 * field and a submit button) from the presenter's ChildDisplayModel, and passes user input back to
 * that presenter. createBinding caches the views and wires their listeners. onViewCreated then
 * inflates the gender picker stub and sets up the toggle, the name filter and the first date
 * range. showChild renders a model, and the name listener writes each edit into the presenter's
 * model and calls showChild again. The presenter's childInstanceState goes into the saved-state
 * bundle and is read back in onViewStateRestored. The lateinit views must be assigned in
 * createBinding before onViewCreated or showChild reads them.
 */
package de.ralmetra.app.android.ui.babywelt

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.FragmentChildBinding
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerView
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerViewItem
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.DatePickerConfigImpl
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.controller.PresenterFragment
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.DateRangeRule
import de.ralmetra.app.android.ui.validation.ValidationUtils
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.RalmetraToggle
import de.ralmetra.app.android.ui.view.defaultConverter
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import java.util.Date
import javax.inject.Inject
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import timber.log.Timber

/**
 * Base for concrete child fragments, which supply the presenter type and isBirthdayPickerDisabled;
 * lifecycle, rendering and loading overrides are final so subclasses cannot bypass them.
 */
abstract class ChildFragmentBase<P : AbstractChildPresenter<*, *>> :
    PresenterFragment<P, Unit, FragmentChildBinding>(), ChildDisplay,
    MainNavigationController.HidesBottomNavigation {

    /**
     * onViewCreated sets its channelCreated flag to true.
     */
    @Inject
    lateinit var pushManager: PushManager

    /**
     * Supplies babyweltMaxAgeInMonth, which sets the earliest birth date for a child that is
     * already born.
     */
    @Inject
    lateinit var remoteConfigRepository: RsmFamilyAndFriendsRepository

    /**
     * Provides the current instant and the time zone used both for the date range and for
     * formatting the shown birthday.
     */
    @Inject
    lateinit var timeProvider: TimeProvider

    private lateinit var birthdayEditText: TextInputEditText
    private lateinit var birthdayInputLabel: TextView
    private lateinit var birthdayInputLayout: RalmetraTextInputLayout
    /**
     * Enabled from the model's canSubmit, and always disabled while showLoading(true) is in
     * effect.
     */
    lateinit var button: Button
    /**
     * Null until createDatePickerConfig runs; showChild reads minDate and maxDate from it with
     * non-null assertions when building a date error message.
     */
    internal var dateRangeConfig: DatePicker.Config? = null
    /**
     * Assigned through an unchecked cast in createBinding.
     */
    private var expectationToggle: RalmetraToggle<RalmetraToggle.State>? = null
    /**
     * Exists only after onViewCreated inflates genderPickerViewStub, so showChild must not run
     * before that.
     */
    private lateinit var genderPickerView: GenderPickerView
    private lateinit var genderPickerViewStub: ViewStub
    private lateinit var hint: TextView
    private lateinit var loadingView: LoadingView
    private lateinit var name: TextInputEditText
    private lateinit var nameInputLabel: TextView
    private lateinit var nameLayout: RalmetraTextInputLayout
    private lateinit var notEditableText: TextView

    /**
     * Saves the presenter's childInstanceState under "child_saved_instance_state" through the
     * presenter's toParcelable; when that state is null no entry is written, and restoring then
     * takes the onRefreshed path.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        val child = presenter!!
        val instanceState = child.childInstanceState
        if (instanceState != null) {
            outState.putParcelable("child_saved_instance_state", child.toParcelable(instanceState))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pushManager.channelCreated = true
        // The layout resource has to be set before inflate, and the inflated root is cast to
        // GenderPickerView, so baby_gender_picker must have that view as its root.
        genderPickerViewStub.layoutResource = R.layout.baby_gender_picker
        genderPickerView = genderPickerViewStub.inflate() as GenderPickerView
        expectationToggle?.run {
            valueConverter = RalmetraToggle.ValueConverter.defaultConverter()
            // Each new toggle state is forwarded to a ChildCallback built with selector 0.
            valueChangedListener = { state -> ChildCallback(this@ChildFragmentBase, 0).invoke(state) }
        }
        // Caps the name at BABY_NAME.maxLength characters; the focus listener in createBinding
        // puts the filter back if the filter array is ever empty.
        name.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(BabyweltRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.maxLength)
        )
        genderPickerView.setGenderCallback { gender -> presenter!!.onGenderSelected(gender) }
        // The whole not-editable text is made a link, and tapping it calls ChildCallback with
        // selector 1 and no argument.
        notEditableText.applyLinkActions(
            TextLinkAction({ notEditableText.text.toString() }, null) { ChildCallback(this, 1).invoke(null) }
        )
        // Only EXPECTED selects the expected-birth range; NOT_SELECTED and ALREADY_HERE both get
        // the range for a child who is already born.
        createDatePickerConfig(presenter!!.model.expectation == ChildDisplayModel.Expectation.EXPECTED)
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val presenter = presenter!!
        // Without a bundle nothing is restored here and showChild is not called from this method.
        if (savedInstanceState == null) {
            return
        }
        // The saved child is read from the saved instance-state bundle
        val savedChild: ContainsChildInstanceState? =
            savedInstanceState.getParcelable("child_saved_instance_state")
        // A bundle with no saved child, for example because childInstanceState was null at save
        // time, only triggers onRefreshed on the display.
        if (savedChild == null) {
            presenter.display.onRefreshed()
        }
        // childInstanceState is assigned before restoreModel runs, so the model is rebuilt with
        // the saved state already in place.
        if (savedChild != null) {
            presenter.childInstanceState = savedChild
            presenter.model = presenter.restoreModel()
        }
        // Both restore paths finish by rendering the presenter's current model.
        presenter.display.showChild(presenter.model)
    }

    /**
     * NOT_SELECTED hides the input fields and clears the toggle; any other expectation fills every
     * field from the model. The editability settings at the end are applied in both cases.
     */
    final override fun showChild(childDisplayModel: ChildDisplayModel) {
        val errorNameList = childDisplayModel.nameValidationErrors
        val gender: Gender? = childDisplayModel.gender
        val errorBirthDateList = childDisplayModel.birthValidationErrors
        val isEditable = childDisplayModel.isEditable
        val expectation = childDisplayModel.expectation
        if (expectation == ChildDisplayModel.Expectation.NOT_SELECTED) {
            expectationToggle!!.state = RalmetraToggle.State.NONE
            setFieldsVisibility(View.GONE)
        } else {
            // Visibility is switched only when the fields are hidden, which is the case after a
            // NOT_SELECTED render.
            if (birthdayInputLayout.getVisibility() != View.VISIBLE) {
                setFieldsVisibility(View.VISIBLE)
            }
            // ALREADY_HERE maps to LEFT; every other value that reaches this branch (EXPECTED)
            // maps to RIGHT.
            expectationToggle?.state =
                if (expectation == ChildDisplayModel.Expectation.ALREADY_HERE)
                     RalmetraToggle.State.LEFT
                else
                     RalmetraToggle.State.RIGHT
            // Builds the range lazily for the current expectation; once set, it is not rebuilt
            // here when the expectation changes.
            if (dateRangeConfig == null) {
                createDatePickerConfig(expectation == ChildDisplayModel.Expectation.EXPECTED)
            }
            birthdayInputLabel.text =
                if (expectation == ChildDisplayModel.Expectation.ALREADY_HERE)
                    getString(R.string.add_child_activity_baby_birth_date)
                else
                    getString(R.string.add_child_activity_baby_expected_birth_date)
            val birthDate: Date? = childDisplayModel.birthDate
            val formattedBirthDate = if (birthDate != null) {
                val context = requireContext()
                // The Date's epoch milliseconds become a local date in the provider's time zone
                // and are formatted numerically; a null birth date shows an empty field.
                Instant.fromEpochMilliseconds(birthDate.time).toLocalDate(timeProvider.timeZone).formatDate(
                    context,
                    RsmDateFormat.NUMERIC
                )
            } else ""
            birthdayEditText.setText(formattedBirthDate)
            // Only date-range errors produce a message, which includes the range bounds; any other
            // birth errors leave the layout without an error.
            if (DateRangeRule.containsDateError(errorBirthDateList)) {
                birthdayInputLayout.error = Html.fromHtml(
                    ValidationUtils.buildErrorMessage(
                        requireContext(),
                        errorBirthDateList,
                        dateRangeConfig!!.minDate!!.time,
                        dateRangeConfig!!.maxDate!!.time
                    )
                )
            } else {
                birthdayInputLayout.error = null
            }
            genderPickerView.titleView.setText(if (expectation == ChildDisplayModel.Expectation.EXPECTED) R.string.add_child_activity_baby_gender_title_baby_is_coming else R.string.add_child_activity_baby_gender_title_baby_already_here)
            // The third gender button stands for UNKNOWN when the birth is expected and for DIVERS
            // otherwise.
            if (expectation == ChildDisplayModel.Expectation.EXPECTED) genderPickerView.unknownItem.setButtonType(Gender.UNKNOWN) else genderPickerView.unknownItem.setButtonType(
                Gender.DIVERS)
            // With no gender all three buttons are NORMAL; otherwise the chosen one is ACTIVATED
            // and the rest DEACTIVATED, and the third button counts as chosen for either UNKNOWN
            // or DIVERS.
            if (gender == null) {
                genderPickerView.femaleItem.applyButtonState(GenderPickerViewItem.GenderButtonState.NORMAL)
                genderPickerView.maleItem.applyButtonState(GenderPickerViewItem.GenderButtonState.NORMAL)
                genderPickerView.unknownItem.applyButtonState(GenderPickerViewItem.GenderButtonState.NORMAL)
            } else {
                genderPickerView.femaleItem.applyButtonState(
                    if (gender == Gender.FEMALE) GenderPickerViewItem.GenderButtonState.ACTIVATED else GenderPickerViewItem.GenderButtonState.DEACTIVATED
                )
                genderPickerView.maleItem.applyButtonState(
                    if (gender == Gender.MALE) GenderPickerViewItem.GenderButtonState.ACTIVATED else GenderPickerViewItem.GenderButtonState.DEACTIVATED
                )
                genderPickerView.unknownItem.applyButtonState(
                    if (gender == Gender.UNKNOWN || gender == Gender.DIVERS) GenderPickerViewItem.GenderButtonState.ACTIVATED else GenderPickerViewItem.GenderButtonState.DEACTIVATED
                )
            }
            val childName = childDisplayModel.name
            nameInputLabel.text =
                if (expectation == ChildDisplayModel.Expectation.ALREADY_HERE)
                    getString(R.string.add_child_activity_baby_name)
                else
                    getString(R.string.add_child_activity_baby_expected_name)
            // setText fires the doOnTextChanged listener, which calls showChild again; writing
            // only on a difference stops that echo and leaves the cursor alone while the user
            // types.
            if (childName != name.text.toString()) {
                name.setText(childName)
                name.setSelection(name.text!!.length)
            }
            if (!errorNameList.isEmpty()) {
                nameLayout.error = Html.fromHtml(ValidationUtils.buildErrorMessage(requireContext(), errorNameList))
            } else {
                // With no name errors the error text is cleared and error display is also switched
                // off.
                nameLayout.error = null
                nameLayout.isErrorEnabled = false
            }
            button.setEnabled(childDisplayModel.canSubmit)
            // The hint appears only for an already-born child in an editable form whose birthday
            // picker is not disabled.
            hint.setVisibility(
                if ((expectation == ChildDisplayModel.Expectation.ALREADY_HERE)
                    && !isBirthdayPickerDisabled && isEditable
                ) View.VISIBLE else View.GONE
            )
            // The alert flag is cleared on the presenter's model before the dialog is built, so a
            // later showChild with that model does not open it again; the childDisplayModel
            // argument itself keeps its flag.
            if (childDisplayModel.alertIsShown && !isBirthdayPickerDisabled) {
                presenter?.let { childPresenter ->
                    childPresenter.model = childPresenter.model.toBuilder()
                        .apply { showAlert(false) }
                        .build()
                }
                val confirm = DialogBuilder.createConfirm(R.string.add_child_activity_baby_alert_title, requireContext())
                confirm.setMessageRes(R.string.add_child_activity_baby_alert_text)
                // Confirming hands control back to the presenter through onAlertConfirmed.
                confirm.positiveListener = DialogInterface.OnClickListener { _, _ -> presenter!!.onAlertConfirmed() }
                confirm.create()
            }
        }
        // Runs for every expectation, so a NOT_SELECTED form is locked or unlocked in the same
        // way.
        notEditableText.setVisibility(if (isEditable) View.GONE else View.VISIBLE)
        expectationToggle?.setEnabled(isEditable)
        birthdayEditText.setEnabled(isEditable)
        genderPickerView.setEnabled(isEditable)
        name.setEnabled(isEditable)
    }

    /**
     * True disables both the hint and the alert dialog in showChild.
     */
    abstract val isBirthdayPickerDisabled: Boolean

    fun createDatePickerConfig(isExpectationEnabled: Boolean) {
        val date: Instant
        val minDate: Instant
        val maxDate: Instant
        if (isExpectationEnabled) {
            date = timeProvider.now()
                .plus(1, DateTimeUnit.DAY, timeProvider.timeZone)
            minDate = timeProvider.now()
                .plus(0, DateTimeUnit.DAY, timeProvider.timeZone)
            maxDate = timeProvider.now()
                .plus(9, DateTimeUnit.MONTH, timeProvider.timeZone)
        } else {
            // The configured age is negated so that adding it moves backwards in time, for example
            // 24 months becomes -24.
            val babyMaxAgeInMonth =
                remoteConfigRepository.getRemoteConfig().babyweltMaxAgeInMonth.toInt() * -1
            Timber.d("getBabyweltMaxAgeInMonth(): $babyMaxAgeInMonth")
            date = timeProvider.now()
                .plus(0, DateTimeUnit.DAY, timeProvider.timeZone)
            minDate = timeProvider.now()
                .plus(1, DateTimeUnit.DAY, timeProvider.timeZone)
                .plus(
                    babyMaxAgeInMonth,
                    DateTimeUnit.MONTH,
                    timeProvider.timeZone
                )
            maxDate = timeProvider.now()
                .plus(0, DateTimeUnit.DAY, timeProvider.timeZone)
        }
        // In both branches minDate is the earliest allowed date, maxDate the latest and date the third
        // argument. For example, with a max age of 12 months and a birth already past, the range
        // runs from tomorrow minus 12 months up to today, and date is today. For an expected birth it
        // runs from today to today plus 9 months, and date is tomorrow.
        dateRangeConfig = DatePickerConfigImpl(minDate = minDate, maxDate = maxDate, date = date)
    }

    /**
     * While loading, the button is disabled whatever canSubmit says; when loading ends, the button
     * is enabled again from the presenter's current model.
     */
    final override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            button.setEnabled(false)
            loadingView.setLoading(true)
            return
        }
        button.setEnabled(presenter!!.model.canSubmit)
        loadingView.setLoading(false)
    }

    /**
     * Inflates without attaching to the container, caches every view used later and wires click,
     * focus and text listeners.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChildBinding {
        val binding = FragmentChildBinding.inflate(inflater)
        birthdayEditText = binding.birthdayEditText
        // Clicks on the birthday field are throttled and forwarded to a ChildClickListener with
        // selector 0.
        birthdayEditText.setThrottledClickListener { ChildClickListener(this, 0).onClick(it) }
        birthdayInputLayout = binding.birthdayInputLayout
        birthdayInputLabel = binding.birthdayInputLabel
        button = binding.itemOrderingButton
        @Suppress("UNCHECKED_CAST")
        expectationToggle = binding.expectationToggle as RalmetraToggle<RalmetraToggle.State>
        genderPickerViewStub = binding.genderPickerViewStub
        loadingView = binding.loadingView
        name = binding.nameEditText
        // On gaining focus, restores the name length limit whenever the filter array is empty.
        name.setOnFocusChangeListener { _, hasFocus ->
            // Applies the input filter to the name field when it gains focus.
            if (hasFocus) {
                val filters = name.filters
                if (filters.isEmpty()) {
                    val lengthFilter = InputFilter.LengthFilter(
                        BabyweltRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.maxLength
                    )
                    name.filters = arrayOf<InputFilter>(lengthFilter)
                }
            }
        }
        // Copies each edit into the presenter's model, together with fresh name errors from
        // validateName (passing the expected flag and false), then renders that model. The
        // equality check stops the text that showChild writes from rebuilding the model again.
        name.doOnTextChanged { text, _, _, _ ->
            val childPresenter = presenter!!
            val s = text?.toString()
            if (s != null && childPresenter.model.name != s) {
                val model = childPresenter.model
                val isExpected = model.expectation == ChildDisplayModel.Expectation.EXPECTED
                val builder = model.toBuilder()
                builder.setName(s)
                builder.setNameValidationErrors(AbstractChildPresenter.validateName(s, isExpected, false))
                val updatedModel = builder.build()
                childPresenter.model = updatedModel
                childPresenter.display.showChild(updatedModel)
            }
        }
        nameLayout = binding.nameLayout
        nameInputLabel = binding.nameInputLabel
        // Submission is throttled and handled entirely by the presenter.
        button.setThrottledClickListener { presenter!!.onSubmit() }
        binding.toolbar.closeIcon.setThrottledClickListener {
            // The close icon goes through the activity's back dispatcher, so any registered back
            // callbacks run as they do for the system back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Applies the default safe-space handling to the toolbar, while the scroll view keeps its
        // bottom padding clear.
        binding.toolbar.root.applyRespectWithDefaults()
        hint = binding.hint
        notEditableText = binding.textField1
        binding.scrollView.applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom)
        return binding
    }

    /**
     * Switches the six form inputs together; the hint, the not-editable text and the expectation
     * toggle are set elsewhere and stay as they are.
     */
    fun setFieldsVisibility(visibility: Int) {
        birthdayInputLabel.setVisibility(visibility)
        birthdayInputLayout.setVisibility(visibility)
        genderPickerView.setVisibility(visibility)
        nameInputLabel.setVisibility(visibility)
        nameLayout.setVisibility(visibility)
        button.setVisibility(visibility)
    }
}
