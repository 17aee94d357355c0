/*
 * Supplies button styles built from colour and dimension resources, and each getter creates a new
 * style object on every read from ContextProvider.context. The open properties are the points a
 * subclass can customise. Many of them only return another property, so overriding one base style
 * changes every style that delegates to it unless those are overridden too. For example, an
 * overridden quantityButtonStyle also becomes the notInCart and removeVoucherFromCart styles.
 * StylesheetProvider holds the instance in use.
 */
package com.lorrilix.core.style

import androidx.core.content.ContextCompat
import com.lorrilix.core.R
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.view.ButtonStyle

open class Stylesheet {

    /**
     * Internal and not open, so a subclass outside the module cannot change it and can only
     * override the open properties that return it, such as defaultAlertActionButtonStyle.
     */
    internal val primaryButtonStyle: ButtonStyle
        get() = ButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_white),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_blue),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    internal val paymentButtonStyle: ButtonStyle
        get() = ButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_saved),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_light),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    internal val neutralButtonStyle: ButtonStyle
        get() = ButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_grey),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_black),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    open val defaultAlertActionButtonStyle: ButtonStyle
        get() = primaryButtonStyle

    /**
     * Unlike the default action, this style and the destructive style build their own colours
     * instead of reusing an internal base style.
     */
    open val cancelAlertActionButtonStyle: ButtonStyle
        get() = ButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_grey_darker),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_black),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    open val destructiveAlertActionButtonStyle: ButtonStyle
        get() = ButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_red),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_black_medium),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    open val cartButtonStyle: CartButton.CartButtonStyle
        get() = CartButton.CartButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_saved),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_light),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    open val quantityButtonStyle: QuantityButton.QuantityButtonStyle
        get() = QuantityButton.QuantityButtonStyle(
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_saved),
            ContextCompat.getColor(ContextProvider.context, R.color.Lorrilix_green_light),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMargin),
            ContextProvider.context.resources.getDimension(R.dimen.StandardMarginHalfSize)
        )

    /**
     * Unlike the getters, this is built once when the Stylesheet is constructed, so every read
     * returns the same QuantityBadgeStyle with its default constructor values.
     */
    open val cartButtonQuantityBadgeStyle = CartButton.CartButtonStyle.QuantityBadgeStyle()

    /**
     * Both deprecated properties fall back to quantityButtonStyle but are still read below, so
     * overriding either one still changes the styles that delegate to it.
     */
    @Deprecated("")
    open val expandedQuantityButtonStyle: QuantityButton.QuantityButtonStyle
        get() = quantityButtonStyle

    @Deprecated("")
    open val collapsedQuantityButtonStyle: QuantityButton.QuantityButtonStyle
        get() = quantityButtonStyle

    /**
     * Resolves in two steps, through collapsedQuantityButtonStyle to quantityButtonStyle, so by
     * default it equals quantityButtonStyle unless either is overridden.
     */
    open val notInCartQuantityButtonStyle: QuantityButton.QuantityButtonStyle
        get() = collapsedQuantityButtonStyle

    open val unredeemedVoucherButtonStyle: ButtonStyle
        get() = paymentButtonStyle

    open val redeemedVoucherButtonStyle: ButtonStyle
        get() = neutralButtonStyle

    open val dismissVoucherScannerButtonStyle: ButtonStyle
        get() = neutralButtonStyle

    /**
     * A QuantityButtonStyle is returned where a ButtonStyle is declared, which compiles only
     * because QuantityButtonStyle is a subtype of ButtonStyle; by default it is
     * quantityButtonStyle, reached through expandedQuantityButtonStyle.
     */
    open val removeVoucherFromCartButtonStyle: ButtonStyle
        get() = expandedQuantityButtonStyle
}
