/*
 * Helpers for TextView content: placing one compound drawable, underlining the whole text, and
 * binding optional text. bindText is the only one that also changes visibility, which it ties to
 * whether any text remains after transformation.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty

/**
 * Each call clears the other three slots, and a null drawable clears all four.
 */
fun TextView.setDrawableAt(drawable: Drawable?, position: TextViewDrawablePosition) {
    when (position) {
        TextViewDrawablePosition.LEFT -> {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        TextViewDrawablePosition.TOP -> {
            setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
        TextViewDrawablePosition.RIGHT -> {
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        TextViewDrawablePosition.BOTTOM -> {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
        }
    }
}

fun TextView.underlineExistingText() {
    // SpannableString copies the current text's spans, so existing styling stays under the
    // underline.
    setUnderlinedText(text)
}

fun TextView.setUnderlinedText(text: CharSequence) {
    val spannable = SpannableString(text)
    spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    setText(spannable)
}

fun TextView.bindText(
    text: CharSequence?,
    hideInsteadOfGone: Boolean = false,
    transform: ((CharSequence?) -> CharSequence?)? = null,
) {
    // Null or empty text counts as absent and skips transform. A transform that returns null also
    // hides the view; for example, empty text with hideInsteadOfGone false sets null text and
    // GONE.
    val transformed = text
        .takeIf { it.isNotNullOrEmpty() }
        ?.let { if (transform != null) transform(it) else it }
    this.text = transformed
    when {
        transformed != null -> {
            visibility = View.VISIBLE
        }

        // INVISIBLE keeps the view's space in the layout, while GONE removes it.
        hideInsteadOfGone -> {
            visibility = View.INVISIBLE
        }

        else -> {
            visibility = View.GONE
        }
    }
}
