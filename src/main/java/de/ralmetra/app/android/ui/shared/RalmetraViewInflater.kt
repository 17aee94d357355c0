/*
 * Swaps in app-specific views during layout inflation. A MaterialToolbar tag gets a toolbar whose
 * first child, if it is a TextView, takes the toolbarTitle id. A TextInputLayout tag becomes a
 * RalmetraTextInputLayout. Any other tag returns null, so the inflater's normal handling applies.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.theme.MaterialComponentsViewInflater
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout

class RalmetraViewInflater : MaterialComponentsViewInflater() {

    /**
     * Matching is on the exact fully qualified tag name, so a subclass or a differently written
     * tag is not caught.
     */
    public override fun createView(
        context: Context,
        name: String,
        attrs: AttributeSet
    ): View? = when (name) {
        "com.google.android.material.appbar.MaterialToolbar" -> createToolbar(context, attrs)
        "com.google.android.material.textfield.TextInputLayout" ->
            createTextInputLayout(context, attrs)
        else -> null
    }

    private fun createToolbar(context: Context, attrs: AttributeSet): MaterialToolbar {
        // This runs before the layout's own child views are added. Only children the toolbar
        // creates itself can be found here.
        val toolbar = MaterialToolbar(context, attrs)

        // Only the toolbar's first child is given the title id, if it is a TextView
        val textView = toolbar.children.firstOrNull() as? TextView
        textView?.id = R.id.toolbarTitle
        return toolbar
    }

    /**
     * Every TextInputLayout inflated through this inflater becomes a RalmetraTextInputLayout.
     */
    private fun createTextInputLayout(context: Context, attrs: AttributeSet): RalmetraTextInputLayout =
        RalmetraTextInputLayout(context, attrs)
}
