package com.lorrilix.util.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan that calls the given lambda on click and draws its text underlined.
 */
internal class ClickHandler: ClickableSpan {

    private val handler: () -> Unit

    constructor(handler: () -> Unit) {
        this.handler = handler
    }

    override fun onClick(widget: View) {
        handler()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the paint's link color to the text.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
