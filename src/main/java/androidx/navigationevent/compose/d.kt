/*
 * Dispatches on kind to one of several actions, first casting the four untyped fields to the types
 * that kind expects. A field of the wrong type for its kind fails at its cast with a
 * ClassCastException before any action runs. Kinds 2, 3, 5 and 6 have side effects and return
 * Unit. The fallback kind computes a Boolean from four states, so callers must handle either
 * result type.
 */
package androidx.navigationevent.compose

import androidx.compose.runtime.MutableState
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.ui.orderhistory.AddToCartEvent
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.tracking.models.TrackingContext

// Runs one of several captured actions, selected by kind, over the four captured values.
class d(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind not listed runs the four-state check of kind 7.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 1, 4 and the last kind were callbacks of the libraries (navigationevent, WorkManager's
            // foreground updater, Google Maps, Compose path animation), which build and hold their own.
            2 -> {
                val dialog = first as AddToCartEvent.ShowDialog
                val addWithOrder = second as (RebuyProduct, Any?) -> Unit
                val details = third as OrderDetails
                val addProduct = fourth as (RebuyProduct) -> Unit
                val product = dialog.product
                // withOrder picks the two-argument callback, which also gets the order number.
                // Otherwise only the product is passed on.
                if (dialog.withOrder) {
                    addWithOrder.invoke(product, details.orderNumber)
                } else {
                    addProduct.invoke(product)
                }
                return Unit
            }

            3 -> {
                val fragment = first as AddressEditFragment
                val gender = second as Gender
                // Both names may be null, and setText with null leaves the input empty.
                val firstName = third as String?
                val lastName = fourth as String?
                fragment.requireBinding().genderSelector.setValueFromRaw(gender)
                fragment.requireBinding().firstNameInput.editText?.setText(firstName)
                fragment.requireBinding().lastNameInput.editText?.setText(lastName)
                return Unit
            }

            5 -> {
                val behavior = first as CouponTrackingBehavior
                val coupon = second as Coupon
                val trackingContext = third as () -> TrackingContext
                val onClick = fourth as (Coupon) -> Unit
                // Tracking always runs before onClick. The tracking context is built only here, at
                // click time, so it reflects the state at that moment.
                behavior.trackCouponClick(coupon, trackingContext.invoke())
                onClick.invoke(coupon)
                return Unit
            }

            6 -> {
                val behavior = first as PageTrackingBehavior
                val trackingContext = second as TrackingContext
                val content = third as PageComponent.RelatedContent
                val handler = fourth as ActionTargetHandler
                // The click is tracked even when the content has no action target. Only the
                // navigation step depends on the target.
                behavior.trackRelatedContentClick(trackingContext)
                val target = content.actionTarget
                if (target != null) {
                    handleActionTarget(target, handler)
                }
                return Unit
            }

            // Kind 7 and any other kind.
            else -> {
                val firstState = first as MutableState<Boolean>
                val secondState = second as MutableState<Boolean>
                val thirdState = third as MutableState<Boolean>
                val fourthState = fourth as MutableState<Boolean>
                // The result is true only when the second state is true and the other three are
                // false. For example, false, true, false, false gives true; any true among first,
                // third or fourth gives false, as does a false second state.
                return !(firstState.value || !secondState.value || thirdState.value || fourthState.value)
            }
        }
    }
}
