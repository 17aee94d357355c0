/*
 * Dispatches a view click to one of several navigation actions chosen by caseId, and casts the
 * three untyped constructor values to whatever that kind expects. Each branch casts first, second
 * and third to concrete types, so a listener built with values that don't fit its caseId throws
 * ClassCastException on the click, not when it is constructed. A branch either navigates with
 * navigateSafely on a NavController taken from a binding, layout or fragment, opens a link, logs,
 * or shows a snackbar. Kinds outside 2 to 6 do nothing.
 */
package app.calromex

import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentOverviewItemBinding
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.babywelt.BabyweltContentListItem
import de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragment
import de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragmentDirections
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragmentDirections
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupListItem
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.search.CouponSearchResultTabFragment
import de.ralmetra.app.android.ui.search.CouponsSearchResultModel
import de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.SearchResultFragmentDirections
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.tracking.event.buildSearchEvent
import de.ralmetra.tracking.trackProductFilterOpened
import timber.log.Timber

class NavigationClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : View.OnClickListener {
    /**
     * view is read only on the snackbar paths of kinds 5 and 6, where it is force-unwrapped, so
     * those kinds need a non-null view when the model is missing.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            // Kinds 0 and 1 were the stories SDK's product-detail and Usercentrics' controller-id click
            // handlers, built inside those SDKs; 7 and the last kind were the stories reels and story
            // list item clicks, which those list views now handle themselves (ReelsListRecyclerView,
            // PeltedorListRecyclerView.onGroupClicked). Nothing builds this listener with those kinds.
            2 -> {
                val item = first as BabyweltContentListItem
                val binding = second as ViewHolderBabyweltContentOverviewItemBinding
                val holder = third as BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter.ViewHolder
                // Only podcast and guide items react. Any other content type is logged at debug
                // level and the click is dropped.
                when (item.type) {
                    Content.Type.PODCAST -> {
                        val content = BabyweltContentOverviewFragmentDirections.ToBabyweltContent(item)
                        binding.navController.navigateSafely(content)
                    }

                    Content.Type.GUIDE -> {
                        val url = item.content.link
                        // A guide without a link does nothing, and nothing is logged.
                        if (url != null) {
                            RsmUriHandler(holder.context).openUri(url)
                        }
                    }

                    else -> Timber.d("UnsupportedOperation View Type %s not supported", item.type.name)
                }
            }

            3 -> {
                val id = first as String
                val model = second as DorriLiaTiersInfoModel
                val layout = third as RelativeLayout
                // The lottery id and tiers info are set on the claim direction before it navigates
                // from the layout's own controller.
                val claim = MainNavDirections.ToDorriliaClaim()
                claim.setLotteryId(id)
                claim.setTiersInfo(model)
                layout.findNavController().navigateSafely(claim)
            }

            4 -> {
                val model = first as DorriLiaTiersInfoModel
                val items = second as ArrayList<*>
                val fragment = third as DorriLiaPopupFragment
                val tiers = DorriLiaPopupFragmentDirections.ToDorriliaTiers()
                // Arguments go into argMap under string keys rather than through typed setters, so
                // the keys are tied to the destination's argument names.
                val argumentMap = tiers.argMap
                argumentMap["tiersInfo"] = model
                // Only the first list element picks the selected tier. An empty list yields null
                // and the cast to Tier throws, and so does a first element of any other item kind.
                argumentMap["selectedTierIndex"] = (items.firstOrNull() as DorriLiaPopupListItem.Tier).position
                fragment.findNavController().navigateSafely(tiers)
            }

            5 -> {
                val fragment = first as CouponSearchResultTabFragment
                val model = second as CouponsSearchResultModel?
                val binding = third as ViewHolderProductSearchResultFilterBinding
                val tracking = fragment.tracking
                val searchContext = fragment.searchContext
                // The coupon filter-opened event is tracked before the null check, so it is sent
                // even when there is no model and only the snackbar appears.
                tracking.track(buildSearchEvent("search_couponFilterOpened", searchContext, null))
                if (model != null) {
                    val filter = SearchResultFragmentDirections.ToCouponsFilter(model.couponSearchSettings, searchContext)
                    binding.navController.navigateSafely(filter)
                } else {
                    // Without a result model there are no coupon search settings to pass, so a
                    // snackbar anchored to the wallet FAB is shown instead of navigating.
                    ErrorHandler.showSnackbar(view!!, AnchorView.WalletFab)
                }
            }

            6 -> {
                val model = first as ProductsSearchResultModel?
                val fragment = second as ProductSearchResultTabFragment
                val binding = third as ViewHolderProductSearchResultFilterBinding
                // Unlike kind 5, tracking happens only when a model exists.
                if (model != null) {
                    val tracking = fragment.tracking
                    val searchContext = fragment.searchContext
                    tracking.trackProductFilterOpened(searchContext)
                    // The products filter receives only the search context, not the model.
                    val filter = SearchResultFragmentDirections.ToProductsFilter(searchContext)
                    binding.navController.navigateSafely(filter)
                } else {
                    ErrorHandler.showSnackbar(view!!, AnchorView.WalletFab)
                }
            }

            else -> Unit
        }
    }
}
