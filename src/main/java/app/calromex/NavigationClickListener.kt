package app.calromex

import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.fentavio.peltedor.analytics.a_2
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import com.fentavio.peltedor.storylylist.b0_2
import com.fentavio.peltedor.storylypresenter.product.productdetail.`b$m`
import com.fentavio.peltedor.storylypresenter.product.productdetail.`b$n`
import com.fentavio.peltedor.storylypresenter.product.productdetail.b_2
import com.fentavio.peltedor.zentabex.reelslist.ReelsListRecyclerView
import com.fentavio.peltedor.zentabex.reelslist.n
import com.usercentrics.sdk.ui.components.UCControllerId
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.cards.UCControllerIdPM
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
import de.ralmetra.app.android.ui.shared.navigateTo
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.requireNavController
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.tracking.event.searchEvent
import de.ralmetra.tracking.trackProductFilterOpened
import kotlinx.serialization.json.buildJsonObject
import timber.log.Timber

/**
 * first, second and third have no fixed types; each case casts them, so their order and types must
 * match the caseId the listener was built with.
 */
class NavigationClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> b_2.i(first as b_2, second as `b$n`, third as `b$m`)

            1 -> UCControllerId.f(first as UCControllerIdPM, second as UCControllerId, third as UCImageView)

            2 -> {
                val item = first as BabyweltContentListItem
                val binding = second as ViewHolderBabyweltContentOverviewItemBinding
                val holder = third as BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter.ViewHolder
                // Only podcasts navigate inside the app. Guides open their URL and do nothing when
                // it is null, and other types only log.
                when (item.type) {
                    Content.Type.PODCAST -> {
                        val content = BabyweltContentOverviewFragmentDirections.ToBabyweltContent(item)
                        binding.requireNavController().navigateTo(content)
                    }

                    Content.Type.GUIDE -> {
                        val url = item.content.url
                        if (url != null) {
                            RsmUriHandler(holder.context).open(url)
                        }
                    }

                    else -> Timber.d("UnsupportedOperation View Type %s not supported", item.type.name)
                }
            }

            3 -> {
                val id = first as String
                val model = second as DorriLiaTiersInfoModel
                val layout = third as RelativeLayout
                val claim = MainNavDirections.ToDorriliaClaim()
                claim.setId(id)
                claim.setTiersInfo(model)
                layout.findNavController().navigateTo(claim)
            }

            4 -> {
                val model = first as DorriLiaTiersInfoModel
                val items = second as ArrayList<*>
                val fragment = third as DorriLiaPopupFragment
                val tiers = DorriLiaPopupFragmentDirections.ToDorriliaTiers()
                val argumentMap = tiers.argumentMap
                argumentMap["tiersInfo"] = model
                // An empty list, or a first item that is not a Tier, makes this cast throw.
                argumentMap["selectedTierIndex"] = (items.firstOrNull() as DorriLiaPopupListItem.Tier).index
                fragment.findNavController().navigateTo(tiers)
            }

            5 -> {
                val fragment = first as CouponSearchResultTabFragment
                val model = second as CouponsSearchResultModel?
                val binding = third as ViewHolderProductSearchResultFilterBinding
                val tracking = fragment.tracking
                val searchContext = fragment.searchContext
                // Tracking runs before the model check, so the event is sent even when only the
                // snackbar is shown.
                tracking.track(searchEvent("search_couponFilterOpened", searchContext, null))
                if (model != null) {
                    val filter = SearchResultFragmentDirections.ToCouponsFilter(model.searchSettings, searchContext)
                    binding.requireNavController().navigateTo(filter)
                } else {
                    // view!! throws if the click arrives with a null view.
                    ErrorHandler.showSnackbar(view!!, AnchorView.WalletFab)
                }
            }

            6 -> {
                val model = first as ProductsSearchResultModel?
                val fragment = second as ProductSearchResultTabFragment
                val binding = third as ViewHolderProductSearchResultFilterBinding
                // Unlike the coupon case, nothing is tracked when the model is null.
                if (model != null) {
                    val tracking = fragment.tracking
                    val searchContext = fragment.searchContext
                    tracking.trackProductFilterOpened(searchContext)
                    val filter = SearchResultFragmentDirections.ToProductsFilter(searchContext)
                    binding.requireNavController().navigateTo(filter)
                } else {
                    ErrorHandler.showSnackbar(view!!, AnchorView.WalletFab)
                }
            }

            7 -> {
                val groupView = first as n
                val adapter = second as ReelsListRecyclerView.b_2
                val recyclerView = third as ReelsListRecyclerView
                // A view without a group item ignores the click.
                val groupItem = groupView.peltedorGroupItem ?: return
                // index is -1 when the adapter holds no item with the same a_4, and it is passed
                // on as is.
                val index = adapter.h().indexOfFirst { it?.a_4 == groupItem.a_4 }
                // The story is picked by the index b() returns into f, which must be within range.
                val story = groupItem.f[groupItem.b()]
                recyclerView.c.e(a_2.Selected, groupItem, story)
                // The Selected event is already sent, even when no selection callback is set.
                val function = recyclerView.onPeltedorGroupSelected ?: return
                function.invoke(groupItem, index)
            }

            else -> {
                val groupView = first as b0_2
                val adapter = second as PeltedorListRecyclerView.c
                val recyclerView = third as PeltedorListRecyclerView
                val groupItem = groupView.peltedorGroupItem ?: return
                val index = adapter.h().indexOfFirst { it?.a_4 == groupItem.a_4 }
                val story = groupItem.f[groupItem.b()]
                // The result of this call is not used.
                adapter.h()
                recyclerView.c_3.e(a_2.Selected, groupItem, story, null, null, buildJsonObject {})
                recyclerView.onPeltedorGroupSelected?.invoke(groupItem, index)
                // R runs only while l is false. Setting l first means later clicks skip it, since
                // this listener never resets l.
                if (!recyclerView.l) {
                    recyclerView.l = true
                    recyclerView.R()
                }
            }
        }
    }
}
