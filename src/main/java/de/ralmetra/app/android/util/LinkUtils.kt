/*
 * Provides helpers that make part of a TextView's text clickable, rebuild a Spanned's
 * ClickableSpans so that a click reports the clicked text, and open the app's market listing
 * through Browser. addClickableSpan looks for a string resource inside the view's current text and
 * wraps it in a ClickableSpan styled by color, underline and ClickTextStyle.
 * addDefaultClickableSpan delegates to it with color 0, so the theme's link color is used, with an
 * underline and an unchanged typeface.
 */
package de.ralmetra.app.android.util

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import de.ralmetra.app.android.core.Browser

import io.reactivex.functions.Consumer

import timber.log.Timber

object LinkUtils {

    /**
     * DEFAULT leaves the paint's typeface as it is, while BOLD and NORMAL replace it with the
     * default typeface in that style.
     */
    enum class ClickTextStyle {
        BOLD,
        NORMAL,
        DEFAULT
    }

    @JvmStatic
    fun addDefaultClickableSpan(
        textView: TextView,
        @StringRes textResId: Int,
        listener: View.OnClickListener
    ) {
        addClickableSpan(
            textView,
            textResId,
            listener,
            0,
            true,
            ClickTextStyle.DEFAULT
        )
    }

    @JvmStatic
    fun addClickableSpan(
        textView: TextView,
        @StringRes textResId: Int,
        listener: View.OnClickListener,
        @ColorInt color: Int,
        underline: Boolean,
        style: ClickTextStyle
    ) {
        // Spans only receive clicks with LinkMovementMethod; it is set before the search, so it
        // stays set even when the link text is not found.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val linkText = textView.context.getString(textResId)
        val stringBuilder = SpannableStringBuilder(textView.text)
        // Only the first, case-sensitive match is used: in "Read terms or terms" with link
        // "terms", the span covers 5 to 10.
        val startIndexOfLink = stringBuilder.toString().indexOf(linkText)
        // When the text is absent, the view's text is left unchanged.
        if (startIndexOfLink == -1)
            return
        // With the exclusive flags, text inserted at either edge of the link is not added to the
        // span.
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // A color of 0 falls back to the default link color
                    if (color == 0) {
                        ds.color = ds.linkColor;
                    } else {
                        ds.color = color
                    }
                    ds.isUnderlineText = underline
                    if (style == ClickTextStyle.BOLD) {
                        ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else if (style == ClickTextStyle.NORMAL) {
                        ds.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    } else {
                        Timber.d("Typeface should not be changed")
                        // Typeface is not changed
                    }
                }
            },
            startIndexOfLink,
            startIndexOfLink + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The builder was copied from the view's text, so spans already on it are kept alongside
        // the new one.
        textView.text = stringBuilder
    }

    /**
     * Modifies the spanns in the [input] Spanned with the given callback.
     * @param input A spanned.
     * @param onClickCallback A callback which will be consumed from the clicked span. The following param contains the clicked span value.
     * @return A new spanned with the text of [input] and ClickableSpans applied.
     */
    @JvmStatic
    fun withClickCallback(input: Spanned, onClickCallback: Consumer<String>): Spanned {
        var start: Int
        var end: Int
        var flags: Int
        // Built from the plain string, so no span of input is carried over; only its
        // ClickableSpans are recreated, keeping their ranges and flags.
        val spannable = SpannableStringBuilder(input.toString())
        for (span in input.getSpans(0, input.length, ClickableSpan::class.java)) {
            start = input.getSpanStart(span)
            end = input.getSpanEnd(span)
            flags = input.getSpanFlags(span)
            // The text is captured once here, so a span over "Help" always passes "Help" to the
            // callback.
            val value = input.subSequence(start, end).toString()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Consumer.accept may throw checked exceptions; catching them keeps a failing
                    // callback from propagating out of the click.
                    try {
                        onClickCallback.accept(value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, start, end, flags)
        }
        return spannable
    }

    /**
     *  Opens the Play Store listing of the app.
     */
    @JvmStatic
    fun openPlayStoreListing(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        Browser(context).openUri(uri)
    }
}
