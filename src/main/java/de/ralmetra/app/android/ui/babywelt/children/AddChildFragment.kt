/*
 * Shows the screen for adding a child, with the presenter taken from injection and the birthday
 * picker switched off. Failures passed to showMessage appear as a confirm dialog, and confirming
 * that dialog leaves the screen.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.content.DialogInterface
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import javax.inject.Inject

@AndroidEntryPoint
class AddChildFragment : Hilt_AddChildFragment<AddChildPresenter>() {

    @Inject
    lateinit var mPresenter: AddChildPresenter

    override fun createPresenter(): AddChildPresenter = mPresenter

    override val isBirthdayPickerDisabled: Boolean
        get() = true

    override fun showMessage(@StringRes messageRes: Int, vararg args: Any) {
        val context = requireContext()
        // getString throws Resources.NotFoundException for an unknown id. In that case the generic
        // error text is shown instead and args are dropped.
        val message = try {
            getString(messageRes, *args)
        } catch (e: Resources.NotFoundException) {
            getString(R.string.babyworld_generic_error)
        }
        DialogBuilder.Confirm(context) { message }.apply {
            setTitleRes(R.string.failure_default_title)
            // Confirming the failure dialog closes the add screen.
            positiveListener = DialogInterface.OnClickListener { _, _ -> findNavController().navigateUp() }
            create()
        }
    }

    @Inject
    lateinit var feedbackController: FeedbackController
}
