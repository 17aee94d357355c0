/*
 * Serves as the base for child-saving screens. Success closes the screen. Errors appear in a
 * confirm dialog with a formatted message that falls back to a default text. Both callbacks are
 * final, so subclasses keep this behaviour, and the shared button is labelled as save.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.ChildFragmentBase
import de.ralmetra.app.android.ui.shared.view.DialogBuilder

abstract class SaveChildFragment<P : SaveChildPresenter<*, *>> : ChildFragmentBase<P>(), SaveChildDisplay {
    final override fun showSaveSuccess() {
        findNavController().navigateUp()
    }

    final override fun showError(resId: Int, vararg args: Any) {
        val context = requireContext()
        // If resId names no string resource, getString throws Resources.NotFoundException, and the
        // generic save error is shown instead.
        val message = try {
            getString(resId, *args)
        } catch (e: Resources.NotFoundException) {
            getString(R.string.save_child_default_error_message)
        }
        DialogBuilder.Confirm(context) { message }
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This label is set after the base setup, so it replaces any label that setup wrote.
        button.setText(R.string.save)
    }
}
