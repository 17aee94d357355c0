/*
 * Base for screens that save a child. It labels the submit button Save. On success it returns to
 * the children screen, clearing the activities above it, and finishes itself. On failure it shows
 * the error message in a confirm dialog.
 */
package de.ralmetra.app.android.babyworld.children

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.babyworld.ChildActivityBase
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.DialogBuilder

abstract class SaveChildActivity<P : SaveChildPresenter<*, *>> : ChildActivityBase<P>(), SaveChildDisplay {
    override fun onSaveSuccess() {
        val childrenIntent = BaseActivity.createIntent(this, "de.ralmetra.app.android.babyworld.children")
        childrenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(childrenIntent)
        finish()
    }

    override fun showSaveError(errorMessageId: Int, vararg formatArguments: Any) {
        // If the caller passes an id that is not a string resource, getString throws
        // NotFoundException and the generic save error is shown instead.
        val errorMessage: String = try {
            getString(errorMessageId, *formatArguments)
        } catch (e: Resources.NotFoundException) {
            getString(R.string.save_child_default_error_message)
        }

        DialogBuilder.Confirm(this, errorMessage).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        submitButton.setText(R.string.save)
    }
}
