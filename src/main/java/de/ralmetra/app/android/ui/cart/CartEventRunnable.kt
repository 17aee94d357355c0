/*
 * Runs one of two deferred actions, with the first and second arguments cast according to the
 * type. In the cart case, a non-null message is shown as an info snackbar. In the checkout case,
 * the fragment's fromDeepLink flag is updated first. Then the event either navigates (back to the
 * cart with a product EAN or error message, into a URL sheet, to an external viewer or to a legal
 * note) or sends tracking events. Nothing runs once the fragment is no longer added, and an event
 * matching none of the handled types throws NoWhenBranchMatchedException.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.feature.pages.ui.component.DispatchingLambda
import de.ralmetra.app.persistence.dao.DaoCallback
import de.ralmetra.app.persistence.dao.ProductDaoAction
import de.ralmetra.designsystem.core.atom.infoStyle
import de.ralmetra.tracking.TrackingActionLambda
import de.ralmetra.tracking.event.AdjustEvent
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.RetailMediaEvent
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.models.PurchaseTrackable

// type 0 shows a message on the cart, any other type handles an event of the checkout page
class CartEventRunnable(val type: Int, val first:Any?, val second:Any?) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val message = first as CharSequence?
                val fragment = second as CartFragment
                // A null message shows nothing; the snackbar text is supplied through a lambda
                // that returns the captured message.
                if(message != null) {
                    fragment.showFragmentSnackbar(infoStyle, AnchorView.WalletFab) { message }
                }
            }
            else -> {
                val fragment = first as CheckoutFragment
                val event = second as RalmetraJsEvent
                // Skipping a detached fragment avoids calling startActivity or looking up its
                // NavController, both of which need the fragment attached.
                if(fragment.isAdded) {
                    // The flag is sticky: once true it stays true. Otherwise it turns true only
                    // for a CheckoutScreenView whose screenName is exactly "success", and any
                    // other event or a null screen name leaves it false.
                    fragment.fromDeepLink = if(!fragment.fromDeepLink) {
                       (event as? AnalyticsJsEvent.CheckoutScreenView)?.screenName == "success"
                    } else {
                        true
                    }
                    if(event is CheckoutShowProduct) {
                        val navController = NavHostFragment.findNavController(fragment)
                        val destination = CheckoutFragmentDirections.CloseAndGoToCart()
                        val ean = event.ean
                        // The EAN goes into the destination's argument map under productEan before
                        // navigating, so the cart receives it on arrival.
                        destination.arguments["productEan"] = ean
                        navController.navigate(destination)
                    } else if(event is CheckoutCancel) {
                        val errorMessage = event.humanErrorMessage
                        val navController = NavHostFragment.findNavController(fragment)
                        val destination = CheckoutFragmentDirections.CloseAndGoToCart()
                        // Same destination as the product case, but it carries the human-readable
                        // error message under errorMessage instead of an EAN.
                        destination.arguments["errorMessage"] = errorMessage
                        navController.navigate(destination)
                    } else if(event is CheckoutOpenURLInternal) {
                        val uri = event.url
                        val navController = NavHostFragment.findNavController(fragment)
                        val directions = CheckoutFragmentDirections.ToUrlInSheet(uri)
                        navController.navigate(directions)
                    } else if(event is CheckoutOpenURLExternal) {
                        // Opens the URL with a generic view intent and leaves the choice of app to
                        // the system; startActivity throws ActivityNotFoundException if no app can
                        // handle it.
                        val intent = Intent("android.intent.action.VIEW", event.url)
                        fragment.startActivity(intent)
                    } else if(event is CheckoutOpenLegal) {
                        val value = when(event.value) {
                            // A missing legal value, or any value other than the three mapped
                            // ones, returns from run without navigating.
                            null -> return
                            CheckoutOpenLegal.Value.AGB -> LegalNote.PolicyType.AGB
                            CheckoutOpenLegal.Value.DATAPRIVACY -> LegalNote.PolicyType.PRIVACY_STATEMENT
                            CheckoutOpenLegal.Value.IMPRINT -> LegalNote.PolicyType.IMPRESS
                            else -> return
                        }
                        val navController = NavHostFragment.findNavController(fragment)
                        val destination = MainNavDirections.ToLegalNote()
                        destination.setCampaignId("374")
                        destination.setPolicyType(value.value)
                        destination.setLoadStrategy(LoadStrategy.DB)
                        navController.navigate(destination)
                    } else if(event is AnalyticsJsEvent) {
                        if(event is AnalyticsJsEvent.CheckoutScreenView) {
                            val tracking = fragment.tracking
                            val screenName = event.screenName
                            // A null screen name is sent as an empty string through orEmpty; the
                            // builder block invokes ProductDaoAction on the event builder
                            // receiver.
                            tracking.track(buildEvent("screen_view") { ProductDaoAction(screenName.orEmpty(), 26).invoke(this) })
                        } else if(event is AnalyticsJsEvent.CheckoutAddShippingInfo) {
                            val tracking = fragment.tracking
                            tracking.track(buildEvent("add_shipping_info") { ProductDaoAction(event.shippingTier.orEmpty(), 27).invoke(this) })
                        } else if(event is AnalyticsJsEvent.CheckoutAddPaymentInfo) {
                            val tracking = fragment.tracking
                            tracking.track(buildEvent("add_payment_info") { TrackingActionLambda(event.paymentType.orEmpty(), 1).invoke(this) })
                        } else if(event is AnalyticsJsEvent.CheckoutBeginCheckout) {
                            val tracking = fragment.tracking
                            tracking.track(buildEvent("begin_checkout") { DaoCallback(13, event.value, event.currency).invoke(this) })
                        } else if(event is AnalyticsJsEvent.CheckoutPurchase) {
                            val tracking = fragment.tracking
                            // The purchase event is viewed as PurchaseTrackable, so the same
                            // object feeds all four tracking calls below.
                            val value = event as PurchaseTrackable
                            tracking.track(buildEvent("purchase") { DispatchingLambda(value, 4).invoke(this) })
                            tracking.track(AdjustEvent.Purchase(value.value, value.currency))
                            tracking.track(BloomreachEvent.PurchaseCompleted(value))
                            tracking.track(RetailMediaEvent.Order(value))
                        } else {
                            // Reaching here means an analytics event subtype without a branch,
                            // which throws instead of being silently dropped.
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
