/*
 * Clickable text span that routes taps through a ThrottledOnClickListener before running action.
 * It draws itself through applyStyle with the given link style.
 */
package de.ralmetra.app.android.ui.shared

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import de.ralmetra.toolbox.android.view.ThrottledOnClickListener

internal class ThrottledClickableSpan(
    val action: (View) -> Unit,
    private val style: TextLinkStyle,
) : ClickableSpan() {

    /**
     * One listener exists per span, so every click on this span shares its throttling state.
     */
    private val clickListener = ThrottledOnClickListener {
        action.invoke(it)
    }

    override fun onClick(view: View) {
        clickListener.onClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, style)
    }
}
