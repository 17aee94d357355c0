package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.collection.ArrayMap
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import androidx.sqlite.SQLiteConnection
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusQuitItemDisplayModel
import de.ralmetra.app.android.ui.shared.controller.ListController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.app.persistence.dao.ProductDao_Impl
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.ProductEntity

/**
 * Lambdas with two captured values ([a], [b]) of the Dorrilia, lottery, wallet, campaign,
 * promotion and receipts screens and of ProductDao_Impl, selected by [kind]. Each kind casts its
 * captures and its input to the types its caller hands over; a mismatch throws
 * ClassCastException.
 */
class DorriLiaLambda(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            // Tier tapped in the Dorrilia popup: shows the tiers screen at that position.
            3 -> {
                val fragment = b as DorriLiaPopupFragment
                fragment.findNavController().navigateSafely(
                    DorriLiaFragmentDirections.ToDorriliaTiers().apply {
                        arguments["tiersInfo"] = a as DorriLiaTiersInfoModel
                        arguments["selectedTierIndex"] = input as Int
                    }
                )
            }
            // Campaign subscribe sheet, promotion product sheet: the content keeps clear of the
            // navigation bar.
            4, 11 -> (b as View).updatePadding(bottom = (input as Insets).bottom)
            // Receipts search field: the keyboard's search action searches for the query.
            5 -> (a as (String) -> Unit).invoke(b as String)
            // Lottery quit item: the legals link opens the item's policy.
            6 -> (input as View).findFragmentManager()?.let {
                LegalNoteFragment.newInstance((b as LotteryStatusQuitItemDisplayModel).policy)
                    .show(it, LegalNoteFragment.TAG)
            }
            // List screens: a failed refresh shows the error placeholder (only while bound).
            15 -> if (a is AttentiveViewModel.RefreshSate.Failure) (b as ListController<*, *>).showError()
            // Wallet package coupon tapped: opens its details.
            19 -> (b as WalletFragment).findNavController().navigate(
                MainNavDirections.ToCouponDetails().apply { setId((input as Coupon).id) }
            )
            // ProductDao_Impl.insertProduct
            26 -> (a as ProductDao_Impl).__productUpsertionAdapterOfProductEntity
                .upsert(input as SQLiteConnection, b as ProductEntity)
            // ProductDao_Impl.loadCouponProductEanMappings, one chunk of a large key map.
            29 -> (a as ProductDao_Impl).loadCouponProductEanMappings(b as SQLiteConnection, 
                input as ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
