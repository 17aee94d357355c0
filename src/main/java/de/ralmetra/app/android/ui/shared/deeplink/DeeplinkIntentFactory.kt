/*
 * Each call builds an intent for the coupon details screen in the coupons tab and puts the stored
 * string into it. The constructor's switch value picks the extra name: 0 uses "id" and any other
 * value uses "ean". Both cases also set "showButton" to true.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController

/**
 * Builds the coupon tab intent for a coupon id or, otherwise, an EAN.
 */
class DeeplinkIntentFactory(
    context: Context,
    switch_field: Int,
    s: String?
) : () -> Intent {

    val switch_field: Int
    val context: Context
    val value: String?

    init {
        this.switch_field = switch_field
        this.context = context
        this.value = s
    }

    override operator fun invoke(): Intent {
        // Only 0 selects the id case. Any other number, including negative ones, falls to the EAN
        // case.
        when (switch_field) {
            0 -> {
                val intent0 = MainActivity.createIntentForTab(
                    context,
                    MainNavigationController.Tab.COUPONS, R.id.coupon_details, false)
                intent0.putExtra("id", value)
                intent0.putExtra("showButton", true)
                return intent0
            }
            else -> {
                val intent1 = MainActivity.createIntentForTab(
                    context,
                    MainNavigationController.Tab.COUPONS, R.id.coupon_details, false)
                intent1.putExtra("ean", value)
                intent1.putExtra("showButton", true)
                return intent1
            }
        }
    }

}
