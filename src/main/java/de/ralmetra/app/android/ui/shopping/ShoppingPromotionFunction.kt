/*
 * Does one of two jobs depending on kind. Kind 0 ignores its argument, hides the soft keyboard and
 * clears focus from the search field. Any other kind computes the PromotionStatus of an EAN from
 * the presenter's promotion EAN lists, checking them in order. A matching list whose in-store
 * period passes the delegate's isWithinPeriod check gives IN_PROMOTION at once. Otherwise one
 * whose visible period passes gives IN_NEXT_PROMOTION, and with no match at all the result is
 * NOT_IN_PROMOTION.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.business.shopping.PromotionStatus
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.toolbox.android.view.InputUtils
import java.util.function.Function

class ShoppingPromotionFunction(
    val source: Any?,
    val kind: Int
) : Function<Any, Any?> {

    override fun apply(any: Any): Any? {
        return when (kind) {
            0 -> {
                val binding = source as FragmentShoppingListBinding

                InputUtils.hideSoftInput(binding.shoppingList)
                binding.searchView.clearFocus()

                Unit
            }

            else -> {
                val presenter = source as ShoppingPresenter
                val ean = any as String

                val promotionShoppingDelegate = presenter.promotionShoppingDelegate
                // A null collection of lists is treated as empty, which gives NOT_IN_PROMOTION.
                val promotionEanLists = presenter.promotionEanLists.orEmpty()

                var promotionStatus = PromotionStatus.NOT_IN_PROMOTION
                for (promotionEanList in promotionEanLists) {
                    if (promotionEanList == null) {
                        continue
                    }

                    if (promotionEanList.eans != null && promotionEanList.eans!!.contains(ean)) {
                        // A list that contains the EAN must have all four dates set, or the
                        // non-null assertions throw a NullPointerException.
                        val startPromotion =
                            promotionEanList.inStoresFrom!!
                        val endPromotion =
                            promotionEanList.inStoresUntil!!
                        val isCurrentlyInPromotion =
                            promotionShoppingDelegate.isWithinPeriod(
                                startPromotion, endPromotion
                            )
                        val startVisible =
                            promotionEanList.visibleFrom!!
                        val endVisible =
                            promotionEanList.visibleUntil!!
                        val isCurrentlyVisible = promotionShoppingDelegate.isWithinPeriod(
                            startVisible, endVisible
                        )

                        // A running promotion returns at once, while a merely visible one is noted
                        // and the scan goes on. For lists [visible only, running], the result is
                        // IN_PROMOTION.
                        if (isCurrentlyInPromotion) {
                            return PromotionStatus.IN_PROMOTION
                        } else if (isCurrentlyVisible) {
                            // Once set, IN_NEXT_PROMOTION is never downgraded by later lists; only
                            // a running promotion can replace it.
                            promotionStatus = PromotionStatus.IN_NEXT_PROMOTION
                        }
                    }
                }
                promotionStatus
            }
        }
    }
}
