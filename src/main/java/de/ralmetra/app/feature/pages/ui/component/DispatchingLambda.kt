/*
 * Runs one of seven small bodies chosen by caseId, with target as the captured value and p1 as the
 * call argument. Case 0 builds a tracking context and case 1 builds a SQL search clause; cases 2
 * to 5 fill an EventBuilder with tracking parameters, and case 6 binds a claim fragment's views
 * and listeners. Every caseId other than 0 and 1, including one outside 0 to 6, returns Unit.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.core.os.bundleOf
import de.ralmetra.app.android.databinding.FragmentDorriliaClaimBinding
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.PurchaseTrackable
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import app.dorrilia.claim.DorriLiaClaimClickListener

/*
 * Shared Function1 implementation; [caseId] selects which body runs on [target]. R8 had merged
 * library lambdas (Ktor, coroutines, kotlinx.serialization, navigation3) into the same class as
 * cases 7 and up; those libraries hold their own, so only the app's cases stay here.
 */
class DispatchingLambda(val target: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Each case casts target and p1 to the types it expects and throws ClassCastException on a
     * mismatch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val carousel = target as PageComponent.CouponCarousel
                // Combines the slider position passed in with the carousel's own tracking context.
                return TrackingContext(
                    p1 as SliderTrackingContext,
                    carousel.toAemTrackingContext(),
                )
            }
            1 -> {
                // The caller's list is appended to and not cleared, so each call adds 15 entries
                // after any already present.
                val placeholders = target as ArrayList<String?>
                val searchText = p1 as SearchTextHelper.SearchTextNormalization
                // Five conditions times three values give 15 placeholders and 15 conditions, e.g.
                // "(ean=? or ean=? or ean=? or name like ... )", so the i-th ? binds the i-th
                // added value.
                val conditions = ArrayList<String>()
                for (
                    searchCondition in listOf(
                        "ean=?",
                        "name like '%' || ? || '%'",
                        "wpt_name like '%' || ? || '%'",
                        "brand like '%' || ? || '%'",
                        "search_text like '%' || ? || '%'"
                    )
                ) {
                    // the order here is relevant to ensure that the placeholders match the conditions added below.
                    for (
                        visitedElement in listOf(
                            searchText.input ?: "",
                            searchText.firstNormalization,
                            searchText.secondNormalization
                        )
                    ) {
                        // A null input is added as an empty string.
                        placeholders.add(visitedElement)
                    }
                    conditions.addAll(listOf(searchCondition, searchCondition, searchCondition))
                }
                return "(" + conditions.joinToString(" or ") + ")"
            }
            2 -> {
                val productTrackable = target as ProductTrackable
                (p1 as EventBuilder).run {
                    putString("ean", productTrackable.ean)
                }
            }
            3 -> {
                // Commas and colons are stripped from names and values so the separators stay
                // unambiguous, e.g. {color: [red, bl,ue]} becomes "color:red,color:blue"; an empty
                // map gives "".
                val filters = target as Map<String, List<String>>
                (p1 as EventBuilder).run {
                    putString(
                        "filters",
                        filters
                            .flatMap { (filterName, filterValues) ->
                                filterValues.map {
                                    "${filterName.replace(
                                        "[,:]".toRegex(),
                                        ""
                                    )}:${it.replace("[,:]".toRegex(), "")}"
                                }
                            }
                            .joinToString(",")
                    )
                }
            }
            4 -> {
                val purchaseTrackable = target as PurchaseTrackable
                (p1 as EventBuilder).run {
                    putString("transaction_id", purchaseTrackable.transactionID)
                    // putDouble takes the value before the key, the reverse of putString.
                    putDouble(purchaseTrackable.tax, "tax")
                    putDouble(purchaseTrackable.shipping, "shipping")
                    putString("shipping_tier", purchaseTrackable.shippingTier)
                    putDouble(purchaseTrackable.discount, "discount")
                    putString("coupon", purchaseTrackable.coupon)
                    putDouble(purchaseTrackable.value, "value")
                    putString("currency", purchaseTrackable.currency)
                    // Null items are sent as an empty list; each item becomes one Bundle.
                    putItems(
                        (purchaseTrackable.items ?: listOf()).mapTo(ArrayList()) { purchaseItem ->
                            bundleOf(
                                "item_name" to purchaseItem.itemName,
                                "item_id" to purchaseItem.itemDAN,
                                "item_brand" to purchaseItem.itemBrand,
                                "item_category" to purchaseItem.itemCategory,
                                "price" to purchaseItem.price,
                                "quantity" to purchaseItem.quantity
                            )
                        }
                    )
                }
            }
            5 -> {
                val searchMethod = target as SearchMethod
                (p1 as EventBuilder).run {
                    // value for query
                    putString("search_query", searchMethod.searchQuery)

                    // value for method
                    putString("search_method", searchMethod.name)

                    // typed in text from suggestion search
                    if (searchMethod is SearchMethod.Suggestion) {
                        // Only the Suggestion subtype carries typed-in text, so other methods send
                        // just query and name.
                        putString("suggest_typedIn_text", searchMethod.typedInText)
                    }
                }
            }
            6 -> {
                // The fragment fields are set before the listeners, so a click handler can read
                // them.
                val claimFragment = target as DorriLiaClaimFragment
                val binding = p1 as FragmentDorriliaClaimBinding
                // Keep references to the views on the fragment
                claimFragment.lottieAnimationView = binding.lottieAnimation
                claimFragment.titleView = binding.title
                claimFragment.loadingView = binding.loading.loadingIndicator
                claimFragment.imageView = binding.image
                claimFragment.placeholderContainer = binding.placeholder.container
                claimFragment.shakeTextView = binding.shakeText
                claimFragment.hintView = binding.hint
                claimFragment.footerView = binding.footer

                // Setup click listeners and safe space margins
                binding.lottieAnimation.setOnClickListener(DorriLiaClaimClickListener(claimFragment, 1))
                // The header and close button get top margins and the shake text a bottom margin,
                // with 8 and 16 passed explicitly and the close button using the defaults.
                binding.header.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginTop, 8)
                binding.closeButton.run {
                    setOnClickListener(DorriLiaClaimClickListener(claimFragment, 2))
                    applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginTop)
                }
                binding.shakeText.run {
                    setOnClickListener(DorriLiaClaimClickListener(claimFragment, 3))
                    applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginBottom, 16)
                }
            }
        }
        // Cases 2 to 6 and any unknown caseId reach this line.
        return Unit
    }
}
