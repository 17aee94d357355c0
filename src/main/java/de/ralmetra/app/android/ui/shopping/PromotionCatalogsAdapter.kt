/*
 * Shows all shopping catalogs inside one RecyclerView row that hosts a one-column gallery with its
 * own inner adapter. On each bind, the outer adapter wraps its catalogs list into ListItemWrapper
 * items and hands them to the inner CatalogsAdapter. The inner view holders fill in the title, the
 * date range and two images. The gallery starts at initialPosition and reports moves through
 * onGalleryIndexChange. create wires both to the view model's currentPosition, so a new adapter
 * built from the same view model reopens at the last position.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.databinding.ComponentGalleryContainerBinding
import de.ralmetra.app.android.databinding.ViewHolderShoppingCatalogBinding
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper
import de.ralmetra.toolbox.android.text.Strings
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applySpacings
import de.ralmetra.toolbox.android.view.setOnClick

class PromotionCatalogsAdapter(
    val spacings: Spacings,
    val initialPosition: Int,
    val onGalleryIndexChange: (index: Int, fromUser: Boolean) -> Unit
) : RecyclerView.Adapter<PromotionCatalogsAdapter.ViewHolder>() {
    /**
     * Plain field with no notify call; after assigning it, the caller must trigger a rebind for
     * the inner list to change.
     */
    var catalogs: List<Catalog> = emptyList()

    companion object {
        // The fromUser flag is dropped, so every position change updates the view model, whether
        // or not a user made it.
        fun create(
            vm: UsesCatalogSliderViewModel,
            spacings: Spacings
        ) = PromotionCatalogsAdapter(
            spacings = spacings,
            initialPosition = vm.currentPosition,
            onGalleryIndexChange = { galleryIndex, _ -> vm.currentPosition = galleryIndex }
        )
    }

    class ViewHolder(
        binding: ComponentGalleryContainerBinding,
        initialPosition: Int,
        val onGalleryIndexChange: (Int, Boolean) -> Unit,
        spacings: Spacings
    ) : RecyclerView.ViewHolder(binding.root) {

        val catalogsAdapter = CatalogsAdapter()

        /**
         * Runs once per holder, so the start position and listener are set at creation, not on
         * each rebind.
         */
        init {
            binding.gallery.apply {
                adapter = catalogsAdapter
                columnCount = 1
                setCurrentPosition(initialPosition, false)
                setOnPositionChangedListener(onGalleryIndexChange)
                applySpacings(spacings)
            }
        }

        /**
         * Every item becomes a CatalogViewHolder; viewType is not looked at.
         */
        class CatalogsAdapter : GenericAdapter<ListItemWrapper<Catalog>>(0) {
            override fun createViewHolder(
                viewType: Int,
                inflater: LayoutInflater,
                parent: ViewGroup
            ): GenericViewHolder<ListItemWrapper<Catalog>> {
                return CatalogViewHolder(
                    ViewHolderShoppingCatalogBinding.inflate(inflater, parent, false)
                )
            }

            class CatalogViewHolder(private val binding: ViewHolderShoppingCatalogBinding) :
                GenericViewHolder<ListItemWrapper<Catalog>>(binding) {
                override fun bind(item: ListItem) {
                    // The cast checks only the wrapper type at runtime; an item of another class
                    // throws ClassCastException here.
                    val wrapper = item as ListItemWrapper<Catalog>
                    val catalog = wrapper.value
                    binding.title.text = catalog.name
                    // The subtitle shows the in-store period, built from inStoresFrom and
                    // inStoresUntil.
                    binding.subtitle.text = Strings.formatRange(
                        catalog.inStoresFrom,
                        catalog.inStoresUntil
                    )
                    ImageLoader.load(catalog.imageUrlShoppingBackground)
                        .placeholder(2131231249)
                        .into(binding.catalogCardBackground)
                    ImageLoader.load(catalog.imageUrlShopping)
                        .placeholder(2131231861)
                        .into(binding.catalogBlaetterkatalogImage)

                    // The click listener is set anew on each bind, so it always acts on the
                    // wrapper currently bound.
                    binding.root.setOnClick { wrapper.sendActionView(this) }
                }
            }
        }
    }

    /**
     * Every holder receives the same start position and callback as the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        binding = ComponentGalleryContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        initialPosition = initialPosition,
        onGalleryIndexChange = onGalleryIndexChange,
        spacings = spacings
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Builds new wrapper objects from catalogs on each bind; the result is empty when catalogs
        // is still the default empty list.
        holder.catalogsAdapter.items = catalogs.map { catalog -> ListItemWrapper(catalog) }
    }

    // A single row hosts the whole catalog gallery.
    override fun getItemCount(): Int = 1
}
