/*
 * Handles coupon deeplinks on the /detail path. It syncs the wallet, then on an io thread builds
 * an intent for the coupon named by the id or ean query parameter, starts it and emits true. init
 * asks the injector to fill the two lateinit managers, and resolve relies on them. The lookup
 * prefers id over ean and blocks on coroutine lookups against the coupon repository. It falls back
 * to the coupons tab when nothing is found or neither parameter is given.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.injector
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/** Deeplink implementation for coupon details */
class CouponDetailsDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "coupon",
    tracking = tracking,
), CouponScope {

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var couponManager: CouponManager

    init {
        injector.injectCouponDetailsDeeplink(this)
    }

    /**
     * The block gets the matched path value, cast back to Path. The returned Single emits only
     * after the sync completes, and an error from the sync or the lookup reaches the subscriber
     * instead.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> {
        return resolveMatchingPath(Path.values(), path) {

            when (it as Path) {
                Path.DETAIL -> {
                    // The wallet is synced before the coupon details are opened
                    walletManager.runSync(false, SyncSource.Deeplink)
                        // The sync can complete on the database's transaction thread, where the lookup below would
                        // wait for that transaction's own end.
                        .observeOn(Schedulers.io())
                        .andThen(
                            Single.fromCallable {
                                // This runs inside fromCallable, which is subscribed after
                                // observeOn, so the blocking lookups run on an io scheduler thread
                                // rather than the caller's.
                                buildDetailIntent(
                                    context = context,
                                    couponId = uri.getQueryParameter("id"),
                                    eanCode = uri.getQueryParameter("ean")
                                )
                            }.map { intent ->
                                context.startActivity(intent)
                                return@map true
                            }
                        )
                }
            }
        }
    }

    companion object {

        /**
         * Declared as an extension on the deeplink so that this private helper can reach the
         * injected couponManager.
         */
        private fun CouponDetailsDeeplink.buildDetailIntent(
            context: Context,
            couponId: String?,
            eanCode: String?
        ): Intent {
            // A missing id hands the choice to ean: with no ean, the coupons tab opens with
            // autoNavigate true; with an ean, the coupon is looked up by ean. For example,
            // ?ean=123 alone takes the ean branch, while ?id=7&ean=123 ignores the ean.
            val localCouponId = couponId ?: return if (eanCode == null) {
                MainActivity.createTabIntent(
                    context = context,
                    tab = MainNavigationController.Tab.COUPONS,
                    autoNavigate = true
                )
            } else {
                // A non-null result is returned directly. Otherwise the coupons tab is the
                // fallback. The found coupon's intent is DeeplinkIntentFactory's (kind 1: ean, kind 0: id).
                runBlocking {
                    // runBlocking holds the current io thread until the suspending lookup returns.
                    resolveDeeplinkByEan(couponManager.couponRepository, eanCode, DeeplinkIntentFactory(context, 1, eanCode))
                }
                    ?.let { result -> return@buildDetailIntent result }
                MainActivity.createTabIntent(
                    context = context,
                    tab = MainNavigationController.Tab.COUPONS,
                    autoNavigate = true
                )
            }

            // Only reached when an id is present; a coupon found by that id yields the factory's
            // intent.
            runBlocking {
                resolveDeeplinkById(couponManager.couponRepository, localCouponId, DeeplinkIntentFactory(context, 0, localCouponId))
            }
                ?.let { result -> return@buildDetailIntent result }
            // No coupon matched the id, so the coupons tab opens instead.
            return@buildDetailIntent MainActivity.createTabIntent(
                context = context,
                tab = MainNavigationController.Tab.COUPONS,
                autoNavigate = true
            )
        }
    }

    /** Path values for coupon details deeplinks */
    enum class Path(override val value: String) : PathValue {

        /** Opens the requested coupon details */
        DETAIL(value = "/detail")
    }
}
