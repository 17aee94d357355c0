/*
 * Resolves each LorrilixImage key to an Android drawable resource ID, starting from a fixed
 * default table drawn from the core module's R class and letting callers override entries at
 * runtime. Reads go through getImageResId, and both setters write into that same map, so call
 * order matters: an override must happen before the lookups that are meant to see it. Nothing here
 * validates that an ID really points at a drawable. The map is the object's only state and is
 * built when the object is first accessed.
 */
package com.lorrilix.core.image

import androidx.annotation.DrawableRes
import com.lorrilix.core.R
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import org.jetbrains.annotations.ApiStatus

/**
 * As a Kotlin object there is one instance per class loader, so the provider interface is served
 * by shared state and not by per-screen copies. A caller that overrides an image affects every
 * other caller of this object from then on, including code that read the default earlier and reads
 * it again. The ApiStatus.Internal marker flags the object as not meant for use outside the
 * library, but it does not stop a caller from reaching it.
 */
@ApiStatus.Internal
object LorrilixImageProviderImpl : LorrilixImageProvider {

    /**
     * One process-wide table of image to drawable ID, the defaults for every caller of this
     * object. It is mutable so that setImageResId and setImageResIds can replace or add entries
     * after startup. Any change is seen by all later lookups for the rest of the process. A
     * LorrilixImage left out here makes getImageResId throw until a caller maps it.
     */
    private val images = mutableMapOf(
        LorrilixImage.AZTEC_CODE to R.drawable.b2_scanner_format_aztec,
        LorrilixImage.BARCODE to R.drawable.b2_scanner_format_barcode,
        LorrilixImage.ADDABLE_PAYMENT_METHOD_INDICATOR_ACTIVE to R.drawable.b2_add_payment_method_slider_indicator_active,
        LorrilixImage.ADDABLE_PAYMENT_METHOD_INDICATOR_INACTIVE to R.drawable.b2_add_payment_method_slider_indicator_inactive,
        LorrilixImage.NETWORK_ISSUE to R.drawable.b2_network_issue_illustration,
        LorrilixImage.ADD_CREDIT_CARD to R.drawable.sc_add_credit_card,
        LorrilixImage.ADD_PAYMENT_METHOD_FALLBACK to R.drawable.b2_add_creditcard,
        LorrilixImage.SHOPPING_LIST_ADD to R.drawable.b2_shopping_list_add,
        LorrilixImage.PRODUCT_SHOPPING_LIST_ADD to R.drawable.b2_product_shopping_list_add,
        LorrilixImage.ADDABLE_CREDIT_CARD to R.drawable.sc_addable_credit_card,
        LorrilixImage.AGE_RESTRICTION_BADGE to R.drawable.b2_age_18_icon,
        LorrilixImage.TOOLTIP_ARROW_DOWN to R.drawable.b2_basket_item_value_info_arrow,
        LorrilixImage.CHEVRON_GRAY to R.drawable.b2_chevron_grey,
        LorrilixImage.CHEVRON_COLORED to R.drawable.b2_chevron_accent,
        LorrilixImage.TOOLTIP_ARROW_UP to R.drawable.b2_basket_item_value_info_arrow_mirrored,
        LorrilixImage.CART_BUTTON to R.drawable.b2_basket,
        LorrilixImage.CHECKMARK_DARK to R.drawable.b2_tick,
        LorrilixImage.CHECKMARK_LIGHT to R.drawable.b2_tick_inverted,
        LorrilixImage.CLOSE_DARK to R.drawable.b2_delete,
        LorrilixImage.CLOSE_LIGHT to R.drawable.b2_delete_inverted,
        LorrilixImage.CLOSE_ROUND_BACKGROUND to R.drawable.b2_close,
        LorrilixImage.LOGO_AMEX to R.drawable.b2_logo_amex,
        LorrilixImage.LOGO_DINERS_CLUB to R.drawable.b2_logo_diners_club,
        LorrilixImage.LOGO_MASTERCARD to R.drawable.b2_logo_mastercard,
        LorrilixImage.LOGO_VISA to R.drawable.b2_logo_visa,
        LorrilixImage.SHOPPING_LIST_REMOVE to R.drawable.b2_shopping_list_remove,
        LorrilixImage.PROFILE_SHIPPING_ADDRESSES to R.drawable.b2_profile_addresses,
        LorrilixImage.CHEVRON_LIGHT_GRAY to R.drawable.b2_share_dark_grey,
        LorrilixImage.CHEVRON_LIGHT to R.drawable.b2_share_inverted,
        LorrilixImage.RECEIPT to R.drawable.b2_receipt_message,
        LorrilixImage.TORCH_OFF to R.drawable.b2_flashlight_off,
        LorrilixImage.TORCH_ON to R.drawable.b2_flashlight_on,
        LorrilixImage.GUIDE_CHECKOUT_INACTIVE to R.drawable.b2_guide_checkout_grey,
        LorrilixImage.GUIDE_CHECKOUT_ACTIVE to R.drawable.b2_guide_checkout_colored,
        LorrilixImage.GUIDE_PAYMENT_INACTIVE to R.drawable.b2_guide_payment_grey,
        LorrilixImage.GUIDE_PAYMENT_ACTIVE to R.drawable.b2_guide_payment_colored,
        LorrilixImage.GUIDE_SCANNING_INACTIVE to R.drawable.b2_guide_scanning_grey,
        LorrilixImage.GUIDE_SCANNING_ACTIVE to R.drawable.b2_guide_scanning_colored,
        LorrilixImage.GUIDE_STORE_ENTRY to R.drawable.b2_guide_store_entry_colored,
        LorrilixImage.PAY_AT_CASH_REGISTER_PRICE_HINT to R.drawable.b2_price_code_info,
        LorrilixImage.SITE_DETECTION_LOCATION_PERMISSION to R.drawable.b2_request_location_permission,
        LorrilixImage.HOME_PROFILE to R.drawable.b2_home_tab_profile,
        LorrilixImage.HOME_SEARCH to R.drawable.b2_home_tab_offers,
        LorrilixImage.PROFILE_MISC to R.drawable.b2_share,
        LorrilixImage.BACK_ARROW_COLORED to R.drawable.b2_back_arrow_colored,
        LorrilixImage.BACK_ARROW_DARK to R.drawable.b2_back_arrow_dark,
        LorrilixImage.BACK_ARROW_LIGHT to R.drawable.b2_back_arrow_light,
        LorrilixImage.SITE_DETECTION_NEARBY_SITE to R.drawable.b2_nearby_location,
        LorrilixImage.PROFILE_RECEIPTS to R.drawable.b2_profile_receipts,
        LorrilixImage.PAY_AT_CASH_REGISTER_PAYMENT_METHOD to R.drawable.b2_pay_at_cash_register_payment_method,
        LorrilixImage.PAY_AT_EXIT_TERMINAL_PAYMENT_METHOD to R.drawable.b2_exit_checkout,
        LorrilixImage.PAY_AT_CASH_REGISTER_OR_EXIT_TERMINAL_PAYMENT_METHOD to R.drawable.b2_pay_at_cash_register_or_exit_terminal_payment_method,
        LorrilixImage.PAYMENT_ERROR to R.drawable.b2_payment_error,
        LorrilixImage.PROFILE_PAYMENT_METHODS to R.drawable.b2_profile_payment_methods,
        LorrilixImage.LOGO_PAYPAL to R.drawable.b2_logo_paypal,
        LorrilixImage.LOGO_SEPA to R.drawable.b2_logo_sepa_transfer,
        LorrilixImage.LOGO_SOFORT to R.drawable.b2_logo_sofort,
        LorrilixImage.PAYMENT_SUCCESS to R.drawable.b2_payment_success,
        LorrilixImage.PAYMENT_METHOD_NOT_PRIMARY to R.drawable.b2_card_star_not_primary,
        LorrilixImage.PRIMARY_METHOD_PRIMARY to R.drawable.b2_card_star_inverted,
        LorrilixImage.QUANTITY_BUTTON_DECREASE to R.drawable.b2_basket_item_quantity_minus,
        LorrilixImage.QUANTITY_BUTTON_INCREASE to R.drawable.b2_basket_item_quantity_plus,
        LorrilixImage.QUANTITY_BUTTON_REMOVE to R.drawable.b2_basket_item_quantity_delete,
        LorrilixImage.QUANTITY_BUTTON_WEIGHT_INPUT to R.drawable.b2_basket_item_quantity_weight,
        LorrilixImage.QUANTITY_BUTTON_LENGTH_INPUT to R.drawable.b2_basket_item_quantity_length,
        LorrilixImage.QUANTITY_BUTTON_AREA_INPUT to R.drawable.b2_basket_item_quantity_area,
        LorrilixImage.QUANTITY_BUTTON_ZERO_QUANTITY to R.drawable.b2_basket_item_quantity_zero,
        LorrilixImage.PRODUCT_OFFLINE_HINT to R.drawable.b2_offline_icon,
        LorrilixImage.PRODUCT_SHOPPING_LIST_REMOVE to R.drawable.b2_product_shopping_list_removed,
        LorrilixImage.PAYMENT_METHOD_REMOVE to R.drawable.b2_creditcard_delete,
        LorrilixImage.WEIGHT_INPUT to R.drawable.b2_weight_input,
        LorrilixImage.CLOSE_SCANNER to R.drawable.b2_scanner_close,
        LorrilixImage.OPEN_SCANNER to R.drawable.b2_scanner,
        LorrilixImage.SEARCH_COLORED to R.drawable.b2_search_icon_accent,
        LorrilixImage.SEARCH to R.drawable.b2_search_icon,
        LorrilixImage.PAYMENT_METHOD_SELECTOR to R.drawable.b2_payment_method_selector,
        LorrilixImage.SHOPPING_LIST to R.drawable.b2_shopping_list,
        LorrilixImage.SHOPPING_LIST_EMPTY to R.drawable.b2_shopping_list_empty_illustration,
        LorrilixImage.SITE_DETECTION_ERROR to R.drawable.b2_site_detection_no_sites,
        LorrilixImage.SITE_DETECTION_DISABLED_SITE to R.drawable.b2_site_detection_disabled_site,
        LorrilixImage.RATING_EXCELLENT to R.drawable.b2_rating_excellent,
        LorrilixImage.RATING_FAIR to R.drawable.b2_rating_fair,
        LorrilixImage.RATING_GOOD to R.drawable.b2_rating_good,
        LorrilixImage.RATING_POOR to R.drawable.b2_rating_poor,
        LorrilixImage.OFFER_BADGE to R.drawable.b2_badge,
        LorrilixImage.ADDRESS_REMOVE to R.drawable.b2_address_cancel,
        LorrilixImage.VOUCHER_UNREDEEMED to R.drawable.b2_coupon_card_graphic_unredeemed,
        LorrilixImage.VOUCHER_FALLBACK to R.drawable.b2_coupon_card_graphic_fallback,
        LorrilixImage.VOUCHER_REDEEMED to R.drawable.b2_coupon_card_graphic_redeemed,
        LorrilixImage.PRODUCT_ERROR_HINT to R.drawable.b2_error_icon,
        LorrilixImage.WARNING to R.drawable.b2_warning_icon,
        LorrilixImage.RECEIPT_DOWNLOAD_ERROR to R.drawable.b2_download_error_icon,
        LorrilixImage.SCANNABLE_BARCODE_CORNERS to R.drawable.b2_scanner_barcode_thumbnail_background,
        LorrilixImage.SITE_DETECTION_BLURRED_MAP to R.drawable.b2_site_detection_blurred_map,
        LorrilixImage.EMPTY_CART to R.drawable.b2_basket_empty_illustration,
        LorrilixImage.GENERIC_ERROR to R.drawable.b2_cart_error_illustration,
        LorrilixImage.CARD_BACKGROUND_MASTERCARD to R.drawable.b2_card_background_mastercard,
        LorrilixImage.CARD_BACKGROUND_PAYPAL to R.drawable.b2_card_background_paypal,
        LorrilixImage.CARD_BACKGROUND_VISA to R.drawable.b2_card_background_visa,
        LorrilixImage.PAY_AT_CASH_REGISTER_SCANNED_CODE_FRAME to R.drawable.b2_price_code_frame,
        LorrilixImage.SCANNER_INFO_VIEW_ICON to R.drawable.b2_scanner_info_icon,
        LorrilixImage.SEARCH_EMPTY to R.drawable.b2_search_empty,
        LorrilixImage.VOUCHER_LIST_EMPTY to R.drawable.b2_voucher_list_empty_illustration,
        LorrilixImage.QR_CODE to R.drawable.b2_scanner_format_qr,
        LorrilixImage.SCANNER_FRAME to R.drawable.b2_scanner_frame,
        LorrilixImage.MANUAL_CART_EVALUATION to R.drawable.b2_manual_cart_evaluation_illustration,
        LorrilixImage.MANUAL_EAN_INPUT to R.drawable.b2_manual_ean_input_illustration,
        LorrilixImage.BIOMETRIC_ERROR to R.drawable.b2_biometric_error,
        LorrilixImage.BIOMETRIC_FINGERPRINT to R.drawable.b2_fingerprint_icon
    )

