/*
 * Picks one of ten single-argument callbacks by kind, each bound to one stored receiver. Some
 * branches change views or navigation. Others map a new ProductDetailsModel state to a copy with
 * updated shopping-list, scroll, text or add-to-cart fields, and leave every other field as it
 * was. The parameter is cast to the type of the branch, so a mismatch throws at invoke time.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import arrow.core.Either
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductDetailsBinding
import de.ralmetra.app.android.databinding.ViewHolderProductBinding
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import java.util.NoSuchElementException

// Single-argument callbacks bound to one captured value, selected by kind.
class ProductDetailsCallbackFunction(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val receiver = this.receiver
        when (kind) {
            // Delegates to the add-to-cart view, passing the given context.
            0 -> return (receiver as AddToCartView).getNotAvailableMessage(p1 as Context)
            1 -> {
                receiver as ImageView

                receiver.setVisibility(View.GONE)
                return Unit
            }
            2 -> {
                val view = receiver as ProductDetailsVariantsView

                // The selection runs 200 ms later through the selector's message queue, not
                // inside the click itself.
                view.binding.root.postDelayed(VariantSelectRunnable(view, p1 as VariantModel), 200L)
                return Unit
            }
            3 -> {
                val binding = receiver as FragmentProductDetailsBinding
                val text = p1 as CharSequence

                // The given text is inserted into the alcoholic-strength string resource of the
                // binding's context.
                return binding.context.getString(R.string.product_alcoholic_strength, text)
            }
            4 -> {
                receiver as ShoppingMaintenanceView

                val destination = p1 as ShoppingMaintenanceView.Destination
                // The nav controller is found from the maintenance view itself, so the view must
                // be attached to a navigation host.
                val navController = receiver.findNavController()
                when (destination) {
                    ShoppingMaintenanceView.Destination.SHOPPING_LIST -> navController.navigate(MainNavDirections.toShoppingList())
                    // Shopping list and coupons use generated directions. The wallet is reached by
                    // destination id through navigateSafely.
                    ShoppingMaintenanceView.Destination.WALLET -> navController.navigateSafely(R.id.myWalletFragment)
                    ShoppingMaintenanceView.Destination.COUPONS -> navController.navigate(MainNavDirections.toCoupons())
                }
                return Unit
            }
            5 -> {
                val tag = receiver as Product.Text.Tag
                val event = p1 as ProductDetailsModel
                val texts = event.texts
                for (text in texts) {
                    // The first text whose tag is the same object gets both events: a scroll to
                    // that text and an update of its text state with true.
                    if (text.tag === tag) {
                        val id = text.id
                        return event.copy(
                                scrollEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Text(id)),
                                updateTextStateEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.UpdateTextStateModel(id, true)))
                    }
                }

                // No matching text throws, the same as Kotlin's first with a predicate. Callers
                // must pass a tag that is present.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            6 -> {
                val eans = receiver as List<*>
                val model = p1 as ProductDetailsModel

                // Membership is checked with contains, so it follows the equals of the EAN type.
                return model.copy(isOnShoppingList = eans.contains(model.ean))
            }
            7 -> {
                val result = receiver as Either<*, *>
                val newState = p1 as ProductDetailsModel
                val target = when (result) {
                    is Either.Right<*> -> (result.value as ModifyCart.AmountAdded).toAddToCartResult()
                    is Either.Left<*> -> AddToCartResult.Failure
                }
                return newState.copy(addToCartEvent = StateEvent.DataEvent.Triggered(target))
            }
            8 -> {
                val result = receiver as ToggleOnShoppingListResult
                val product = p1 as ProductDetailsModel
                // Only ADDED counts as added. Any other result sets isOnShoppingList to false and
                // triggers the Removed event.
                val added = result === ToggleOnShoppingListResult.ADDED
                val region = if (added) ProductDetailsModel.ToggleShoppingListStateResult.Added else ProductDetailsModel.ToggleShoppingListStateResult.Removed
                return product.copy(isOnShoppingList = added, toggleShoppingListStateEvent = StateEvent.DataEvent.Triggered(region))
            }
            else -> {
                val binding = receiver as ViewHolderProductBinding
                // Kinds 9 and above, and negative kinds, all hide the energy-efficiency image of a
                // product view holder.
                binding.energyEfficiencyImageView.setVisibility(View.GONE)
                return Unit
            }
        }
    }
}
