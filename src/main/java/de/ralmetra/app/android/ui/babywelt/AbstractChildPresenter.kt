package de.ralmetra.app.android.ui.babywelt

import android.os.Bundle
import android.os.Parcelable
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.profile.ProfileValidations
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.SpecialCharacterRule
import de.ralmetra.app.android.ui.validation.TextLengthRule
import de.ralmetra.app.android.ui.validation.Validation
import de.ralmetra.app.android.ui.validation.ValidationError
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Date
import javax.inject.Inject

/**
 * Base presenter of the child form (expectation, name, gender, birth date). Each change replaces
 * the immutable [model] and shows it. [childInstanceState] is the state the screen was started or
 * restored with; [toParcelable] merges the current model into it for saving.
 */
abstract class AbstractChildPresenter<D : ChildDisplay, I : ContainsChildInstanceState> : Presenter<D>() {

    @Inject
    lateinit var timeProvider: TimeProvider

    @JvmField
    var feedbackController: FeedbackController? = null

    @JvmField
    var familyAndFriendsRepository: RsmFamilyAndFriendsRepository? = null

    lateinit var model: ChildDisplayModel

    private var state: ContainsChildInstanceState? = null

    open var childInstanceState: ContainsChildInstanceState?
        get() = state
        set(value) {
            state = value
        }

    /** Null until a state is handed in or made (ChildPresenter builds its first state from it). */
    @Suppress("UNCHECKED_CAST")
    val instanceState: I?
        get() = state as I?

    /** The state with the current model merged in, as it is saved. */
    abstract fun toParcelable(state: ContainsChildInstanceState): Parcelable

    /** Runs once the form is valid. */
    abstract fun save()

    /** The state with the current model merged in. */
    abstract fun getCurrentState(): ContainsChildInstanceState

    /** The state a screen started without one begins with; a subclass may prefill more. */
    open fun getStateWithAddress(): ContainsChildInstanceState = getCurrentState()

    fun isPregnancy(): Boolean = model.expectation == ChildDisplayModel.Expectation.EXPECTED

    fun currentModel(): ChildDisplayModel = model

    /** Builds the model from [childInstanceState]; a missing name becomes "". */
    fun restoreModel(): ChildDisplayModel {
        val child = state?.childInstanceState ?: return model
        val isExpected = child.expectation == ChildDisplayModel.Expectation.EXPECTED
        return model.copy(
            expectation = child.expectation,
            gender = child.gender,
            name = child.name ?: "",
            nameValidationErrors = validateName(child.name, isExpected, true),
            birthDate = child.birthDate,
            birthValidationErrors = validateBirthDate(child.birthDate, isExpected, true),
            isEditable = child.isEditable
        )
    }

    private fun validateBirthDate(date: Date?, isExpected: Boolean, required: Boolean): List<ValidationError> =
        Validation.collectErrors(
            date,
            BabyweltRegistrationValidationRules.birthDateRules(timeProvider, isExpected, required, isExpected)
        )

    private fun show() {
        display.showChild(model)
    }

    /** Switches between expected and already here; a gender other than male/female stays only while expected. */
    fun onExpectationChanged(isExpected: Boolean) {
        val expectation = if (isExpected) ChildDisplayModel.Expectation.EXPECTED else ChildDisplayModel.Expectation.ALREADY_HERE
        val gender = model.gender.takeIf { isExpected || it == Gender.MALE || it == Gender.FEMALE }
        // The alert is raised only on a switch from expected to born, so the old value is read first.
        val showAlert = model.expectation == ChildDisplayModel.Expectation.EXPECTED && !isExpected
        model = model.copy(
            expectation = expectation,
            gender = gender,
            birthValidationErrors = Validation.collectErrors(
                model.birthDate,
                BabyweltRegistrationValidationRules.birthDateRules(timeProvider, isExpected, false, isExpected)
            ),
            nameValidationErrors = validateName(model.name, isExpected, false),
            alertIsShown = showAlert
        )
        show()
    }

    fun onGenderSelected(gender: Gender?) {
        model = model.copy(gender = gender)
        show()
    }

    fun setBirthDate(birthDate: Date?) {
        val isExpected = model.expectation == ChildDisplayModel.Expectation.EXPECTED
        model = model.copy(birthDate = birthDate, birthValidationErrors = validateBirthDate(birthDate, isExpected, false))
        show()
    }

    /** The alert is confirmed: its flag is cleared; the view is redrawn with the next model. */
    fun onAlertConfirmed() {
        model = model.copy(alertIsShown = false)
    }

    /** Validates name and birth date with their required errors shown, then saves a valid form. */
    fun onSubmit() {
        val isExpected = model.expectation == ChildDisplayModel.Expectation.EXPECTED
        model = model.copy(
            nameValidationErrors = validateName(model.name, isExpected, true),
            birthValidationErrors = validateBirthDate(model.birthDate, isExpected, true)
        )
        show()
        if (model.nameValidationErrors.isEmpty() && model.birthValidationErrors.isEmpty()) {
            save()
        }
    }

    /** The key must match the one [restoreState] reads. Nothing is written while there is no state. */
    fun saveState(outState: Bundle): Bundle {
        state?.let { outState.putParcelable(SAVED_STATE_KEY, toParcelable(it)) }
        return outState
    }

    fun restoreState(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getParcelable<Parcelable>(SAVED_STATE_KEY) as? ContainsChildInstanceState
        if (saved != null) {
            state = saved
            model = restoreModel()
        }
        show()
    }

    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        // The starting intent's state wins over one the screen set before create().
        state = intent?.getParcelableExtra<Parcelable>(INTENT_STATE_KEY) as? ContainsChildInstanceState ?: state
        model = ChildDisplayModel.empty()
        if (state != null) model = restoreModel() else state = getStateWithAddress()
    }

    override fun resume() {
        super.resume()
        show()
    }

    companion object {
        const val INTENT_STATE_KEY = "intent_instance_state"
        const val SAVED_STATE_KEY = "child_saved_instance_state"

        /** Name rules: required only for a born child (its missing-name error shown when [showRequiredError]), then length and characters. */
        @JvmStatic
        fun validateName(name: String?, expected: Boolean, showRequiredError: Boolean): List<ValidationError> =
            Validation.collectErrors(
                name,
                TextLengthRule(BabyweltRegistrationValidationRules.TextLengthRuleParams.BABY_NAME, !expected, showRequiredError),
                SpecialCharacterRule(ProfileValidations.NAME_CHARACTERS)
            )
    }
}
