/*
 * Decides whether a coupon matches every search term. Each term is lowercased and turned by
 * SearchTextHelper into two normalized forms, and the companion matcher does substring tests with
 * all three forms. Fields are tried in a fixed order, each in raw and normalized form: title, then
 * type name, then brand name and subtitle, then description. A term that hits nothing falls back
 * to the product EAN list, which either accepts the coupon outright or rejects it. A non-null
 * coupon passes when every term hits some field, or when there are no terms.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.persistence.util.SearchTextHelper
import java.util.Locale
import java.util.function.Predicate

class CouponTextFilterPredicate(
    val mSearchTexts: Iterable<String>,
    val mProductEans: List<String>
) : Predicate<Coupon?> {

    /**
     * The field checks are nested so that a later field is normalized only when every earlier
     * field missed. This avoids needless buildNormalization calls once a term has matched.
     */
    override fun test(coupon: Coupon?): Boolean {
        if (coupon == null) return false

        // The title does not depend on the search term, so it is read once outside the loop.
        val couponTitle = coupon.title
        for (searchText in mSearchTexts) {
            val lowercaseSearchText = searchText.lowercase(Locale.getDefault())

            val meaninglessCharacters = SearchTextHelper.diacriticsRegex
            // This normalizes the search term once for each term. The same two forms are then
            // reused against every coupon field.
            val normalizedSearchText = SearchTextHelper.buildNormalization(searchText)
            val searchTextNormalizationWithMeaninglessCharacters =
                normalizedSearchText.firstNormalization
            val searchTextNormalizationWithoutMeaninglessCharacters =
                normalizedSearchText.secondNormalization

            val couponDescription = coupon.description
            val couponBrandName = coupon.brandName
            val couponType = coupon.type.name
            // The title is normalized once per term even when the raw title already matches,
            // because all of its forms feed the first check.
            val couponNormalizedTitle = SearchTextHelper.buildNormalization(couponTitle)
            val couponTitleNormalizationWithExpandedCharacters =
                couponNormalizedTitle.firstNormalization
            val couponTitleNormalizationWithoutExpandedCharacters =
                couponNormalizedTitle.secondNormalization

            // A hit in any of the three title forms ends the work for this term, and the loop
            // moves on to the next term.
            if (!matchesSearchText(
                    couponTitle,
                    lowercaseSearchText,
                    searchTextNormalizationWithMeaninglessCharacters,
                    searchTextNormalizationWithoutMeaninglessCharacters
                ) && !matchesSearchText(
                    couponTitleNormalizationWithExpandedCharacters,
                    lowercaseSearchText,
                    searchTextNormalizationWithMeaninglessCharacters,
                    searchTextNormalizationWithoutMeaninglessCharacters
                ) && !matchesSearchText(
                    couponTitleNormalizationWithoutExpandedCharacters,
                    lowercaseSearchText,
                    searchTextNormalizationWithMeaninglessCharacters,
                    searchTextNormalizationWithoutMeaninglessCharacters
                )
            ) {
                // The type is matched through its enum constant name, so renaming a constant
                // changes what a search finds.
                val couponNormalizedType =
                    SearchTextHelper.buildNormalization(couponType)
                val couponTypeNormalizationWithExpandedCharacters =
                    couponNormalizedType.firstNormalization
                val couponTypeNormalizationWithoutExpandedCharacters =
                    couponNormalizedType.secondNormalization
                if (!matchesSearchText(
                        couponType,
                        lowercaseSearchText,
                        searchTextNormalizationWithMeaninglessCharacters,
                        searchTextNormalizationWithoutMeaninglessCharacters
                    ) && !matchesSearchText(
                        couponTypeNormalizationWithExpandedCharacters,
                        lowercaseSearchText,
                        searchTextNormalizationWithMeaninglessCharacters,
                        searchTextNormalizationWithoutMeaninglessCharacters
                    ) && !matchesSearchText(
                        couponTypeNormalizationWithoutExpandedCharacters,
                        lowercaseSearchText,
                        searchTextNormalizationWithMeaninglessCharacters,
                        searchTextNormalizationWithoutMeaninglessCharacters
                    )
                ) {
                    // The brand name is normalized only after the title and type both missed.
                    val couponNormalizedBrandName =
                        SearchTextHelper.buildNormalization(couponBrandName)
                    val couponBrandNameNormalizationWithExpandedCharacters =
                        couponNormalizedBrandName.firstNormalization
                    val couponBrandNameNormalizationWithoutExpandedCharacters =
                        couponNormalizedBrandName.secondNormalization
                    // The subtitle joins the brand-name check in its raw form only. It is never
                    // normalized.
                    if (!matchesSearchText(
                            couponBrandName,
                            lowercaseSearchText,
                            searchTextNormalizationWithMeaninglessCharacters,
                            searchTextNormalizationWithoutMeaninglessCharacters
                        ) && !matchesSearchText(
                            couponBrandNameNormalizationWithExpandedCharacters,
                            lowercaseSearchText,
                            searchTextNormalizationWithMeaninglessCharacters,
                            searchTextNormalizationWithoutMeaninglessCharacters
                        ) && !matchesSearchText(
                            couponBrandNameNormalizationWithoutExpandedCharacters,
                            lowercaseSearchText,
                            searchTextNormalizationWithMeaninglessCharacters,
                            searchTextNormalizationWithoutMeaninglessCharacters
                        ) && !matchesSearchText(
                            coupon.subTitle,
                            lowercaseSearchText,
                            searchTextNormalizationWithMeaninglessCharacters,
                            searchTextNormalizationWithoutMeaninglessCharacters
                        )
                    ) {
                        // The description is the last text field tried, and it is normalized only
                        // when every other field missed.
                        val couponNormalizedDescription =
                            SearchTextHelper.buildNormalization(couponDescription)
                        val couponDescriptionNormalizationWithExpandedCharacters =
                            couponNormalizedDescription.firstNormalization
                        val couponDescriptionNormalizationWithoutExpandedCharacters =
                            couponNormalizedDescription.secondNormalization
                        if (!matchesSearchText(
                                couponDescription,
                                lowercaseSearchText,
                                searchTextNormalizationWithMeaninglessCharacters,
                                searchTextNormalizationWithoutMeaninglessCharacters
                            ) && !matchesSearchText(
                                couponDescriptionNormalizationWithExpandedCharacters,
                                lowercaseSearchText,
                                searchTextNormalizationWithMeaninglessCharacters,
                                searchTextNormalizationWithoutMeaninglessCharacters
                            ) && !matchesSearchText(
                                couponDescriptionNormalizationWithoutExpandedCharacters,
                                lowercaseSearchText,
                                searchTextNormalizationWithMeaninglessCharacters,
                                searchTextNormalizationWithoutMeaninglessCharacters
                            )
                        ) {
                            // This is reached only when the term matched no text field. An EAN
                            // found in mProductEans returns true from the whole predicate, so the
                            // remaining terms are not checked. For example, with terms "milk" and
                            // "xyz" and a title "Milk Bar", "xyz" misses everywhere. The coupon
                            // then passes only if one of its eans is in mProductEans.
                            for (ean in coupon.eans) {
                                if (mProductEans.contains(ean)) return true
                            }
                            // The current term matched neither any text field nor any EAN, so the
                            // coupon is rejected whatever later terms would do.
                            return false
                        }
                    }
                }
            }
        }
        // Every term matched some text field, or mSearchTexts was empty.
        return true
    }

    companion object {
        /**
         * The first parameter takes any coupon field, not just the title, and a null field never
         * matches. The field and each search form are lowercased with the default locale before a
         * plain substring test. For example, field "Milk Bar" with the raw term "MILK" gives "milk
         * bar" containing "milk", so it returns true.
         */
        private fun matchesSearchText(
            couponTitle: String?,
            lowercaseSearchText: String,
            searchTextNormalizationWithMeaninglessCharacters: String,
            searchTextNormalizationWithoutMeaninglessCharacters: String
        ): Boolean {
            if (couponTitle == null) {
                return false
            }
            val lowercaseCouponTitle = couponTitle.lowercase(Locale.getDefault())
            if (lowercaseCouponTitle.contains(lowercaseSearchText.lowercase(Locale.getDefault()))) return true
            // Each normalized form is lowercased here before the test, so letter case never
            // decides a match against the lowercased field.
            if (lowercaseCouponTitle.contains(searchTextNormalizationWithMeaninglessCharacters.lowercase(Locale.getDefault()))) return true
            if (lowercaseCouponTitle.contains(searchTextNormalizationWithoutMeaninglessCharacters.lowercase(Locale.getDefault()))) return true
            return false
        }
    }
}
