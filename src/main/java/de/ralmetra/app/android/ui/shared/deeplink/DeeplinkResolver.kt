/*
 * This maps the path of a deeplink to whatever opens it, returned as Any?. Cases 0 to 2 hand the
 * path's value to the deeplink's own resolve. Case 3 turns an optional edit-child state into a
 * main-activity intent for the Babywelt children screen. Case 4 and the default build RxJava
 * Singles for profile and shopping paths, so nothing launches until the caller subscribes.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import com.urbanairship.android.layout.util.ContextBoundCallback
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrBlank
import io.reactivex.Single
import java.util.Optional
import kotlin.NoWhenBranchMatchedException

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

    /**
     * Cases 0 to 2, case 4 and the default store a deeplink here. Case 3 instead stores the
     * requested child id, which may be null.
     */
    val argument: Any?

    init {
        this.switch_field = switch_field
        this.context = context
        this.argument = argument
    }

    /**
     * The argument is a path enum in every case except 3, where it is an Optional holding the
     * found child state.
     */
    override operator fun invoke(`object`: Any): Any? {
        when (switch_field) {
            0 -> {
                val campaign = argument as CampaignDeeplink
                val path = `object` as CampaignDeeplink.Path
                // CampaignDeeplink resolves its paths itself (the detail through its campaign lookup).
                return campaign.resolve(context, path.value)
            }

            1 -> {
                val couponDeeplink = argument as CouponDetailsDeeplink
                val path = `object` as CouponDetailsDeeplink.Path
                // CouponDetailsDeeplink syncs the wallet and opens the detail itself.
                return couponDeeplink.resolve(context, path.value)
            }

            2 -> {
                val actionDeeplink = argument as ActionDeeplink
                val path = `object` as ActionDeeplink.Path
                // ActionDeeplink resolves its paths itself (resend confirmation, password reset).
                return actionDeeplink.resolve(context, path.value)
            }

            3 -> {
                // With childId "c1" and an empty Optional, the alert flag is true and the edit
                // child is null. With a null or blank childId, the flag is false either way.
                val childId = argument as String?
                val `obj` = `object` as Optional<*>
                val orElse = `obj`.orElse(null) as EditChildInstanceState?
                // The fallback alert is shown when a child was requested but could not be found
                val editChild = BabyweltFragmentDirections.ToBabyweltChildren()
                    .setShowFallbackAlert(childId.isNotNullOrBlank() && orElse == null)
                    .setDeeplinkEditChild(orElse)
                // Unlike cases 4 and the default, this returns an Intent directly instead of a
                // Single.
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
                        // fromCallable runs the launcher only on subscription, and runs it again
                        // on each new subscription.
                        Single.fromCallable(DeeplinkLauncher(4, this.context))
                    }

                    ProfileDeeplink.Path.EDIT_DAY_OF_BIRTH -> {
                        // first takes only the first profile emission, or an empty Optional if the
                        // stream completes without one. The result is then passed to the callback.
                        profileDeeplink.profileManager.observeUserProfile()
                            .first(Optional.empty())
                            .map { ContextBoundCallback<Boolean>(13, this.context).invoke(it) }
                    }

                    ProfileDeeplink.Path.NO_PATH -> {
                        Single.fromCallable(DeeplinkLauncher(3, this.context))
                    }

                    else -> {
                        // Any path other than the three handled throws here instead of yielding a
                        // result.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val shoppingDeeplink = argument as ShoppingDeeplink
                val path = `object` as ShoppingDeeplink.Path
                return when (path) {
                    ShoppingDeeplink.Path.CATEGORY -> {
                        // Switch 4 falls into DeeplinkLaunchTask's default branch, which opens the
                        // shopping tab with the link's id parameter as categoryId.
                        Single.fromCallable(DeeplinkLaunchTask(shoppingDeeplink, this.context, 4))
                    }

                    ShoppingDeeplink.Path.NO_PATH -> {
                        Single.fromCallable(DeeplinkLauncher(7, this.context))
                    }

                    else -> {
                        // As with profiles, an unhandled shopping path throws instead of producing
                        // a Single.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

}
