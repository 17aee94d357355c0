/*
 * Supplies a RecyclerView with exactly one header row for a category, showing its name and an
 * image sized 78 by 64 dp. The adapter keeps the category and a fallback title. It passes the
 * title and image loader into each holder it creates and binds the same category at every
 * position.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderOcShoppingCategorySubTreeHeaderBinding
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.shared.forBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil

// Minimal adapter consisting solely of a category hierarchy header
class CategoryHeaderAdapter(
    private val category: ShoppingCategory,
    private val title: String?,
    private val imageLoaderWithCoil: ImageLoaderWithCoil
) : RecyclerView.Adapter<CategoryHeaderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ViewHolderOcShoppingCategorySubTreeHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            title = title,
            imageLoaderWithCoil = imageLoaderWithCoil
        )
    }

    override fun onBindViewHolder(holder: CategoryHeaderAdapter.ViewHolder, position: Int) {
        holder.bind(category)
    }

    /**
     * There is always one item, so onBindViewHolder ignores the position argument.
     */
    override fun getItemCount(): Int = 1

    class ViewHolder(
        private val binding: ViewHolderOcShoppingCategorySubTreeHeaderBinding,
        private val title: String?,
        private val imageLoaderWithCoil: ImageLoaderWithCoil
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ShoppingCategory) {
            with(binding) {
                tvCaption.text = category.name
                // The url is the category image, else the title string, else empty. Placeholder
                // and error use the same drawable, so a missing or failed image looks the same as
                // one still loading.
                imageLoaderWithCoil.builderForUrlSized(
                    width = binding.forBinding().dpToPx(78),
                    height = binding.forBinding().dpToPx(64),
                    url = (category.image ?: title).orEmpty(),
                )
                    .placeholder(R.drawable.category_header_image_placeholder)
                    .error(R.drawable.category_header_image_placeholder)
                    .into(ivImage)
            }
        }
    }
}
