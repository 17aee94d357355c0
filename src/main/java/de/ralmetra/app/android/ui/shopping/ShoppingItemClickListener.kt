/*
 * Handles clicks on two kinds of shopping list row. For a coupon row, it first tracks that the
 * coupon was opened. An exclusive coupon then leads to the profile or a login hint. Otherwise,
 * with a list view control, it searches for the coupon's id, and without one it shows a general
 * error. For a store row, it tracks "find" when no store is set and "change" when one is, then
 * navigates to the store picker through the fragment that hosts the clicked view.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.ShowProfileEvent
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.event.buildEvent

class ShoppingItemClickListener(
    val holder: ShoppingListViewHolder<*>,
    val item: Any?,
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val couponHolder = holder as CouponViewHolder
                val tracking = item as Tracking
                val shoppingListViewControl = target as ShoppingListViewControl?

                val coupon = couponHolder.displayModel
                // The event is tracked before any branch, so every click is counted even when it
                // ends in the general error.
                tracking.track(buildCouponEvent("shoppingList_couponOpened", coupon))

                if (couponHolder.displayModel.showAsExclusive()) {
                    // The login check is the account's (AccountInfo), reached through the row's adapter.
                    if (((couponHolder.bindingAdapter as ShoppingAdapter).presenter as ShoppingPresenter).shoppingManager.accountInfo.isLoggedIn()) {
                        // Logged-in users get a ShowProfileEvent(0) posted on the default
                        // EventBus; everyone else gets a short toast asking them to log in.
                        EventBus.getDefault().post(ShowProfileEvent(0))
                    } else {
                        Toast.makeText(
                            couponHolder.context,
                            couponHolder.context.getString(R.string.coupon_profile_login_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (shoppingListViewControl != null) {
                    shoppingListViewControl.onSearchQuery(couponHolder.displayModel.couponId)
                } else {
                    ErrorHandler.showGeneralError(couponHolder.context)
                }
            }

            else -> {
                val storeHolder = holder as ShoppingAdapter.StoreViewHolder
                val storeItem = item as ShoppingListItem.StoreItem
                val directions = target as ShoppingListFragmentDirections.ToStorePicker

                val tracking = storeHolder.tracking
                // StoreItem subclasses other than NoStore and WithStore are not tracked, but
                // navigation to the store picker still happens.
                when (storeItem) {
                    is ShoppingListItem.StoreItem.NoStore -> tracking.track(
                        buildEvent("shoppingList_fv_findButtonClicked", null)
                    )

                    is ShoppingListItem.StoreItem.WithStore -> {
                        tracking.track(
                            buildEvent("shoppingList_fv_changeButtonClicked", null)
                        )
                    }

                    else -> {}
                }

                // The clicked view must sit inside a fragment, because findFragment throws
                // IllegalStateException otherwise.
                NavHostFragment.findNavController(FragmentManager.findFragment<Fragment>(view))
                    .navigateSafely(directions, null)
            }
        }
    }
}
