/*
 * Defines a fixed catalogue of tracking events, each a Track.Event built once from a dotted name
 * string and held in a companion object. Callers pick an event by property and pass it on, and
 * nothing here sends or changes anything. Each event carries its string, not its Kotlin property
 * name, so renaming a property leaves the value unchanged while editing a string changes it.
 */
package com.lorrilix.core.tracking

/**
 * Holds no instance state, and every member lives in the companion, so no instance is needed to
 * reach any event.
 */
class TrackingEvents {
    companion object {
        // App
        @JvmStatic val appOpen = Track.Event("App.Open")
        @JvmStatic val appBackground = Track.Event("App.Background")
        @JvmStatic val appForeground = Track.Event("App.Foreground")

        // Registration
        @JvmStatic val registrationTime = Track.Event("Registration.Time")
        @JvmStatic val registrationCancel = Track.Event("Registration.Cancel")
        @JvmStatic val registrationSuccess = Track.Event("Registration.Success")

        // Login
        @JvmStatic val loginSuccessful = Track.Event("Login.Successful")
        @JvmStatic val loginFail = Track.Event("Login.Fail")
        /**
         * Logout has no category prefix in its string, unlike loginSuccessful and loginFail, which
         * share "Login.".
         */
        @JvmStatic val logout = Track.Event("Logout")

        // Site Detection
        @JvmStatic val siteDetected = Track.Event("Site.Detected")
        @JvmStatic val siteExited = Track.Event("Site.Exited")
        @JvmStatic val siteNotDetected = Track.Event("Site.NotDetected")
        @JvmStatic val siteDetectionTime = Track.Event("Site.Detected.Time")

        // Navigation Taps
        @JvmStatic val tapRegister = Track.Event("Tap.Register")
        @JvmStatic val tapProfile = Track.Event("Tap.Profile")
        @JvmStatic val tapInvoices = Track.Event("Tap.Invoices")
        @JvmStatic val tapInvoiceDetails = Track.Event("Tap.Invoice.Details")
        @JvmStatic val tapInvoicePDF = Track.Event("Tap.Invoice.PDF")
        @JvmStatic val tapTerms = Track.Event("Tap.Terms")
        @JvmStatic val tapExplanation = Track.Event("Tap.Explanation")
        @JvmStatic val tapProductSearch = Track.Event("Tap.ProductSearch")
        /**
         * Property names and strings differ in word order here: tapRedeemVoucher carries
         * "Tap.Voucher.Redeem", which keeps the voucher taps together under "Tap.Voucher".
         */
        @JvmStatic val tapRedeemVoucher = Track.Event("Tap.Voucher.Redeem")
        @JvmStatic val tapVoucherList = Track.Event("Tap.Voucher.List")
        @JvmStatic val tapRemoveVoucher = Track.Event("Tap.Voucher.Remove")
        @JvmStatic val tapScanVoucher = Track.Event("Tap.Voucher.Scan")
        @JvmStatic val tapPayNow = Track.Event("Tap.Checkout.PayNow")

        // Cart
        @JvmStatic val cartOpen = Track.Event("Cart.Open")
        @JvmStatic val cartClose = Track.Event("Cart.Close")
        @JvmStatic val cartAbandoned = Track.Event("Cart.Abandon")

        // Scanner
        @JvmStatic val scannerOpen = Track.Event("Scanner.Open")
        @JvmStatic val scannerClose = Track.Event("Scanner.Close")
        /**
         * voucherScan ("Voucher.Scan") and tapScanVoucher ("Tap.Voucher.Scan") have different
         * strings, so they are separate events.
         */
        @JvmStatic val voucherScan = Track.Event("Voucher.Scan")
        @JvmStatic val search = Track.Event("Search")
        @JvmStatic val productScan = Track.Event("Product.Scan")
        @JvmStatic val scanResult = Track.Event("Product.Scan.Result")

        // Product Details
        @JvmStatic val productDetails = Track.Event("Product.Details")
        @JvmStatic val productDetailsClose = Track.Event("Product.Details.Close")
        @JvmStatic val productAddToCart = Track.Event("Product.AddToCart")
        @JvmStatic val productRemoveFromCart = Track.Event("Product.RemoveFromCart")
        @JvmStatic val productScanNotFound = Track.Event("Product.Scan.NotFound")

        // Payment
        @JvmStatic val paymentTime = Track.Event("Payment.Time")
        @JvmStatic val paymentAddMethod = Track.Event("Payment.AddMethod")
        @JvmStatic val paymentError = Track.Event("Payment.Error")
        @JvmStatic val ageVerificationVerified =
            Track.Event("Payment.AgeVerification.Verified")
        @JvmStatic val ageVerificationDeclined =
            Track.Event("Payment.AgeVerification.Declined")
        /**
         * The property is named doPayment, but its string puts the verb last, as "Payment.Do", to
         * keep the "Payment." prefix.
         */
        @JvmStatic val doPayment = Track.Event("Payment.Do")

        // Post Payment
        @JvmStatic val postPaymentQRCodeScan = Track.Event("PostPayment.QRCode.Scan")
        @JvmStatic val postPaymentQRCodeScanInvalid = Track.Event("PostPayment.QRCode.Scan.Invalid")
        @JvmStatic val postPaymentQRCodeScanTime = Track.Event("PostPayment.QRCode.Scan.Time")

        // User Feedback
        @JvmStatic val userFeedback = Track.Event("UserFeedback")

        /**
         * shoppingTime sits outside any commented section, and like the other timing events its
         * string ends in ".Time".
         */
        @JvmStatic val shoppingTime = Track.Event("Shopping.Time")
    }
}
