/*
 * No-argument callback that runs one of several click or UI actions chosen by field a. It reads
 * its inputs from b, c and d, and the casts throw if the stored types do not match the kind. The
 * kinds shown post a cart task for a login view, send campaign and carousel click tracking, route
 * a product to one of two handlers, or pass a product with a counter value to a handler. Every
 * branch returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import app.ui.clicks.CartUpdateTask
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.login.LoginInputView
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.CollectionCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignCardTrackingBehavior
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardTrackingBehaviour
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.TrackingContext

class f_2 : () -> Any? {
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(b: LoginInputView, c: Function0<*>, function: Function2<*, *, *>) {
        // Fixes the kind to 3, the only kind that reads b as a view and d as a two-argument
        // function.
        a = 3
        this.b = b
        this.c = c
        d = function
    }

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        // Arguments fill b, c and d in order, and the kind comes last, unlike the view
        // constructor.
        a = i
        b = o
        c = o1
        d = o2
    }

    override fun invoke(): Any? {
        return when (a) {
            // Kinds 0 to 2, 10, 11 and the last kind were callbacks of the libraries (Compose foundation and
            // runtime, kotlinx-datetime, OkHttp's certificate pinner), which build and hold their own.
            3 -> {
                val view = b as LoginInputView
                val function = c as Function0<*>
                val callback = d as Function2<*, *, *>
                // The task receives the same view it is posted to, along with both callbacks.
                view.post(CartUpdateTask(view, function, callback))
                Unit
            }

            4 -> {
                val behavior = b as CollectionCampaignCardTrackingBehavior
                val chance = c as CollectionCampaign.DorriLia
                val context = d as TrackingContext
                val id = chance.id
                CollectionCampaignId(id)
                behavior.trackClick(id, context)
                Unit
            }

            5 -> {
                val behavior = b as CollectionCampaignCardTrackingBehavior
                val lottery = c as CollectionCampaign.LegoLottery
                val function = d as Function0<*>
                val id = lottery.id
                CollectionCampaignId(id)
                // The tracking context comes from d only when the click happens, so it reflects
                // the state at that moment rather than at construction.
                behavior.trackClick(id, function.invoke() as TrackingContext)
                Unit
            }

            6 -> {
                val behaviour = b as LoyaltyCampaignCardTrackingBehaviour
                val summary = c as LoyaltyCampaignSummary
                val function = d as Function0<*>
                // Same lazily built context as kind 5, but the id is taken from the summary's id
                // value.
                behaviour.trackClick(summary.id.value, function.invoke() as TrackingContext)
                Unit
            }

            7 -> {
                val function = b as Function3<Any?, Any?, Any?, *>
                val carousel = c as PageComponent.ProductCarousel
                val trackingCarousel = d as PageComponent.ProductCarousel
                // Id and title come from c while the tracking info comes from d, so the two
                // carousels may be different objects.
                function.invoke(carousel.id, carousel.title, trackingCarousel.trackingInfo)
                Unit
            }

            8 -> {
                val overview = b as ProductOverview
                val onListedProduct = c as Function1<ProductOverview, *>
                val onUnlistedProduct = d as Function1<ProductOverview, *>
                // Products on the shopping list go to [c] and all others to [d].
                if (overview.isOnShoppingList) {
                    onListedProduct.invoke(overview)
                } else {
                    onUnlistedProduct.invoke(overview)
                }
                Unit
            }

            // Kind 9 and any other kind.
            else -> {
                val function = b as Function2<Any?, Any?, *>
                val overview = c as ProductOverview
                val state: IntState = d as MutableIntState
                // The int state is read when the callback runs, so the handler gets the current
                // value, not the value at construction.
                function.invoke(overview, state.intValue)
                Unit
            }
        }
    }
}
