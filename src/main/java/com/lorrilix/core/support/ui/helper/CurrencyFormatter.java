/*
 * Turns double prices into display text using the app's price format and currency symbol, and into
 * SpannableStrings with typeface, strikethrough and color. Every method reads the static
 * ContextProvider context, so it must be set first. A non-zero old price that formats differently
 * from the current one yields the old price, a space, then the current price.
 */
package com.lorrilix.core.support.ui.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import at.quaratro.common.R;

import com.lorrilix.util.span.CustomTypefaceSpan;
import com.lorrilix.util.util.ContextProvider;

public class CurrencyFormatter {

    /**
     * The symbol is fetched as its own string and passed as the second format argument, so the
     * sc_price_format pattern decides where it sits relative to the amount.
     */
    public static String format(final double amount) {

        return getContext().getString(R.string.sc_price_format, amount, getContext().getString(R.string.sc_currency_symbol));
    }

    public static SpannableString formatPrices(final double currentPrice, final double priceOld) {

        // Both prices are formatted first because the branch below compares the texts. Prices that
        // format the same, or an old price of exactly zero, fall through to the single-price
        // result.
        final String currentPriceAsString = format(currentPrice);
        final String priceOldAsString = format(priceOld);

        // Old price is shown struck through, followed by a space and the current price
        if (priceOld != 0 && !currentPriceAsString.equals(priceOldAsString)) {

            String costs = priceOldAsString + " " + currentPriceAsString;
            SpannableString spannableString = new SpannableString(costs);

            spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.sc_font_regular)),
                0, priceOldAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(),
                0, priceOldAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Index priceOldAsString.length() is the separating space, which gets no span. For an
            // old text of 5 characters, the old spans cover 0 to 5 and the current price spans 6
            // to the end.
            spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.sc_font_regular)),
                priceOldAsString.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }

        // In the single-price result, the whole current price uses the regular typeface, with no
        // strikethrough.
        SpannableString spannableString = new SpannableString(currentPriceAsString);
        spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.sc_font_regular)),
            0, currentPriceAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * The highlighted flag becomes the bold argument and picks the bold typeface for the current
     * price. The colors are fixed to the discounted, secondary and regular price resources.
     */
    public static SpannableString formatPricesAndStyle(final double currentPrice, final double priceOld, boolean highlighted) {

        return formatPricesAndStyle(currentPrice, R.color.sc_price_discounted, priceOld,
            R.color.sc_price_secondary, highlighted, R.color.sc_price_regular);
    }

    private static Context getContext() {

        return ContextProvider.context;
    }

    /**
     * In two-price output, the old text gets priceOldColor and the current text gets
     * highlightedPriceColor. regularPriceColor applies only to single-price output, and bold
     * changes only the current price's typeface in either case.
     */
    public static SpannableString formatPricesAndStyle(final double currentPrice,
                                                       @ColorRes int highlightedPriceColor,
                                                       final double priceOld,
                                                       @ColorRes int priceOldColor,
                                                       boolean bold,
                                                       @ColorRes int regularPriceColor) {
        final String currentPriceAsString = format(currentPrice);
        final String priceOldAsString = format(priceOld);

        if (priceOld != 0 && !currentPriceAsString.equals(priceOldAsString)) {

            String costs = priceOldAsString + " " + currentPriceAsString;
            SpannableString spannableString = new SpannableString(costs);

            // Each color id is resolved to an int when its span is built, so the returned text
            // keeps those values.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), priceOldColor)), 0, priceOldAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context, R.font.sc_font_regular)),
                0, priceOldAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(),
                0, priceOldAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), highlightedPriceColor)), priceOldAsString.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context,
                bold ? R.font.sc_font_bold : R.font.sc_font_regular)),
                priceOldAsString.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }

        SpannableString spannableString = new SpannableString(currentPriceAsString);
        // With no visible discount the text gets regularPriceColor, not highlightedPriceColor,
        // even when bold is true.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), regularPriceColor)), 0, currentPriceAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(ContextProvider.context,
            bold ? R.font.sc_font_bold : R.font.sc_font_regular)),
            0, currentPriceAsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
