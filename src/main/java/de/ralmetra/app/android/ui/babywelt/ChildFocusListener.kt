/*
 * When focus is lost, the listener hides the keyboard, re-validates the child name the presenter
 * already holds and redraws the child. Gaining focus does nothing.
 */
package de.ralmetra.app.android.ui.babywelt

import android.view.View
import de.ralmetra.toolbox.android.view.InputUtils

class ChildFocusListener(
    val fragment: ChildFragmentBase<*>
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            InputUtils.hideSoftInput(v)
            val presenter = fragment.presenter!! as AbstractChildPresenter<*, *>
            val model = presenter.model
            val expected = model.expectation == ChildDisplayModel.Expectation.EXPECTED
            val builder = model.toBuilder()
            // The name comes from the model itself, not from the edit field, so only the name
            // validation errors can differ after the rebuild.
            builder.setName(presenter.model.name)
            builder.setNameValidationErrors(
                AbstractChildPresenter.validateName(
                    presenter.model.name,
                    expected,
                    true
                )
            )
            // The model is assigned before showChild, which receives it read back from the
            // presenter.
            presenter.model = builder.build()
            (presenter.display as ChildDisplay).showChild(presenter.model)
        }
    }
}
