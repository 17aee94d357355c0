/*
 * Base class for the entries listed on the recurring payment screen. The fragment calls init with
 * itself, then adds whatever getView returns to its container, and calls both again each time the
 * list is re-emitted. getFormattedTitle is a shared helper that gives subclasses the same title
 * style.
 */
package com.lorrilix.core.payment.recurring

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import at.quaratro.common.R

import com.lorrilix.core.support.ui.helper.DpConverter

abstract class RecurringPaymentContentItem {
    abstract fun init(fragment: RecurringPaymentFragment)
    abstract fun getView(): View?
    abstract fun collapseExtendedView()
    /**
     * Each span covers the whole string from 0 to its length, so an empty value gets zero-length
     * spans. Because the spans are exclusive at both ends, text added later at either end stays
     * unstyled. The size span is in pixels, so the 16 dp size is converted with DpConverter first.
     */
    fun getFormattedTitle(value: String, context: Context): SpannableStringBuilder {
        val formattedTitle = SpannableStringBuilder(value)
        formattedTitle.setSpan(StyleSpan(Typeface.BOLD), 0, formattedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        formattedTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.sc_default__black)), 0, formattedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        formattedTitle.setSpan(AbsoluteSizeSpan(DpConverter.convertDpToPx(16f, context)), 0, formattedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return formattedTitle
    }
}
