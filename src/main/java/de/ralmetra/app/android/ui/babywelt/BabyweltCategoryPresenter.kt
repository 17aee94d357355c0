/*
 * Loads the coupons for the current filter, pairs them with the user profile, turns them into
 * display models and hands them to the display. The filter id picks the coupon source: category
 * search, coupon types, or a combination of both. Only one load subscription is live at a time,
 * because each load and each pause dispose the previous one. The filter must be assigned before
 * loadCoupons is called.
 */
package de.ralmetra.app.android.ui.babywelt

import javax.inject.Inject
import android.annotation.SuppressLint
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.CouponsUserInfo
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.createDisplayModels
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.disposeQuietly
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

open class BabyweltCategoryPresenter @Inject constructor(
    private val displayModelFactory: CouponDisplayModelFactory,
    private val couponManager: CouponManager,
    private val profileManager: ProfileManager
) : Presenter<BabyworldCategoryDisplay>() {

    /**
     * Must be assigned before loadCoupons, or reading it throws.
     */
    lateinit var filter: BabyweltFilterItem

    private var subscription: Disposable? = null

    /**
     * Disposing here stops results from reaching the display after a pause.
     */
    override fun pause() {
        subscription.disposeQuietly()
    }

    @SuppressLint("CheckResult")
    fun loadCoupons(reset: Boolean) {
        // The spinner is cleared by the completion callback or by the error callback.
        display.setLoading(true)

        val profileSource = profileManager.observeUserProfile()
        // "-4" and "-5" search all baby-world category ids. "-6" combines exclusive and package
        // coupons, and "-10" combines the category search, package and exclusive coupons. Any
        // other id is searched directly, and a null id is searched as an empty string.
        val couponSource = when (filter.filterId) {
            "-4", "-5" -> couponManager.searchCoupons(reset, *BabyweltDisplayController.FILTER_CATEGORY_IDS)
            "-6" -> couponManager
                .getCouponsByType(CouponType.BabyworldExclusive)
                .mergeWith(couponManager.getCouponsByType(CouponType.Package))
                .reduce(BiFunction<List<Coupon>, List<Coupon>, List<Coupon>> { first, second -> first + second })
                .toObservable()
            "-10" -> categoryIds(reset)
                .reduce(BiFunction<List<Coupon>, List<Coupon>, List<Coupon>> { first, second -> first + second })
                .toObservable()
                .mergeWith(couponManager.getCouponsByType(CouponType.BabyworldExclusive))
                .reduce(BiFunction<List<Coupon>, List<Coupon>, List<Coupon>> { first, second -> first + second })
                .toObservable()
            else -> couponManager.searchCoupons(reset, filter.filterId.orEmpty())
        }

        // Disposes any earlier load so an older result cannot overwrite this one.
        subscription.disposeQuietly()
        // zip pairs each coupon list with the profile emission at the same position. An absent
        // profile is passed on as null.
        subscription = Observable.zip(
            profileSource,
            couponSource,
            BiFunction { profile, coupons ->
                    CouponsUserInfo(coupons, profile.orElse(null))
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val displayModels = displayModelFactory.createDisplayModels(it)
                    display.showCategories(displayModels)

                    // The list is still replaced by the empty result before the empty-state
                    // message is shown.
                    if (displayModels.isEmpty()) {
                        display.showEmptyState()
                    }
                },
                {
                    // After an error the completion callback never runs, so the spinner is cleared
                    // here.
                    Timber.e(it, "Failed to load coupons, preselected filter: ${filter.filterId}, reset: $reset")
                    display.showError()
                    display.setLoading(false)
                },
                {
                    display.setLoading(false)
                }
            )
    }

    /**
     * Emits the category search results and the package coupons as separate lists, which the
     * caller reduces into one.
     */
    private fun categoryIds(reset: Boolean) =
        couponManager.searchCoupons(reset, *BabyweltDisplayController.FILTER_CATEGORY_IDS)
            .mergeWith(couponManager.getCouponsByType(CouponType.Package))
}
