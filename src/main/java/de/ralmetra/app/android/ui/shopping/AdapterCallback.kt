/*
 * Binds a ShoppingCategory into a category row and wires the row's click, with the kind given at
 * construction deciding which fragment and row layout the untyped arguments are cast to. Kind 0
 * expects the sub-tree fragment and a child row that shows only the name, and its clicks go out as
 * payload kind 3. Any other kind expects the shopping fragment and a full row whose image is
 * loaded through that fragment's image loader, and its clicks go out as payload kind 4. A binding,
 * category or fragment of another type fails at the casts with a ClassCastException.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderShoppingCategoryBinding
import de.ralmetra.app.android.databinding.ViewHolderShoppingCategoryChildBinding
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.shared.forBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import kotlin.jvm.functions.Function2

class AdapterCallback(
    val fragment: Fragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(binding: Any?, category: Any?) {
        when (kind) {
            0 -> {
                fragment as OCShoppingCategorySubTreeFragment

                binding as ViewHolderShoppingCategoryChildBinding
                category as ShoppingCategory
                binding.categoryName.text = category.name
                // The listener captures this fragment and this category, so every bind gives the
                // row a new listener for the item it now shows.
                binding.root.setThrottledClickListener(
                    ShoppingPayloadClickListener(3, fragment, category)
                )
            }

            else -> {
                fragment as OCShoppingFragment

                binding as ViewHolderShoppingCategoryBinding
                category as ShoppingCategory

                binding.categoryName.text = category.name

                // The image is requested at 78 by 64 dp converted to pixels, for example 234 by
                // 192 px at density 3.0.
                // The same circle placeholder is shown while loading and when loading fails.
                fragment.imageLoader.builderForUrlSized(
                    category.image.orEmpty(),
                    binding.forBinding().dpToPx(78),
                    binding.forBinding().dpToPx(64),
                )
                    .placeholder(R.drawable.ic_circle_placeholder)
                    .error(R.drawable.ic_circle_placeholder)
                    .into(binding.categoryImage)

                binding.root.setThrottledClickListener(
                    ShoppingPayloadClickListener(4, fragment, category)
                )
            }
        }
    }
}
