package com.lorrilix.core

import android.content.Intent
import com.lorrilix.core.addresses.detail.AddressIntentFactory
import com.lorrilix.core.addresses.detail.DefaultAddressIntentFactory
import com.lorrilix.core.cart.promotions.CartPromotionsIntentFactory
import com.lorrilix.core.cart.promotions.DefaultCartPromotionsIntentFactory
import com.lorrilix.core.ingredients.DefaultIngredientsIntentFactory
import com.lorrilix.core.ingredients.IngredientsIntentFactory
import com.lorrilix.core.main.DefaultStandaloneScanAndGoIntentFactory
import com.lorrilix.core.main.StandaloneScanAndGoIntentFactory
import com.lorrilix.core.payment.DefaultPaymentIntentFactory
import com.lorrilix.core.payment.PaymentIntentFactory
import com.lorrilix.core.payment.validation.exit_gate.DefaultExitGateValidationIntentFactory
import com.lorrilix.core.payment.validation.exit_gate.ExitGateValidationIntentFactory
import com.lorrilix.core.payment.validation.forced_verification.DefaultForcedVerificationIntentFactory
import com.lorrilix.core.payment.validation.forced_verification.ForcedVerificationIntentFactory
import com.lorrilix.core.product.DefaultProductIntentFactory
import com.lorrilix.core.product.ProductIntentFactory
import com.lorrilix.core.receipts.details.DefaultReceiptDetailsIntentFactory
import com.lorrilix.core.receipts.details.ReceiptDetailsIntentFactory
import com.lorrilix.core.receipts.promotions.DefaultReceiptPromotionIntentFactory
import com.lorrilix.core.receipts.promotions.ReceiptPromotionIntentFactory
import com.lorrilix.core.voucher.details.DefaultVoucherDetailsIntentFactory
import com.lorrilix.core.voucher.details.VoucherDetailsIntentFactory
import com.lorrilix.core.web.DefaultWebIntentFactory
import com.lorrilix.core.web.WebIntentFactory
import com.lorrilix.util.util.mutableLazy

/**
 * This class allows for defining custom [Intent]s for navigation.
 */
object IntentProvider {

    /**
     * This enum defines the various [Intent] types that can be set.
     */
    enum class Type {
        /**
         * The [Intent] to open the start screen.
         */
        START,

        /**
         * The [Intent] to open the address list.
         */
        ADDRESS_LIST,

        /**
         * The [Intent] to open the cart.
         */
        CART,

        /**
         * The [Intent] to open the more section.
         */
        MORE,

        /**
         * The [Intent] to open the payment methods section.
         */
        PAYMENT_METHODS,

        /**
         * The [Intent] to open the receipt list section.
         */
        RECEIPT_LIST,

        /**
         * The [Intent] to open the site.
         */
        SITE,

        /**
         * The [Intent] to open the voucher tab.
         */
        VOUCHER,

        /**
         * The [Intent] to open the login screen.
         */
        LOGIN,

        /**
         * The [Intent] to open the profile section.
         */
        USER_PROFILE,

        /**
         * The [Intent] to open the settings.
         */
        SETTINGS
    }

    /**
     * Values are nullable, so a key can be present with a null value. Both getters treat that the
     * same as an absent key.
     */
    private val intentMap = mutableMapOf<Type, Intent?>()

    @JvmStatic
    var standaloneScanAndGoIntentFactory: StandaloneScanAndGoIntentFactory by mutableLazy { DefaultStandaloneScanAndGoIntentFactory() }

    @JvmStatic
    var addressIntentFactory: AddressIntentFactory by mutableLazy { DefaultAddressIntentFactory() }

    @JvmStatic
    var cartPromotionsIntentFactory: CartPromotionsIntentFactory by mutableLazy { DefaultCartPromotionsIntentFactory() }

    @JvmStatic
    var ingredientsIntentFactory: IngredientsIntentFactory by mutableLazy { DefaultIngredientsIntentFactory() }

    @JvmStatic
    var paymentIntentFactory: PaymentIntentFactory by mutableLazy { DefaultPaymentIntentFactory() }

    @JvmStatic
    var productIntentFactory: ProductIntentFactory by mutableLazy { DefaultProductIntentFactory() }

    @JvmStatic
    var receiptDetailsIntentFactory: ReceiptDetailsIntentFactory by mutableLazy { DefaultReceiptDetailsIntentFactory() }

    @JvmStatic
    var receiptPromotionIntentFactory: ReceiptPromotionIntentFactory by mutableLazy { DefaultReceiptPromotionIntentFactory() }

    @JvmStatic
    var voucherDetailsIntentFactory: VoucherDetailsIntentFactory by mutableLazy { DefaultVoucherDetailsIntentFactory() }

    @JvmStatic
    var webIntentFactory: WebIntentFactory by mutableLazy { DefaultWebIntentFactory() }

    @JvmStatic
    var exitGateValidationIntentFactory: ExitGateValidationIntentFactory by mutableLazy { DefaultExitGateValidationIntentFactory() }

    @JvmStatic
    var forcedVerificationIntentFactory: ForcedVerificationIntentFactory by mutableLazy { DefaultForcedVerificationIntentFactory() }

    /**
     * This read-only alias always returns the current standaloneScanAndGoIntentFactory, so a
     * replacement assigned there is also seen here.
     */
    @Deprecated("Use standaloneScanAndGoIntentFactory instead.")
    @JvmStatic
    val lorrilixMainIntentFactory: StandaloneScanAndGoIntentFactory
        get() = standaloneScanAndGoIntentFactory

    /**
     * Returns the provided [Intent] for this type or throws if it is not set.
     * Use [getOptionalIntent] instead if the result can be `null`.
     */
    @JvmStatic
    fun getIntent(type: Type): Intent =
        intentMap[type]!!

    /**
     * Returns the provided [Intent] for this type or `null` if it is not set.
     */
    @JvmStatic
    fun getOptionalIntent(type: Type): Intent? =
        intentMap[type]

    /**
     * Replaces any previous [Intent] type with the given [Intent].
     */
    @JvmStatic
    fun setIntent(type: Type, intent: Intent?) {
        // Passing null stores a null entry instead of removing the key. Afterwards getIntent
        // throws a NullPointerException for this type and getOptionalIntent returns null, just as
        // if the type had never been set. A later call for the same type overwrites the earlier
        // value.
        intentMap[type] = intent
    }
}
