/*
 * A FrameLayout that inflates R.layout.separator into itself during construction, so it works the
 * same from XML or from code.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ralmetra.app.android.R

class Separator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.separator, this)
    }
}
