/*
 * Routes every click to one of many screen actions, picked by the integer a. The two other fields,
 * b and c_3, carry the objects that action needs, and each branch casts them to the types it
 * expects. Most branches do one of four things: navigate with the Navigation component, open a URI
 * or an email intent, forward the click to a control or view model, or copy text. Whoever builds
 * the listener must pair each kind with values of the matching types, because a mismatched or null
 * value makes the cast throw when the view is clicked. A kind with no branch falls to else and
 * does nothing.
 */
package com.google.android.material.snackbar

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentWalletBinding
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.babywelt.BabyweltContentFragment
import de.ralmetra.app.android.ui.babywelt.BabyweltContentListItem
import de.ralmetra.app.android.ui.babywelt.BabyweltFeedbackViewHolder
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.babywelt.BabyweltNavigationClickListener
import de.ralmetra.app.android.ui.babywelt.PodcastPlayersListAdapter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAdapter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment
import de.ralmetra.app.android.ui.dorrilia.DorriLiaListItem
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment
import de.ralmetra.app.android.ui.campaign.CampaignDetailAdapter
import de.ralmetra.app.android.ui.campaign.CampaignDetailFragment
import de.ralmetra.app.android.ui.campaign.CampaignDetailListItem
import de.ralmetra.app.android.ui.campaign.CampaignDetailViewModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.customer.CustomerServiceAdapter
import de.ralmetra.app.android.ui.customer.CustomerServiceDisplayModel
import de.ralmetra.app.android.ui.event.PostMessageEvent
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFallback
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultFragment
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import de.ralmetra.app.android.ui.product.getStore
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment
import de.ralmetra.app.android.ui.search.ProductSearchResultFragmentDirections
import de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.SearchFragment
import de.ralmetra.app.android.ui.search.SearchResultFragment
import de.ralmetra.app.android.ui.search.SearchResultFragmentDirections
import de.ralmetra.app.android.ui.search.SearchResultItem
import de.ralmetra.app.android.ui.search.SearchResultModel
import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import de.ralmetra.app.android.ui.search.Tab
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.AvailabilityView
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openInPlayStore
import de.ralmetra.app.browser.openUri
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.tracking.event.buildSearchEvent
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.trackProductFilterOpened
import de.ralmetra.tracking.trackSearch
import java.util.Optional
import timber.log.Timber

/**
 * Click listener that picks its handler by [a]; [b] and [c_3] are that handler's inputs.
 */
