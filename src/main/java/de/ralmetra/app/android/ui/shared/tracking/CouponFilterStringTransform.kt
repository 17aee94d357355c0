/*
 * Removes every comma from a string, so it can serve as a joinToString element transform.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal object CouponFilterStringTransform : (String) -> CharSequence {
    override fun invoke(s: String) = s.replace(",", "")
}
