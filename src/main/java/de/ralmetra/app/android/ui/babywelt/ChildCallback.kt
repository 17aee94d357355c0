/*
 * Reacts to three child-form events chosen by id, each working on the presenter's model. Id 0
 * handles the expectation toggle, and id 1 opens the delete-child feedback intent. Any other id
 * stores a picked birth date, re-validates it and redraws the child.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.Validation
import de.ralmetra.app.android.ui.view.RalmetraToggle
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

class ChildCallback(
    val fragment: ChildFragmentBase<*>,
    val id: Int
) : (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {
        when (id) {
            0 -> {
                val state = t as RalmetraToggle.State
                // Only RIGHT counts as selected. Switching to RIGHT rebuilds the date picker
                // config with true before the presenter is told, and a missing presenter only
                // skips that notification.
                val rightSelected = state == RalmetraToggle.State.RIGHT
                fragment.createDatePickerConfig(rightSelected)
                (fragment.presenter as AbstractChildPresenter<*, *>?)?.onExpectationChanged(rightSelected)
            }
            1 -> {
                val presenter = fragment.presenter!! as AbstractChildPresenter<*, *>
                // Both the presenter and its feedback controller must be present, or the
                // double-bang throws.
                fragment.startActivity(presenter.feedbackController!!.createFeedbackIntent(R.string.action_delete_account, R.string.dialog_delete_child_text, R.string.action_delete_child, -1))
            }
            else -> {
                val date = t as LocalDate
                val presenter = fragment.presenter!! as AbstractChildPresenter<*, *>
                // The picked calendar day becomes the instant at 00:00 UTC of that day, whatever
                // the device time zone.
                val date1 = Date(date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds())
                val model = presenter.model
                val expected = model.expectation == ChildDisplayModel.Expectation.EXPECTED
                val builder = model.toBuilder()
                // The expectation flag is read from the model before this copy, and it is the new
                // date, not the old one, that gets validated.
                builder.model = builder.model.copy(birthDate = date1)
                builder.setBirthValidationErrors(
                    Validation.collectErrors(
                        date1,
                        BabyweltRegistrationValidationRules.birthDateRules(
                            presenter.timeProvider,
                            expected,
                            false,
                            presenter.isPregnancy()
                        )
                    )
                )
                // The model is assigned before showChild because showChild receives it read back
                // from the presenter.
                presenter.model = builder.build()
                (presenter.display as ChildDisplay).showChild(presenter.model)
            }
        }
        return Unit
    }
}
