/*
 * Lets builder code add child views to an accordion's content area.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View

interface AccordionBuilderScope {
    fun addView(view: View)
}
