/*
 * Abstracts how CouponPresenter instances are created for coupon views.
 */
package de.ralmetra.app.android.ui.coupon

interface CouponPresenterFactory {

    fun createPresenter(): CouponPresenter
}
