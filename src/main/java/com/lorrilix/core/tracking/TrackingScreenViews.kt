/*
 * Defines one Track.ScreenView per screen, each built from a fixed name string when the companion
 * object is first initialized, so every access returns the same shared instance. @JvmStatic gives
 * Java callers static getters such as TrackingScreenViews.getLogin(). Most names are lowercase
 * words joined by hyphens. The class is open, but the companion object belongs to this class
 * alone, so a subclass does not inherit these members.
 */
package com.lorrilix.core.tracking

open class TrackingScreenViews {

    companion object {
        @JvmStatic val login = Track.ScreenView("login")
        @JvmStatic val registration = Track.ScreenView("registration")
        /**
         * The home screen is reported as "start", so the property name and the name it carries
         * differ.
         */
        @JvmStatic val home = Track.ScreenView("start")
        @JvmStatic val stores = Track.ScreenView("stores")
        @JvmStatic val profile = Track.ScreenView("profile")
        @JvmStatic val invoices = Track.ScreenView("invoices")
        @JvmStatic val invoiceDetails = Track.ScreenView("invoice-details")
        /**
         * "paymentmethods" has no hyphen, while the related add screen uses "add-paymentmethod";
         * keep the exact strings when matching on them.
         */
        @JvmStatic val paymentMethods = Track.ScreenView("paymentmethods")
        @JvmStatic val addPaymentMethod = Track.ScreenView("add-paymentmethod")
        @JvmStatic val manual = Track.ScreenView("manual")
        @JvmStatic val scanner = Track.ScreenView("scanner")
        @JvmStatic val search = Track.ScreenView("search")
        @JvmStatic val wishList = Track.ScreenView("wishlist")
        @JvmStatic val productDetails = Track.ScreenView("product-details")
        @JvmStatic val poiDetails = Track.ScreenView("poi-details")
        @JvmStatic val cart = Track.ScreenView("cart")
        @JvmStatic val voucher = Track.ScreenView("voucher")
        @JvmStatic val voucherDetails = Track.ScreenView("voucher-details")
        @JvmStatic val checkout = Track.ScreenView("checkout")
        @JvmStatic val ageVerification = Track.ScreenView("age-verification")
        @JvmStatic val orderConfirmation = Track.ScreenView("order-confirmation")
        @JvmStatic val qrCodeScanner = Track.ScreenView("qr-code-scanner")
        /**
         * Reported as "thank-you", not by its property name.
         */
        @JvmStatic val paymentDone = Track.ScreenView("thank-you")
        @JvmStatic val termsConditions = Track.ScreenView("terms-conditions")
        @JvmStatic val moreInformation = Track.ScreenView("more-information")
    }
}