class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : View.OnClickListener {
    /**
     * The view argument is the clicked view. Kinds 0, 6 and 21 use it directly, while kinds 7 and
     * 25 declare a local view that shadows it.
     */
    override fun onClick(view: View) {
        // Each branch reads its inputs only through b and c_3, so the same instance always
        // performs the same action on every click.
        when (a) {
            0 -> {
                // Kind 0 wraps a Snackbar action: b is the bar and c_3 is the caller's own action
                // listener.
                val bar = b as Snackbar
                val listener = c_3 as View.OnClickListener
                listener.onClick(view)
                // The wrapped listener runs before the bar is dismissed. In the Material library,
                // event 1 is BaseCallback.DISMISS_EVENT_ACTION, so callbacks see the dismissal as
                // caused by the action.
                bar.dispatchDismiss(1)
            }
            // Kinds 1 to 4 were Airship and Usercentrics SDK click handlers built inside those SDKs;
            // the SDKs hold their own. Kind 5 is listed with the stories kinds below.
            6 -> {
                // Kind 6 opens a content list item, with c_3 as the Context used for links.
                val item = b as BabyweltContentListItem
                val context = c_3 as Context
                val type = item.type
                when (type) {
                    Content.Type.PODCAST -> {
                        val directions = BabyweltFragmentDirections.ToBabyweltContent(item)
                        // The NavController is found from the clicked view, so the view must sit
                        // inside a navigation host.
                        view.findNavController().navigate(directions)
                    }
                    Content.Type.GUIDE -> {
                        val url = item.content.link
                        // A guide with no link ignores the click without any message.
                        if (url != null) {
                            RsmUriHandler(context).openUri(url)
                        }
                    }
                    else -> Timber.Forest.d("UnsupportedOperation View Type %s not supported", type.name)
                }
            }
            // Kind 7 shows a bottom sheet listing the players for a podcast item, with c_3 as the
            // hosting fragment.
            7 -> {
                val item = b as BabyweltContentListItem
                val fragment = c_3 as BabyweltContentFragment
                val type = item.type
                when (type) {
                    Content.Type.PODCAST -> {
                        val items = item.content.podcasts
                        val context = fragment.requireContext()
                        val dialog = BottomSheetDialog(context)
                        // The layout is inflated with no parent and is attached only through
                        // dialog.setContentView below.
                        val view = fragment.getLayoutInflater().inflate(R.layout.layout_podcast_players_list, null, false)
                        var missingViewId = R.id.podcastPlayerCloseTextView
                        // Each lookup first stores its id in missingViewId, so if a lookup returns null,
                        // the exception below names the first missing child view.
                        val closeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.podcastPlayerCloseTextView)
                        if (closeTextView != null) {
                            missingViewId = R.id.podcastPlayersRecyclerView
                            val playersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.podcastPlayersRecyclerView)
                            if (playersRecyclerView != null) {
                                missingViewId = R.id.podcastPlayersTitleTextView
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.podcastPlayersTitleTextView) != null) {
                                    // The layout's root must be a ConstraintLayout, otherwise this
                                    // cast throws after all three child checks have passed.
                                    val constraintLayout = view as ConstraintLayout
                                    dialog.setContentView(constraintLayout)
                                    // The players are laid out in a grid with 4 columns.
                                    playersRecyclerView.setLayoutManager(GridLayoutManager(fragment.requireContext(), 4))
                                    // The fragment owns one adapter that every sheet reuses, so
                                    // each click replaces its items with this item's podcasts
                                    // before the adapter is attached.
                                    val value: PodcastPlayersListAdapter = fragment.podcastPlayersAdapter
                                    value.items = items
                                    playersRecyclerView.setAdapter(value)
                                    // The close label gets a BabyweltNavigationClickListener that
                                    // is handed this dialog.
                                    closeTextView.setOnClickListener(BabyweltNavigationClickListener(dialog, 5))
                                    dialog.show()
                                    // This return on success keeps the missing-view exception
                                    // below from running.
                                    return
                                }
                            }
                        }
                        // This line is reached only when a child lookup returned null.
                        // getResourceName gives the full name in the form package:type/entry.
                        val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingViewId))
                        throw NullPointerException(message)
                    }
                    else -> Timber.Forest.d("Babywelt content type %s not expected here", type.name)
                }
            }
            // Kind 8 starts the email feedback intent for the content section, built from three
            // string resources.
            8 -> {
                val holder = b as BabyweltFeedbackViewHolder
                val controller = c_3 as FeedbackController
                holder.itemView.getContext().startActivity(controller.createFeedbackIntent(R.string.babyworld_feedback_address, R.string.babyworld_feedback_title, R.string.babyworld_feedback_text, -1))
            }
            // Kind 9 navigates from a lucky-bag row to the DorriLia claim screen, passing the
            // row's DorriLia id as the lottery id along with its tiers info.
            9 -> {
                val holder = b as DorriLiaAdapter.GlueckstaschenViewHolder
                val glueckstaschen = c_3 as DorriLiaListItem.Glueckstaschen
                val context = holder.itemView.getContext()
                val claim = MainNavDirections.ToDorriliaClaim()
                claim.setLotteryId(glueckstaschen.dorriLiaId)
                claim.setTiersInfo(glueckstaschen.tiersInfo)
                val directions = claim
                val itemView = holder.itemView
                // Navigation goes through the row's item view, so the holder must still be
                // attached under a navigation host.
                itemView.findNavController().navigate(directions)
            }
            // Kind 10 hands the quit row's DorriLia id to the adapter's control. When no control
            // is set, the click is ignored.
            10 -> {
                val adapter = b as DorriLiaAdapter
                val quit = c_3 as DorriLiaListItem.Quit
                val control = adapter.control
                if (control != null) {
                    control.onDorriLiaSelected(quit.dorriLiaId)
                }
            }
            // Kind 11 asks the fragment's view model to quit the DorriLia whose id arrives as c_3.
            11 -> {
                val fragment = b as DorriLiaFragment
                val dorriLiaId = c_3 as String
                fragment.viewModel.quit(dorriLiaId)
            }
            // Kind 12 leaves the popup for the DorriLia screen, with b holding the popup's loaded
            // item.
            12 -> {
                val optional = b as Optional<*>
                val fragment = c_3 as DorriLiaPopupFragment
                val directions = MainNavDirections.ToDorrilia()
                // Optional.get() throws NoSuchElementException if the optional is empty, and the
                // item must be a Coupon: the popup loads the DorriLia's coupon by the DorriLia id
                // (DorriLiaPopupViewModel), so its id is that id.
                directions.setDorriLiaId((optional.get() as Coupon).id)
                val controller = fragment.findNavController()
                val builder = NavOptions.Builder()
                // Arguments are destination id, inclusive = true and saveState = false. The back
                // stack is popped through that destination, including it, without saving its
                // state, and only then is the new screen pushed.
                builder.setPopUpTo(2131362097, true, false)
                val options = builder.build()
                controller.navigate(directions, options)
            }
            // Kind 13 opens the details of the claimed coupon from the DorriLia claim result
            // screen.
            13 -> {
                val model = b as CouponDisplayModel
                val fragment = c_3 as DorriLiaClaimResultFragment
                val directions = MainNavDirections.ToCouponDetails()
                directions.setId(model.couponId)
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(directions)
            }
            // Kind 14 copies the campaign's promo code to the clipboard.
            14 -> {
                val holder = b as CampaignDetailAdapter.HeaderViewHolder
                val campaign = c_3 as Campaign
                // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE. If the service
                // comes back null, a general error is shown instead.
                val clipboard = holder.itemView.getContext().getSystemService("clipboard") as ClipboardManager?
                if (clipboard != null) {
                    // The clip label "PromoCode" is only a description and is not part of the
                    // copied text.
                    clipboard.setPrimaryClip(ClipData.newPlainText("PromoCode", campaign.promoCode))
                    // The confirmation is posted as a PostMessageEvent on the default EventBus,
                    // which shows nothing unless a subscriber is registered.
                    val event = PostMessageEvent(holder.context.getString(R.string.campaign_promo_code_copied))
                    EventBus.getDefault().post(event)
                } else {
                    val context = holder.itemView.getContext()
                    ErrorHandler.showGeneralError(context)
                }
            }
            // Kind 15 forwards the message in c_3 to the adapter's control. With no control,
            // nothing happens.
            15 -> {
                val adapter = b as CampaignDetailAdapter
                val message = c_3 as String
                adapter.control?.showMessage(message)
            }
            // Kind 16 passes the legal notes' quit dialog text and campaign id to the control's
            // onItemSelected.
            16 -> {
                val adapter = b as CampaignDetailAdapter
                val notes = c_3 as CampaignDetailListItem.LegalNotes
                val control = adapter.control
                val campaignId = notes.campaignId
                control?.onItemSelected(notes.quitDialogText, campaignId)
            }
            // Kind 17 retries quitting the campaign named in the QuitFailed state.
            17 -> {
                val fragment = b as CampaignDetailFragment
                val failed = c_3 as CampaignDetailViewModel.CampaignViewState.QuitFailed
                fragment.viewModel.quit(failed.campaignId)
            }
            // Kind 18 acts on a customer service row according to the row's item type.
            18 -> {
                val holder = b as CustomerServiceAdapter.CustomerViewHolder
                val adapter = c_3 as CustomerServiceAdapter
                val context = holder.itemView.getContext()
                val handler = RsmUriHandler(context)
                val items = adapter.items
                val feedbackController = adapter.feedbackController
                // The type is read at click time through the holder's binding position. If the
                // holder is no longer bound, that position is RecyclerView.NO_POSITION (-1) and
                // items.get throws.
                val itemType = (items.get(holder.getBindingAdapterPosition()) as CustomerServiceDisplayModel).itemType
                when (itemType) {
                    // FAQ opens the adapter's leadingUri, and CONTACT opens its trailingUri.
                    CustomerServiceAdapter.ItemType.FAQ -> handler.openUri(adapter.leadingUri)
                    CustomerServiceAdapter.ItemType.CONTACT -> handler.openUri(adapter.trailingUri)
                    // FEEDBACK and PROBLEM both send email to the service address, each with its
                    // own subject and info strings.
                    CustomerServiceAdapter.ItemType.FEEDBACK -> holder.itemView.getContext().startActivity(feedbackController.createFeedbackIntent(R.string.rsm_service_email, R.string.feedback_general_subject, R.string.feedback_general_info, -1))
                    CustomerServiceAdapter.ItemType.PROBLEM -> holder.itemView.getContext().startActivity(feedbackController.createFeedbackIntent(R.string.rsm_service_email, R.string.contact_problem_subject, R.string.contact_problem_info, -1))
                    // RATE opens the store listing for the package name passed here.
                    CustomerServiceAdapter.ItemType.RATE -> handler.openInPlayStore("de.ralmetra.app.android")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 19 handles the fallback button of the lottery claim screen. The action depends
            // on the button's text resource: back pops the screen, while retry hides the
            // placeholder and reloads the coupon. Any other text leaves the click unhandled.
            19 -> {
                val fallback = b as LotteryClaimFallback
                val fragment = c_3 as LotteryClaimFragment
                if (fallback.buttonTextResId == R.string.back) {
                    fragment.findNavController().popBackStack()
                } else if (fallback.buttonTextResId == R.string.retry) {
                    val placeholderController = fragment.placeholderController
                    if (placeholderController != null) {
                        placeholderController.hide()
                    }
                    // The placeholder controller and the presenter may each be null, and the retry
                    // steps skip whichever one is missing.
                    val presenter = fragment.presenter as LotteryClaimPresenter?
                    if (presenter != null) {
                        presenter.loadCoupon()
                    }
                }
            }
            // Kind 20 opens coupon details from the lottery claim result screen, the same way kind
            // 13 does from the DorriLia result.
            20 -> {
                val model = b as CouponDisplayModel
                val fragment = c_3 as LotteryClaimResultFragment
                val directions = MainNavDirections.ToCouponDetails()
                directions.setId(model.couponId)
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(directions)
            }
            // Kind 21 opens the product filter. Without a loaded result model, it shows an error
            // snackbar instead, anchored above the wallet button.
            21 -> {
                val model = b as ProductsSearchResultModel?
                val fragment = c_3 as ProductSearchResultFragment
                if (model != null) {
                    val tracking = fragment.tracking
                    val context = fragment.args.trackingSearchContext
                    // The filter-opened event is tracked with the search context from the
                    // fragment's arguments before navigating, and the same context is passed on to
                    // the filter screen.
                    tracking.trackProductFilterOpened(context)
                    val filter = ProductSearchResultFragmentDirections.ToProductsFilter(fragment.args.trackingSearchContext)
                    NavHostFragment.findNavController(fragment).navigate(filter)
                } else {
                    ErrorHandler.showSnackbar(view, AnchorView.WalletFab)
                }
            }
            // Kind 22 reruns the search with the spelling suggestion's text and opens the result
            // on the Products tab.
            22 -> {
                val fragment = b as ProductSearchResultTabFragment
                val suggestion = c_3 as ProductsSearchResult.SpellingSuggestion
                val query = suggestion.suggestion
                val result = SearchResultFragmentDirections.ToSearchResult(query)
                result.setSelectedTab(Tab.PRODUCTS)
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(result)
            }
            // Kind 23 tracks a suggestion search with the suggestion's value, the typed query and
            // the SEARCH context.
            23 -> {
                val fragment = b as SearchFragment
                val model = c_3 as SearchSuggestionModel
                val tracking = fragment.tracking
                val value = model.value
                val query = model.query
                val context = SearchContext.SEARCH
                tracking.trackSearch(SearchMethod.Suggestion(value, query, context))
                // Navigation uses the suggestion's value, not the typed query. Typing "ba" and
                // choosing "baby" searches for "baby".
                fragment.navigateToSearchResult(model.value)
            }
            // Kind 24 opens the filter that matches the result screen's selected tab.
            24 -> {
                val fragment = b as SearchResultFragment
                val model = c_3 as SearchResultModel
                val selectedTab = fragment.selectedTab
                val directions: NavDirections = when (selectedTab) {
                    Tab.COUPONS -> {
                        val tracking = fragment.tracking
                        val context = SearchContext.SEARCH
                        // This event is sent before the check below, so it is tracked even when no
                        // coupon result is found.
                        tracking.track(buildSearchEvent("search_couponFilterOpened", context, null))
                        val items = model.items
                        // Only Coupons entries are collected, and the first one is used. For
                        // example, items [Products, Coupons(x), Coupons(y)] give Coupons(x).
                        val list = ArrayList<Any>()
                        for (item in items) {
                            if (item is SearchResultItem.Coupons) {
                                list.add(item)
                            }
                        }
                        val coupons = list.firstOrNull() as SearchResultItem.Coupons?
                        if (coupons == null) {
                            // With no coupon result there are no settings to open the filter with,
                            // so the click ends without navigating.
                            return
                        }
                        val couponSearchSettings = coupons.result.couponSearchSettings
                        SearchResultFragmentDirections.ToCouponsFilter(couponSearchSettings, SearchContext.SEARCH)
                    }
                    Tab.PRODUCTS -> {
                        val tracking = fragment.tracking
                        val context = SearchContext.SEARCH
                        tracking.trackProductFilterOpened(context)
                        // The products filter takes only the search context, without settings from
                        // the result.
                        SearchResultFragmentDirections.ToProductsFilter(context)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Navigation runs only after the when has produced a direction. The early return
                // above skips it.
                NavHostFragment.findNavController(fragment).navigate(directions)
            }
            // Kind 25 handles a click on the availability view given as b, checking the store in
            // the stock model given as c_3.
            25 -> {
                val view = b as AvailabilityView
                val model = c_3 as StockInStoreUiModel<*>
                val context = view.getContext()
                // All three conditions must hold. Without a context or a control, the click is
                // ignored. Without a store, a general error is shown.
                if (context != null) {
                    val control = view.control
                    if (control != null) {
                        if (model.getStore() != null) {
                            control.onInStockClicked()
                        } else {
                            ErrorHandler.showGeneralError(context)
                        }
                    }
                }
            }
            // Kind 26 navigates from the wallet using the NavController taken from the fragment's
            // binding.
            26 -> {
                val fragment = b as WalletFragment
                val binding = c_3 as FragmentWalletBinding
                // The compiled branch chose the route by the wallet's limited-access flag (isLoaded): the
                // limited case called MainNavigationController.navigateFromWallet, which exists nowhere and
                // whose route nothing in the program tells. GUESS: both cases take the fixed action id
                // the other case uses.
                val controller = binding.navController
                // ActionOnlyNavDirections carries just the action id R.id.rating_view and no
                // arguments.
                val actionOnlyNavDirections = ActionOnlyNavDirections(R.id.rating_view)
                controller.navigate(actionOnlyNavDirections)
            }
            // Kind 5, 27, 28 and the last kind were click handlers of the stories SDK (variant list, share
            // list, footer pause/resume, header play toggle) under compiled class names that the SDK's
            // views, now written out, no longer have; those views set their own listeners, and nothing
            // builds this listener with those kinds.
            else -> Unit
        }
    }

}
