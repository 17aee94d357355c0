/*
 * Maps one argument to one result in one of thirty variant-selected ways, so a single class can
 * serve as many small callbacks. Most variants take a Context and return a string, either through
 * an R constant or a raw resource id. Other variants read a count or flag from a cart, web result
 * or text entity, measure views, show a snackbar, trigger back navigation, or add filters and a
 * sort to a reviews request. Every variant casts its input unchecked, so passing the wrong type
 * throws ClassCastException.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.bazaarvoice.bvandroidsdk.EqualityOperator
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.bazaarvoice.bvandroidsdk.SortOrder
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.RalmetraWebResult
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.web.cart.model.CartModificationResponseDto

// Several small single-argument callbacks in one class; variant selects which one runs.
class SharedSwitchFunction(@JvmField val variant: Int) : Function1<Any?, Any?> {

    /**
     * The request argument is not stored; only variant decides what invoke does.
     */
    constructor(request: PermissionRequest, variant: Int) : this(variant)

    /**
     * Variants 29 and above all reach the else branch; the result is Any?, so each caller must
     * cast it to what its variant yields.
     */
    override fun invoke(input: Any?): Any? {

        return when (variant) {
            0 -> {
                // Accepts an Exception and returns Unit without acting on it.
                var it: Exception = input as Exception
                Unit
            }
            1 -> {
                // Context variants return a localized string; several repeat, e.g. 8 and 11 both
                // give R.string.ok and 15 and 17 share one raw id.
                var context: Context = input as Context
                context.getString(2132018869)
            }
            2 -> {
                var context: Context = input as Context
                context.getString(2132018406)
            }
            3 -> {
                var context: Context = input as Context
                context.getString(2132018868)
            }
            4 -> {
                // Each element is mapped through variant 5, so every element must be a View;
                // widths 120, 300 and 80 give 300.
                var it: Sequence<*> = input as Sequence<*>
                // Widest view of the sequence, or null when it is empty
                (it.map(SharedSwitchFunction(5)) as Sequence<Int>).maxOrNull()
            }
            5 -> {
                var it: View = input as View
                // A view that has not been laid out reports width 0.
                it.getWidth()
            }
            6 -> {
                var it: ViewBinding = input as ViewBinding
                // AttentiveFragment.showError runs this variant on its binding; the snackbar uses
                // the binding root and is anchored to the wallet FAB.
                ErrorHandler.showSnackbar(it.getRoot(), AnchorView.WalletFab)
                Unit
            }
            7 -> {
                var result: RalmetraWebResult = input as RalmetraWebResult
                // Returns the result's success value unchanged.
                result.success
            }
            8 -> {
                var context: Context = input as Context
                context.getString(R.string.ok)
            }
            9 -> {
                var context: Context = input as Context
                context.getString(R.string.scanner_coupon_already_scanned_show)
            }
            10 -> {
                var context: Context = input as Context
                context.getString(R.string.action_apply)
            }
            11 -> {
                var context: Context = input as Context
                context.getString(R.string.ok)
            }
            12 -> {
                var context: Context = input as Context
                context.getString(2132018866)
            }
            13 -> {
                // Returns the literal "noButton" without reading the context.
                var context: Context = input as Context
                "noButton"
            }
            // Variants 14 and 22 return the same title string.
            14 -> {
                var context: Context = input as Context
                context.getString(R.string.placeholder_general_error_title)
            }
            15 -> {
                var context: Context = input as Context
                context.getString(2132018498)
            }
            16 -> {
                var context: Context = input as Context
                context.getString(2132018497)
            }
            17 -> {
                var context: Context = input as Context
                context.getString(2132018498)
            }
            18 -> {
                var context: Context = input as Context
                context.getString(R.string.regular_store)
            }
            19 -> {
                var context: Context = input as Context
                context.getString(2132017599)
            }
            20 -> {
                var context: Context = input as Context
                context.getString(2132017598)
            }
            21 -> {
                var context: Context = input as Context
                context.getString(2132018495)
            }
            22 -> {
                var context: Context = input as Context
                context.getString(R.string.placeholder_general_error_title)
            }
            23 -> {
                var context: Context = input as Context
                context.getString(R.string.placeholder_general_error_message)
            }
            24 -> {
                var it: ComponentActivity = input as ComponentActivity
                // Goes through the dispatcher, so any enabled back callbacks run before the
                // default back behaviour.
                it.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            25 -> {
                var it: ProductTextContentEntity = input as ProductTextContentEntity
                it.text
            }
            26 -> {
                var it: Cart = input as Cart
                // Reads summary without a null check, unlike variant 27.
                it.summary.cartCounter
            }
            27 -> {
                var it: CartModificationResponseDto = input as CartModificationResponseDto
                // A missing cart summary counts as 0 items.
                it.cartSummary?.cartCounter ?: 0
            }
            28 -> {
                var it: ReviewsRequest.Builder = input as ReviewsRequest.Builder
                // Keeps reviews with at least one positive feedback and a rating of 4 or more,
                // most helpful first; mutates the builder and returns Unit.
                it.addFilter(ReviewOptions.Filter.TotalPositiveFeedbackCount, EqualityOperator.GT, "0")
                it.addFilter(ReviewOptions.Filter.Rating, EqualityOperator.GTE, "4")
                it.addSort(ReviewOptions.Sort.TotalPositiveFeedbackCount, SortOrder.DESC)
                Unit
            }
            else -> {
                var it: ReviewsRequest.Builder = input as ReviewsRequest.Builder
                it.addFilter(ReviewOptions.Filter.TotalPositiveFeedbackCount, EqualityOperator.GT, "0")
                // The only difference from variant 28: ratings of 3 or less are kept instead.
                it.addFilter(ReviewOptions.Filter.Rating, EqualityOperator.LTE, "3")
                it.addSort(ReviewOptions.Sort.TotalPositiveFeedbackCount, SortOrder.DESC)
                Unit
            }
        }
    }
}
