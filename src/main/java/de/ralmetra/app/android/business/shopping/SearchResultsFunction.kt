/*
 * Builds the search result sections for a typed text, kept in insertion order: the trimmed text
 * itself under INPUT, matching group proposal names under GROUP_PROPOSALS, and one entry per
 * product under PRODUCT_PROPOSALS. The list passed to apply goes into a single AuditTrailFunction,
 * which every result shares as its on-shopping-list check. A null or blank text yields an empty
 * map.
 */
package de.ralmetra.app.android.business.shopping

import android.text.TextUtils
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.search.sort
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelper
import de.ralmetra.app.android.ui.coupon.blockingDetermineStatus
import de.ralmetra.app.android.ui.shopping.GroupProposal
import de.ralmetra.app.android.ui.shopping.SearchResultSet
import de.ralmetra.app.android.ui.shopping.ShoppingPromotionFunction
import de.ralmetra.app.android.ui.shopping.search.IncompleteSearchResult
import de.ralmetra.app.android.ui.shopping.search.SearchResult
import de.ralmetra.app.business.factory.toProductPositionInfo
import de.ralmetra.app.persistence.util.SearchTextHelper
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

class SearchResultsFunction(
    val manager: ShoppingManager,
    val searchText: String?,
    val groupProposals: List<GroupProposal>,
    val products: List<SearchData>,
    val couponStateHelper: CouponDisruptorStateHelper,
    imageUrlProvider: ShoppingPromotionFunction
) : Function<List<*>, Map<SearchResultSet, List<SearchResult>>> {

    /**
     * The ShoppingPromotionFunction is kept as a plain java.util.function.Function and handed to
     * each product's PromotionStatusSupplier.
     */
    val imageUrlProvider: java.util.function.Function<*, *> = imageUrlProvider

    override fun apply(t: List<*>): Map<SearchResultSet, List<SearchResult>> {
        val result: MutableMap<SearchResultSet, List<SearchResult>> = LinkedHashMap()
        val text = searchText
        if (text != null) {
            // Trims every character at or below the space character, so control characters are
            // removed as well as blanks.
            val trimmed = text.trim { it <= ' ' }
            if (!TextUtils.isEmpty(trimmed)) {
                // One instance serves all results built below, both inputs, groups and products.
                val isOnShoppingList = AuditTrailFunction(manager, t, 2)
                val inputResults = ArrayList<SearchResult>()
                val inputSet = SearchResultSet.INPUT
                inputResults.add(SearchResult(trimmed, inputSet, isOnShoppingList))
                result[inputSet] = inputResults

                val groupResults = ArrayList<SearchResult>()
                val matchingProposals = ArrayList<String>()
                // Group proposals are searched only for texts of two or more characters. A single
                // character still gives the INPUT entry and all products, but an empty group
                // section.
                if (trimmed.length >= 2) {
                    val lowerCase = trimmed.lowercase(Locale.getDefault())
                    val normalization = searchTextHelper.normalize(lowerCase)!!
                    // Alternatives of the search text, e.g. "text|normalized|alternative"
                    val alternatives = arrayOf<CharSequence>(
                        lowerCase,
                        normalization.firstNormalization,
                        normalization.secondNormalization
                    ).joinToString("|") { Pattern.quote(it.toString()) }
                    // containsPattern accepts any of the alternatives anywhere in the lowercased
                    // name, while wordPattern accepts one only when it stands between word
                    // boundaries.
                    val containsPattern = Pattern.compile("^.*($alternatives).*\$")
                    val wordPattern = Pattern.compile("^.*\\b($alternatives)\\b.*\$")
                    // A proposal is kept only when it contains the text but not as a whole word.
                    // Example: the text milch keeps Vollmilch, where a letter precedes milch so
                    // there is no boundary, but drops Milch frisch, which matches as a whole word.
                    for (proposal in groupProposals) {
                        if (matches(containsPattern, proposal) &&
                            !matches(wordPattern, proposal)
                        ) {
                            matchingProposals.add(proposal.name)
                        }
                    }
                }
                // The names are ordered by the search models' sort with the trimmed text as
                // criterion; the lambda makes each name its own sort key.
                for (proposalName in matchingProposals.sort(trimmed) { it }) {
                    groupResults.add(SearchResult(proposalName, SearchResultSet.GROUP_PROPOSALS, isOnShoppingList))
                }
                result[SearchResultSet.GROUP_PROPOSALS] = groupResults

                val productResults = ArrayList<SearchResult>()
                // Every product yields exactly one result, in the order given; products are not
                // filtered against the text.
                for (data in products) {
                    val productId = data.ean
                    val searchResult: SearchResult
                    // Products flagged to load details become an IncompleteSearchResult with
                    // supplier kind 0; all others become a plain SearchResult with kind 1.
                    if (data.isLoadDetails) {
                        searchResult = IncompleteSearchResult(
                            data.name,
                            SearchResultSet.PRODUCT_PROPOSALS,
                            data.toProductPositionInfo(),
                            isOnShoppingList,
                            couponStateHelper.blockingDetermineStatus(productId),
                            PromotionStatusSupplier(imageUrlProvider, data, 0) as java.util.function.Supplier<PromotionStatus>
                        )
                    } else {
                        searchResult = SearchResult(
                            data.name,
                            SearchResultSet.PRODUCT_PROPOSALS,
                            data.toProductPositionInfo(),
                            isOnShoppingList,
                            couponStateHelper.blockingDetermineStatus(productId),
                            PromotionStatusSupplier(imageUrlProvider, data, 1)
                        )
                    }
                    productResults.add(searchResult)
                }
                result[SearchResultSet.PRODUCT_PROPOSALS] = productResults
                return result
            }
        }
        // Reached only for a null or blank text, and the map is still empty here.
        return result
    }

    /**
     * A proposal matches when its name or its normalized search text does (as the doc of
     * GroupProposal says ShoppingManager.matchesProposal does).
     */
    private fun matches(pattern: Pattern, proposal: GroupProposal): Boolean =
        pattern.matcher(proposal.name.lowercase(Locale.getDefault())).matches() ||
            (proposal.description?.let { pattern.matcher(it.lowercase(Locale.getDefault())).matches() } ?: false)

    /**
     * One SearchTextHelper is shared by all instances.
     */
    private companion object {
        val searchTextHelper = SearchTextHelper()
    }
}
