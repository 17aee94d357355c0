/*
 * Decides whether a coupon matches a free-text search: every term must occur case-insensitively in
 * the title, description, brand name, search texts or rebate explanation, as typed or in one of
 * the two forms StringUtils.normalizeToPair gives for term and field. If any term misses, the
 * coupon can still pass when one of its product EANs is in the given list.
 */
package de.ralmetra.app.android.domain.coupons

import de.ralmetra.app.android.business.coupon.CouponFactory
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.util.StringUtils
import de.ralmetra.app.android.java.Predicate
import java.util.Locale

class CouponTextFilterPredicate(
    private val searchTerms: Iterable<String>,
    private val mProductEans: List<String>,
) : Predicate<Coupon> {
    override fun apply(coupon: Coupon?): Boolean {
        if (coupon == null) return false

        // Starts true, so an empty term list accepts every non-null coupon; the loop stops at the
        // first term that no field contains.
        var found = true
        for (term in searchTerms) {
            val lowercaseTerm = term.lowercase(Locale.getDefault())
            val (termFirstLower, termSecondLower) = StringUtils.normalizeToPair(lowercaseTerm)

            if (!termMatchesCoupon(coupon, lowercaseTerm, termFirstLower, termSecondLower)) {
                found = false
                break
            }
        }

        // A term matched no text field: accept the coupon if one of its products is wanted
        if (!found) {
            // This replaces the text result, so a coupon with one wanted EAN passes even if no
            // term matched.
            val couponEans = CouponFactory.getProductList(coupon)
            if (couponEans.isEmpty()) return false
            found = couponEans.any { mProductEans.contains(it) }
        }

        return found
    }

    private fun termMatchesCoupon(
        coupon: Coupon,
        term: String,
        termFirst: String,
        termSecond: String,
    ): Boolean {
        return fieldMatches(coupon.title, term, termFirst, termSecond) ||
            fieldMatches(coupon.description, term, termFirst, termSecond) ||
            fieldMatches(coupon.brandName, term, termFirst, termSecond) ||
            containsSearchTerm(coupon.searchTexts, term, termFirst, termSecond) ||
            fieldMatches(coupon.rebateExplanation, term, termFirst, termSecond)
    }

    private fun fieldMatches(
        field: String?,
        term: String,
        termFirst: String,
        termSecond: String,
    ): Boolean {
        val (fieldFirst, fieldSecond) = StringUtils.normalizeToPair(field)
        return containsSearchTerm(field, term, termFirst, termSecond) ||
            containsSearchTerm(fieldFirst, term, termFirst, termSecond) ||
            containsSearchTerm(fieldSecond, term, termFirst, termSecond)
    }

    private fun containsSearchTerm(
        field: String?,
        term: String,
        termFirst: String,
        termSecond: String,
    ): Boolean {
        // A null field never matches; the field and all three term forms are lowercased with the
        // default locale before the substring checks.
        if (field == null) return false
        val lowercaseField = field.lowercase(Locale.getDefault())
        return lowercaseField.contains(term.lowercase(Locale.getDefault())) ||
            lowercaseField.contains(termFirst.lowercase(Locale.getDefault())) ||
            lowercaseField.contains(termSecond.lowercase(Locale.getDefault()))
    }
}
