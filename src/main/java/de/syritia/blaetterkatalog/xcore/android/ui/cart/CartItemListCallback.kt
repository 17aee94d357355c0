/*
 * Provides the ordering, identity and content checks a SortedList of CartItem uses, and passes
 * changes on to the RecyclerView adapter through SortedListAdapterCallback. Items sort by index,
 * highest first. Equality decides identity, and a fixed set of displayed fields decides whether a
 * row needs rebinding. getChangePayload writes the shared animate flag, which the adapter reads
 * when it binds with payloads.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

import timber.log.Timber

/**
 * Callback used by the sorted list of cart items to sort and compare them.
 */
class CartItemListCallback(adapter: RecyclerView.Adapter<*>) : SortedListAdapterCallback<CartItem>(adapter) {

    override fun compare(o1: CartItem, o2: CartItem): Int {
        Timber.i("Comparing %s to %s", o1.toString(), o2.toString())
        // Equal items return 0 before index is checked, so they hold one position whatever their
        // index.
        return if (o1 === o2) { // instance compare
            0
        } else if (o1 == o2) { // check for equality
            0
        } else {
            // Sorts by descending index: if o1.index is 2 and o2.index is 5, the result is 3, so
            // o1 comes after o2.
            o2.index - o1.index
        }
    }

    override fun areItemsTheSame(item1: CartItem, item2: CartItem): Boolean {
        val areTheSame = item1 == item2
        Timber.i(
            "Compare %s to %s with result %b", item1.toString(), item2.toString(),
            areTheSame
        )
        return areTheSame
    }

    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        // A difference in any one of these fields makes the item count as changed and triggers a
        // rebind.
        val areSameContent = equalsNullSafe(oldItem.title, newItem.title) &&
            equalsNullSafe(oldItem.description, newItem.description) &&
            equalsNullSafe(oldItem.articleNumber, newItem.articleNumber) &&
            oldItem.amount == newItem.amount &&
            equalsNullSafe(oldItem.price, newItem.price) &&
            oldItem.binEnabled == newItem.binEnabled
        Timber.i(
            "Are same the same '%s' and '%s' == %b", oldItem.toString(), newItem.toString(),
            areSameContent
        )
        return areSameContent
    }

    override fun getChangePayload(item1: CartItem?, item2: CartItem?): Any? {
        // Records whether bin visibility flipped, and the flag stays set until the next call. Both
        // items must be non-null, or this throws.
        animate = item1!!.binEnabled != item2!!.binEnabled
        return null
    }

    companion object {
        var animate = false

        /**
         * Two nulls count as equal, and exactly one null counts as unequal.
         */
        private fun equalsNullSafe(obj1: Any?, obj2: Any?): Boolean {
            if (obj1 == null) {
                return obj2 == null
            } else if (obj2 == null) {
                return false
            }
            return obj1 == obj2
        }
    }
}
