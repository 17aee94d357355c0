/*
 * Turns one argument into a navigation action, or into a new WebView, with the branch fixed by
 * kind at construction. Each call first casts p1 to the type its branch expects. For kinds 0 to 8
 * it then calls controllerProvider and casts the result to NavController, so a wrong argument type
 * or a null provider throws before anything navigates. Kinds 1 and 3 post directions through
 * MainNavigationController, kind 2 posts an event on the default EventBus, and the other
 * navigation kinds navigate on the controller directly.
 */
package de.ralmetra.app.android.ui.page

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.NavController

import de.greenrobot.event.EventBus
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigationToCampaignDetails
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId

/**
 * Function adapter for navigation actions (loyalty campaign, Dorrilia, Dorrilia claim, lottery status,
 * coupon disruptor, shopping, Blaetterkatalog, page, legal note) and for creating a WebView
 */
class NavigationActionHandler(
    val kind: Int,
    val controllerProvider: (() -> Any?)?
) : Function1<Any?, Any?> {

    /**
     * The when is an expression. Every navigation branch ends in Unit, so the Any? result is Unit
     * there, while kind 9 yields the WebView and any other kind yields the provider's value.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // LoyaltyDetail navigation
        0 -> {
            // A null or differently typed p1 fails this cast with an exception before the
            // controller is resolved.
            val campaignId = p1 as LoyaltyCampaignId
            (controllerProvider!!.invoke() as NavController).navigationToCampaignDetails(campaignId.value)
            Unit
        }
        // Dorrilia navigation
        1 -> {
            val dorriLiaId = p1 as String
            // The controller is only resolved; the navigation itself is dispatched globally
            controllerProvider!!.invoke() as NavController
            MainNavigationController.postDirections(
                MainNavDirections.toDorrilia()
                    .apply { this.setDorriLiaId(dorriLiaId) }
            )
            Unit
        }
        // DorriliaClaim navigation
        2 -> {
            val dorriLia = p1 as CollectionCampaign.DorriLia
            // The cast still runs even though its result is unused, so a provider returning
            // anything but a NavController throws ClassCastException here.
            controllerProvider!!.invoke() as NavController
            // The directions are wrapped in a ByDirections event and posted on the default
            // EventBus directly, not through postDirections as kinds 1 and 3 do.
            MainNavigationController.GlobalActionEvent.ByDirections(
                MainNavDirections.toDorriliaClaim()
                    .apply {
                        this.setLotteryId(dorriLia.id)
                        // The tiers info is derived from the same campaign whose id becomes the
                        // lottery id, so both arguments describe one DorriLia.
                        this.setTiersInfo(
                            DorriLiaTiersInfoModel.fromDorriLia(dorriLia)
                        )
                    }
            ).let { EventBus.getDefault().post(it) }
            Unit
        }
        // LotteryStatus navigation
        3 -> {
            val lotteryId = p1 as String
            controllerProvider!!.invoke() as NavController
            MainNavigationController.postDirections(
                MainNavDirections.toLotteryStatus()
                    .apply { this.setLotteryId(lotteryId) }
            )
            Unit
        }
        // CouponDisruptor navigation
        4 -> {
            val state = p1 as CouponDisruptorState
            CouponDisruptorNavigationBehavior.navigate(
                controllerProvider!!.invoke() as NavController,
                state
            )
            Unit
        }
        // Shopping navigation
        5 -> {
            val categoryId = p1 as String
            val controller = controllerProvider!!.invoke() as NavController
            controller.navigateSafely(
                MainNavDirections.toShopping()
                    .apply { this.setCategoryId(categoryId) }
            )
            Unit
        }
        // Blaetterkatalog navigation
        6 -> {
            val catalogUrl = p1 as String
            val controller = controllerProvider!!.invoke() as NavController
            controller.navigateSafely(
                MainNavDirections.toBlaetterkatalog()
                    .apply { this.setCatalogUrl(catalogUrl) }
            )
            Unit
        }
        // Page navigation
        7 -> {
            // toPage takes the page id as a factory argument, while the other directions here get
            // their arguments set via apply after creation.
            val pageId = p1 as String
            (controllerProvider!!.invoke() as NavController).navigateSafely(
                MainNavDirections.toPage(pageId)
            )
            Unit
        }
        // LegalNote navigation
        8 -> {
            val model = p1 as Legals
            val controller = controllerProvider!!.invoke() as NavController
            controller.navigateSafely(
                MainNavDirections.toLegalNote()
                    .apply {
                        // Only description, headline, legalId and type come from the model; the
                        // first two Policy arguments are null and the last is -1.
                        this.setPolicy(
                            Policy(
                                null,
                                null,
                                model.description,
                                model.headline,
                                model.legalId,
                                model.type,
                                -1
                            )
                        )
                    }
            )
            Unit
        }
        // WebView with an optional WebViewClient from the provider
        9 -> {
            // This is the only branch where the provider is optional. A null provider, or one that
            // returns null, leaves setWebViewClient uncalled.
            WebView(p1 as Context).apply {
                (controllerProvider?.invoke() as WebViewClient?)?.let { webViewClient ->
                    setWebViewClient(webViewClient)
                }
                // Both view settings apply whether or not a client was set.
                clipToOutline = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }
        else -> {
            // Any kind outside 0 to 9 returns the provider's value unchanged, and with a null
            // provider the !! throws NullPointerException.
            controllerProvider!!.invoke()
        }
    }
}
