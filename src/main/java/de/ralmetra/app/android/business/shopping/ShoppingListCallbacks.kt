/*
 * Supplies small RxJava and Android callbacks from one class, where the constructor's kind picks
 * the branch each callback method runs, so an instance serves one call site. Error kinds log
 * through Timber, and mapping kinds unwrap load results or convert coupons and promotion DTOs. The
 * predicate and the list joiner ignore kind. ShoppingPositionMapper, for one, maps fetched
 * promotion details with kind 4. Most branches cast their untyped input, so passing the wrong type
 * for a kind throws ClassCastException.
 */
package de.ralmetra.app.android.business.shopping

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.util.ListUtilsLegacy
import de.ralmetra.app.android.business.util.LoadResult
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.promotion.ShoppingListAction
import de.ralmetra.app.android.ui.promotion.TogglePromotionOnShoppingListEvent
import de.ralmetra.app.business.factory.toDto
import de.ralmetra.app.web.promotion.model.PromotionDto
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.maybe.MaybeEmpty
import timber.log.Timber
import java.util.Optional

/**
 * Shared callbacks for shopping related streams and views; [kind] selects the behaviour.
 */
class ShoppingListCallbacks(val kind: Int) :
    Consumer<Any?>, BiFunction<Any, Any, Any>, Function<Any?, Any?>, Predicate<Any>,
    TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {

    /**
     * As a Consumer, kinds 3, 8, 13, 14 and 15 log the throwable with its message, kind 0 posts an
     * event, and any unlisted kind logs without the message.
     */
    override fun accept(input: Any?) {
        when (kind) {
            7 -> {
                input as Throwable
            }
            // Turns the optional result of an add/remove toggle into a promotion event on the
            // default EventBus: a present position maps to ADDED, an empty one to REMOVED.
            0 -> {
                val optional = input as Optional<ShoppingList.Position>
                val action = if (optional.isPresent) {
                    ShoppingListAction.ADDED.also { optional.get().id }
                } else ShoppingListAction.REMOVED
                // Only an added position names its product; a removal carries no EAN.
                EventBus.getDefault().post(TogglePromotionOnShoppingListEvent(action, optional.orElse(null)?.ean))
            }
            16 -> {
                input as UserProfile
            }
            14 -> Timber.Forest.e(input as Throwable, "addScannedCoupon failed: %s", (input as Throwable).message)
            3 -> Timber.Forest.e(input as Throwable, "an error occurred while adding/removing promotion to shopping list: %s", (input as Throwable).message)
            8 -> Timber.Forest.e(input as Throwable, "addOrRemoveFromWallet failed: %s", (input as Throwable).message)
            13 -> Timber.Forest.e(input as Throwable, "Loading lottery coupon failed: %s", (input as Throwable).message)
            15 -> Timber.Forest.e(input as Throwable, "updateAdapter failed: %s", (input as Throwable).message)
            else -> Timber.Forest.e(input as Throwable, "CheckLotteryStatus failed")
        }
    }

    /**
     * As a Function, the kinds return different shapes, and the caller's operator must expect that
     * shape: kinds 9 and 17 keep the Optional wrapping, 12 unwraps it, and 2, 10 and the default
     * are error fallbacks that return a stream.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            // Expects a load result whose value is a Policy; a null value fails the cast.
            5 -> (input as LoadResult<*>).value as Policy
            // Picks the newsletter policy out of the loaded list through ListUtilsLegacy.
            6 -> ListUtilsLegacy.findPolicyByType(Legals.Type.NEWSLETTER.value, input as List<Policy>)
            11 -> input as List<ShoppingList>
            9 -> {
                val optional = input as Optional<Coupon>
                if (optional.isPresent) {
                    Optional.of(optional.get().toDto())
                } else Optional.empty<Any>()
            }
            // Unlike kinds 9 and 17, this needs a present coupon, since Optional.get throws
            // NoSuchElementException on an empty one.
            12 -> (input as Optional<Coupon>).get().toDto()
            17 -> {
                val optional = input as Optional<Coupon>
                if (optional.isPresent) {
                    Optional.of(optional.get().toDto())
                } else Optional.empty<Any>()
            }
            // Logs the error, then replaces it with a Single of an empty Optional, so a failed
            // animation load continues as "nothing found".
            10 -> {
                Timber.Forest.e(input as Throwable, "animation loading failed: %s", (input as Throwable).message)
                Single.just(Optional.empty<Any>())
            }
            4 -> PromotionV2.fromWeb(input as PromotionDto)
            // Returns an empty Maybe, so the failed preparation completes without a value instead
            // of passing the error on.
            2 -> {
                Timber.Forest.e(input as Throwable, "Error while preparing list for initial push")
                MaybeEmpty.INSTANCE
            }
            else -> {
                Timber.Forest.e(input as Throwable, "animation loading failed: %s", (input as Throwable).message)
                Single.just(Optional.empty<Any>())
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

    }

    // (The decompiled class also implemented the Airship SDK's
    // http.ResponseParser, returning an analytics EventResponse. That SDK part is not served and
    // nothing in the project uses this class as a parser, so the branch is dropped.)

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the view by the selected system insets and returns CONSUMED, so these insets are
        // not passed on to its children.
        when (kind) {
            26 -> {
                val insets = windowInsets.getInsets(641 or 6)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val insets = windowInsets.getInsets(641 or 6)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Passes only present Optionals, so a filter with it drops empty lookups.
     */
    override fun test(input: Any): Boolean {
        return (input as Optional<*>).isPresent
    }

    /**
     * Appends the second list to the first and returns that same instance, so as a reducer the
     * first list accumulates: [a] with [b, c] yields [a, b, c]. The first argument must be
     * mutable.
     */
    override fun apply(input: Any, other: Any): Any {
        (input as MutableList<Any?>).addAll(other as List<Any?>)
        return input
    }
}
