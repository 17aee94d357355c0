/*
 * Maps one input to one value by type: type 0 gives a card's store id, type 1 inflates an
 * ambiguous search list item from a Context, type 2 returns a PlaceModel unchanged, and type 3 or
 * any other type returns the important_note string.
 */
package de.ralmetra.app.android.ui.stores

import android.content.Context
import android.view.LayoutInflater
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentAmbiguousStoreSearchListItemBinding

class ValueMapper(
    val type: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (type) {
            0 -> {
                return (p1 as StoreCardData).storeAndStock.store.id
            }

            1 -> {
                val context = p1 as Context
                // The item is inflated with no parent, so its root has no layout params until the
                // caller sets them.
                return FragmentAmbiguousStoreSearchListItemBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.fragment_ambiguous_store_search_list_item,
                        null,
                        false
                    )
                ).root
            }

            2 -> {
                return p1 as PlaceModel
            }

            3 -> {
                val context = p1 as Context
                return context.getString(R.string.important_note)
            }

            else -> {
                val context = p1 as Context
                return context.getString(R.string.important_note)
            }
        }
    }
}
