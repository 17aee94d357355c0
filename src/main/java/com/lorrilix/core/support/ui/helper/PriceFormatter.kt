/*
 * Turns Double prices into strings and styled SpannableStrings, always through format and the
 * replaceable formatter. The span methods show one price when base is 0.0 or both texts match;
 * otherwise they build "base discounted" with the base struck through. Fonts and colours are set
 * per range, and the context comes from ContextProvider on each access.
 */
package com.lorrilix.core.support.ui.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.span.CustomTypefaceSpan
import com.lorrilix.util.util.ContextProvider
import javax.annotation.Nonnull

/**
 * Keeps the old CurrencyFormatter name compiling; it refers to the same object.
 */
@Deprecated("Use PriceFormatter instead", ReplaceWith("PriceFormatter"))
typealias CurrencyFormatter = PriceFormatter

object PriceFormatter {

    private val context: Context
        get() = ContextProvider.context

    @Nonnull
    fun formatPrices(discounted: Double, base: Double): SpannableString {
        val pricePostfix = format(discounted)
        val originalPricePostfix = format(base)

 
        return when {

            // Prices are compared as formatted text, so values that format to the same string show
            // as one price, and a zero base also shows only the discounted price.
            base == 0.0 || pricePostfix == originalPricePostfix -> SpannableString(pricePostfix).apply {
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.price_font_regular)), 0, pricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> SpannableString("$originalPricePostfix $pricePostfix" ).apply {
                // Example: if format gives "12.99 €" and "9.99 €", the text is "12.99 € 9.99 €";
                // indices 0 to 7 get the regular font and strike-through, and index 8 to the end,
                // after the space, gets the discounted font.
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.price_font_regular)), 0, originalPricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StrikethroughSpan(), 0, originalPricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.price_font_regular)), originalPricePostfix.length+1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Uses the default colour resources for the discounted, struck-through and regular prices.
     */
    @JvmStatic
    fun formatPricesAndStyle(discounted: Double, base: Double, priceBold: Boolean) : SpannableString
            = formatPricesAndStyle(discounted, R.color.price_discounted, base, R.color.price_strike_through, priceBold, R.color.price_regular)


    @JvmStatic
    fun formatPricesAndStyle(discounted: Double, @ColorRes discountedPriceColor: Int, base: Double, @ColorRes strikeThroughPriceColor: Int, priceBold: Boolean, @ColorRes regularPriceColor: Int) : SpannableString {

        val pricePostfix = format(discounted)
        val originalPricePostfix = format(base)

        return when {

            // Same single-price rule as formatPrices, coloured with regularPriceColor and bold
            // only when priceBold is set.
            base == 0.0 || pricePostfix == originalPricePostfix -> SpannableString(pricePostfix).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, regularPriceColor)), 0, pricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, if (priceBold) R.font.price_font_bold else R.font.price_font_regular)), 0, pricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> SpannableString("$originalPricePostfix $pricePostfix" ).apply {
                // The struck-through base always uses the regular font; priceBold affects only the
                // part after the space.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, strikeThroughPriceColor)), 0, originalPricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.price_font_regular)), 0, originalPricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StrikethroughSpan(), 0, originalPricePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, discountedPriceColor)), originalPricePostfix.length+1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, if (priceBold) R.font.price_font_bold else R.font.price_font_regular)), originalPricePostfix.length+1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    @JvmStatic
    fun format(value: Double): String {
        // Assigning a new formatter changes the output of every method here, since all of them
        // format through this call.
        return formatter.formatPrice(value)
    }

    // formats the price with the currency symbol from the settings
    @JvmStatic
    var formatter: Formatter = Formatter {
        // The symbol is read from settings on each call, so a settings change shows in the next
        // price; the price and symbol fill the money_format resource.
        val currencySymbol = LorrilixSettings.from(context).getCurrencySymbol()
        context.getString(R.string.money_format, it, currencySymbol)
    }

    fun interface Formatter {
        fun formatPrice(price: Double): String
    }
}
