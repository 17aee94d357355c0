/*
 * Acts as a one-argument callback whose mode, fixed at construction, decides how the picked value
 * is cast and written into the view's display model, and both branches call notifyChanged after
 * the write so listeners see the new value.
 */
package de.ralmetra.app.android.ui.account

import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.toolbox.datetime.toInstant
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

// Mode 0 handles the gender selection, any other mode the birth date selection.
class GenderDateHandler(
    private val view: RegistrationNameView,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a Gender throws ClassCastException, and only its value field
                // is stored.
                val item = value as Gender
                view.displayModel.apply {
                    gender = item.value
                    notifyChanged()
                }
            }

            else -> {
                val ldt = value as LocalDate
                // The picked day is converted through UTC, and the same Date is both shown in the
                // birthday field and stored on the model.
                val date = Date(ldt.toInstant(TimeZone.UTC).toEpochMilliseconds())
                BirthdayHelper.bindBirthday(
                    date,
                    view.birthdayLayout.editText!!,
                    R.string.account_field_birthdate_format,
                    view.timeProvider,
                )
                view.displayModel.apply {
                    birthDate = date
                    notifyChanged()
                }
            }
        }
    }
}
