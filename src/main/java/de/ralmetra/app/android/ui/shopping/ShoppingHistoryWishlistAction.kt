/*
 * Runs a wrapped shopping action, then records one "shopping_list_update" tracking event with
 * action "add_to_wishlist" for the added item, then switches the shopping history display to its
 * empty state. The tracked item comes from the position info when one is given; otherwise it is
 * built from the fallback name alone. Both branches fill the same parameter map: the EAN or the
 * entered name, a fixed quantity and, when the user profile has a store, the selected store.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.models.ProductTrackable
import io.reactivex.functions.Action
import kotlinx.collections.immutable.toImmutableMap

/**
 * positionInfo decides which branch builds the tracked item; fallbackName is read only when
 * positionInfo is null.
 */
class ShoppingHistoryWishlistAction(
            val presenter: ShoppingHistoryPresenter,
            val delegate: ShoppingMultiAction,
            val positionInfo: ShoppingList.ProductPositionInfo?,
            val fallbackName: String?
        ) : Action {

            override fun run() {
         
                // The delegate runs before any tracking, so its work is done first; if it throws,
                // no event is sent and the empty state is not shown.
                delegate.run()
                
                if (null != positionInfo) {
                    // The item is built from the position's EAN, title and brand, so a known
                    // product can be tracked by EAN.
                    val item = ProductTrackable.of(
                        positionInfo.ean,
                        positionInfo.title,
                        positionInfo.brand
                    ) 
                    val tracking = presenter.tracking
                    
                    val userStoreId = presenter.userProfileRepository.userProfile.value?.store?.id
                    val params = mutableMapOf<String, String>()
                    params["action"] = "add_to_wishlist"
                    // Exactly one item key is sent: item_ean when the EAN is non-empty, otherwise
                    // entered_item_name with the item name.
                    if (item.ean.isNotEmpty()) {
                    
                        params["item_ean"] = item.ean
                    } else {
                        params["entered_item_name"] = item.name
                    }
                    
                    
                    // Quantity is always sent as "1", whatever was added.
                    params["quantity"] = "1"
                    
                    // The store key is added only when the profile has a store id; for example, id
                    // 42 becomes "store_42".
                    userStoreId?.also {
                    
                        params["selected_store"] = "store_$it"
                    }
                    
                    tracking.track(
                        DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap())
                    )
                    
                } else {
                    // With no position info, only the fallback name is passed, with no EAN or
                    // brand.
                    val item = ProductTrackable.of(
                        null,
                        fallbackName,
                        null
                    )
                    val tracking = presenter.tracking
                    
                    val userStoreId = presenter.userProfileRepository.userProfile.value?.store?.id
                    val params = mutableMapOf<String, String>()
                    params["action"] = "add_to_wishlist"
                    if (item.ean.isNotEmpty()) {
                    
                        params["item_ean"] = item.ean
                    } else {
                        params["entered_item_name"] = item.name
                    }
                        
                    
                    params["quantity"] = "1"
                    
                    userStoreId?.also {
                    
                        params["selected_store"] = "store_$it"
                    }
                    
                    tracking.track(
                        DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap())
                    )
                }
                
                (presenter.display as ShoppingHistoryDisplay).showEmptyState()
            }

            
        }
