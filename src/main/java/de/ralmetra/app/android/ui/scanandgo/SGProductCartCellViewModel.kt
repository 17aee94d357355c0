/*
 * Supplies the cart cells with a coupon status helper, built once per view model instance around
 * the app-wide CouponManager.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.ui.coupon.MatchingCouponStatusHelper

class SGProductCartCellViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * No constructor injection is used here, so the manager is fetched from the singleton
     * component through the entry point below when the view model is created.
     */
    val couponStatusHelper: MatchingCouponStatusHelper = MatchingCouponStatusHelper(
        EntryPoints.get(application.applicationContext, SGProductCartCellViewModelEntryPoint::class.java).getCouponManager()
    )

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SGProductCartCellViewModelEntryPoint {
        // Read through getCouponManager() when the helper is built.
        fun getCouponManager(): CouponManager
    }
}
