package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import com.urbanairship.android.layout.util.Callback2
import com.urbanairship.iam.adapter.banner.a_2
import de.ralmetra.app.android.business.sync.SyncConfiguration
import de.ralmetra.app.android.business.sync.SyncMode
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.syncCoupons
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState
import de.ralmetra.app.android.ui.dorrilia.popup.RxFunctionWrapper
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrBlank
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.util.Optional
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.rx2.rxSingle

/**
 * Resolves the path of a deeplink; [switch_field] selects the kind of deeplink held in [argument].
 */
class DeeplinkResolver(
    switch_field: Int,
    context: Context,
    argument: Any?
) : (Any) -> Any? {

    val switch_field: Int

    val context: Context

    val argument: Any?

    init {
        this.switch_field = switch_field
        this.context = context
        this.argument = argument
    }

    /**
     * The argument is the path of the deeplink held in [argument]. Both casts throw
     * ClassCastException if switch_field does not match the deeplink and path types passed in.
     * Every case returns a Single, except case 3, which returns an Intent.
     */
    override operator fun invoke(`object`: Any): Any? {
        when (switch_field) {
            0 -> {
                val campaign = argument as CampaignDeeplink
                val path = `object` as CampaignDeeplink.Path
                return when (path) {
                    CampaignDeeplink.Path.DETAIL -> rxSingle {
                        campaign.openDetail(context)
                    }

                    CampaignDeeplink.Path.NO_PATH -> Single.fromCallable(DeeplinkContextCallable(2, this.context))

                    else -> {
                        // A path value with no branch here throws instead of resolving to null.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> {
                val couponDeeplink = argument as CouponDetailsDeeplink
                val path = `object` as CouponDetailsDeeplink.Path
                return when (path) {
                    CouponDetailsDeeplink.Path.DETAIL -> {
                        val ids = couponDeeplink.couponIds.toList()
                        val collection = ids.takeIf { it.isNotEmpty() }
                        // Coupons are only synced when the deeplink names any
                        val completable: Completable = if (collection != null) {
                            syncCoupons(
                                collection,
                                SyncConfiguration(SyncMode.FORCE, null, 10),
                                SyncSource.Deeplink
                            )
                        } else {
                            // With no ids the sync step completes at once, so the detail opens
                            // without waiting.
                            CompletableEmpty.INSTANCE
                        }
                        // delaySubscription opens the detail only after the coupon sync completes.
                        // If the sync fails, this Single fails with that error and the detail is
                        // never opened.
                        rxSingle {
                            couponDeeplink.openDetail(context)
                        }
                            .map(RxCallbackAdapter(Callback2<Any?>(12, this.context), 9))
                            .delaySubscription(completable)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            2 -> {
                val actionDeeplink = argument as ActionDeeplink
                val path = `object` as ActionDeeplink.Path
                return when (path) {
                    ActionDeeplink.Path.RESEND_EMAIL_CONFIRMATION -> {
                        // singleOrError fails unless the account stream emits exactly one item.
                        // That failure, and any failure of the flatMap, is turned into false, so
                        // this Single never errors.
                        actionDeeplink.accountRepository.observeAccount()
                            .singleOrError()
                            .flatMap(RxFunctionWrapper(a_2(actionDeeplink, 26), 29))
                            .onErrorResumeNext(Functions.justFunction(Single.just(false)))
                            .doOnSuccess(RxCallbackAdapter(Callback2<Any?>(6, this.context), 0))
                    }

                    // A deeplink with no path has nothing to do and resolves to false.
                    ActionDeeplink.Path.NO_PATH -> Single.just(false)
                    // Case 1 of DeeplinkLaunchTask opens the new-password screen with the link's
                    // token.
                    ActionDeeplink.Path.REDEEM_PASSWORD_RESET -> Single.fromCallable(
                        DeeplinkLaunchTask(1, this.context, actionDeeplink)
                    )

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            3 -> {
                // childId may be null. An empty Optional means no child state was found for it.
                val childId = argument as String?
                val `obj` = `object` as Optional<*>
                val orElse = `obj`.orElse(null) as EditChildInstanceState?
                // The fallback alert is shown when a child was requested but could not be found
                val editChild = BabyweltFragmentDirections.ToBabyweltChildren()
                    .setShowFallbackAlert(childId.isNotNullOrBlank() && orElse == null)
                    .setDeeplinkEditChild(orElse)
                // This is returned as a plain Intent, not wrapped in a Single like the other
                // cases.
                return MainActivity.createDeeplinkIntent(
                    this.context,
                    ParcelableNavDirections.from(editChild),
                    false
                )
            }

            4 -> {
                val profileDeeplink = argument as ProfileDeeplink
                val path = `object` as ProfileDeeplink.Path
                return when (path) {
                    ProfileDeeplink.Path.BABYWELT -> {
                        Single.fromCallable(DeeplinkContextCallable(4, this.context))
                    }

                    ProfileDeeplink.Path.EDIT_DAY_OF_BIRTH -> {
                        // first() takes only the current profile. If the stream completes without
                        // emitting, the empty Optional is used, so an empty stream does not make
                        // this Single fail.
                        profileDeeplink.profileRepository.observeProfile()
                            .first(Optional.empty())
                            .map(RxCallbackAdapter(Callback2<Any?>(13, this.context), 10))
                    }

                    ProfileDeeplink.Path.NO_PATH -> {
                        Single.fromCallable(DeeplinkContextCallable(3, this.context))
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val shoppingDeeplink = argument as ShoppingDeeplink
                val path = `object` as ShoppingDeeplink.Path
                return when (path) {
                    ShoppingDeeplink.Path.CATEGORY -> {
                        // This constructor takes the deeplink first and the case last. Case 4 has
                        // no branch of its own in DeeplinkLaunchTask and falls into the
                        // shopping-category else branch.
                        Single.fromCallable(DeeplinkLaunchTask(shoppingDeeplink, this.context, 4))
                    }

                    ShoppingDeeplink.Path.NO_PATH -> {
                        Single.fromCallable(DeeplinkContextCallable(7, this.context))
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

}
