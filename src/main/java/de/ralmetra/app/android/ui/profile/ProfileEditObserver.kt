/*
 * Serves the profile-edit fragment as one callback, and type decides what it does with the item.
 * Type 0 configures the toolbar from a binding, type 1 shows a picked birthday in the input field,
 * and any other type applies a save result. On a successful save it navigates up. On a failed save
 * it maps server field errors onto the first-name, last-name and postal-code inputs, and shows a
 * snackbar when none of the errors match. The loading view is switched off after every result.
 */
package de.ralmetra.app.android.ui.profile

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.RalmetraWebResult
import de.ralmetra.app.android.databinding.FragmentProfileEditBinding
import de.ralmetra.app.android.ui.account.BirthdayHelper
import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter
import de.ralmetra.app.android.ui.product.ProductDetailsMessageMapper
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.toolbox.datetime.toInstant
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

/**
 * Callbacks of [ProfileEditFragment]; [type] selects toolbar setup (0),
 * birthday selection (1) or handling of the save result (else).
 */
class ProfileEditObserver(
    private val fragment: ProfileEditFragment,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * The item's type depends on type: a binding for 0, a LocalDate for 1, otherwise a
     * RalmetraWebResult. A mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val binding = item as FragmentProfileEditBinding
                val toolbar = binding.toolbarLayout.toolbar
                toolbar.applyRespectWithDefaults()
                toolbar.inflateMenu(R.menu.fragment_edit_profile_actions)
                toolbar.title = fragment.getString(R.string.profile_edit_header)

                toolbar.setNavigationIcon(R.drawable.ic_base_close)
                toolbar.setNavigationOnClickListener(ProfileClickHandler(binding, 0))

                toolbar.setOnMenuItemClickListener(
                    ActionRouter(fragment, 8)
                )
            }

            1 -> {
                val date = item as LocalDate
                // Converts the picked date to a java.util.Date at the start of that day in UTC;
                // for example, 2000-03-15 becomes 2000-03-15T00:00Z.
                val birthday = Date(date.toInstant(TimeZone.UTC).toEpochMilliseconds())
                val birthdayInput = fragment.mBinding.beginEditTextProfileEditBirthday
                val timeProvider = fragment.timeProvider
                BirthdayHelper.bindBirthday(birthday, birthdayInput, R.string.profile_edit_birthday_hint, timeProvider)
            }

            else -> {
                val result = item as RalmetraWebResult
                if (result.success) {
                    NavHostFragment.findNavController(fragment).navigateUp()
                } else {
                    val items = result.items
                    var handled = false
                    // A null list skips all field updates, so errors shown earlier stay on the
                    // fields, and the snackbar below appears.
                    if (items != null) {
                        // Each flag starts as true, so a field that has no error in this result
                        // loses any earlier error text; a field shows only the errors reported
                        // now.
                        var clearFirstName = true
                        var clearLastName = true
                        var clearZipCode = true

                        // Errors are matched by exact property name. Properties other than these
                        // three are ignored and do not count as handled. If two errors name the
                        // same property, the last message is the one shown.
                        for (error in items as List<RalmetraWebErrorDto>) {
                            // Calling equals on the literal means a null property simply fails to
                            // match instead of throwing.
                            if ("firstName".equals(error.property)) {
                                fragment.mBinding.beginEditTextProfileEditFirstname.error = error.message
                                clearFirstName = false
                                handled = true
                            } else if ("lastName".equals(error.property)) {
                                fragment.mBinding.beginEditTextProfileEditLastname.error = error.message
                                clearLastName = false
                                handled = true
                            } else if ("zipCode".equals(error.property)) {
                                fragment.mBinding.beginEditTextProfileEditPostalCode.error = error.message
                                clearZipCode = false
                                handled = true
                            }
                        }
                        if (clearFirstName) {
                            fragment.mBinding.beginEditTextProfileEditFirstname.error = null
                        }
                        if (clearLastName) {
                            fragment.mBinding.beginEditTextProfileEditLastname.error = null
                        }
                        if (clearZipCode) {
                            fragment.mBinding.beginEditTextProfileEditPostalCode.error = null
                        }
                    }
                    // The generic snackbar appears only when no error matched a known field, for
                    // example with an empty list, a null list or only unknown properties.
                    if (!handled) {
                        fragment.showFragmentSnackbar(
                            style = errorStyle,
                            anchorView = AnchorView.None,
                        ) { ProductDetailsMessageMapper(20).invoke(this) as CharSequence }
                    }
                }
                // This runs for both outcomes, after the navigation or after the errors are shown.
                fragment.loadingView?.setLoading(false)
            }
        }
    }
}