    /**
     * The result comes from a single map lookup, so the cost does not depend on how many images
     * are registered. For example, getImageResId(LorrilixImage.QR_CODE) returns
     * R.drawable.b2_scanner_format_qr until a caller remaps QR_CODE, and then it returns the
     * caller's value. The DrawableRes annotation on the return type only guides lint checks at
     * call sites. It has no effect at runtime.
     */
    @DrawableRes
    override fun getImageResId(lorrilixImage: LorrilixImage): Int {
        // The values in the map are non-null Int and both setters only accept Int, so a null from
        // the map can only mean the key was never mapped. The elvis branch turns that case into an
        // IllegalArgumentException instead of returning a sentinel ID such as 0. The message
        // embeds the key's string form so that the missing entry can be identified from the error.
        return images[lorrilixImage]
            ?: throw IllegalArgumentException("No image resource ID defined for $lorrilixImage")
    }

    /**
     * Adds a mapping for a key that has none, or replaces an existing one. The new value takes
     * effect on the next getImageResId call for that key. Because DrawableRes on resId is only a
     * lint hint, any Int is accepted. A bad ID will only fail later, when the returned value is
     * used to load a drawable.
     */
    override fun setImageResId(lorrilixImage: LorrilixImage, @DrawableRes resId: Int) {
        // Plain assignment means the last write wins. For example, calling setImageResId(TORCH_ON,
        // a) and then setImageResId(TORCH_ON, b) leaves TORCH_ON mapped to b. No earlier value is
        // kept, so the built-in default cannot be restored through this object.
        images[lorrilixImage] = resId
    }

    /**
     * Merges a batch of overrides into the shared table instead of replacing the whole table. Keys
     * that are absent from the argument keep their current value, whether that is the default or
     * an earlier override. An empty map leaves everything as it was.
     */
    override fun setImageResIds(map: Map<LorrilixImage, Int>) {
        // putAll copies the argument's entries at the moment of the call, so later changes to the
        // caller's map are not seen here. Where a key exists in both maps, the argument's value
        // wins. For example, if images holds CHEVRON_GRAY to x, then putAll(mapOf(CHEVRON_GRAY to
        // y, SEARCH to z)) leaves CHEVRON_GRAY at y, sets SEARCH to z, and leaves every other key
        // as it was.
        images.putAll(map)
    }
}
