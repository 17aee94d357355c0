package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.ui.shared.view.ListItem
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentSliderBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder

class BabyweltContentViewHolder(
    val binding: ViewHolderBabyweltContentSliderBinding,
    internal val imageLoaderWithCoil: ImageLoaderWithCoil,
) : GenericViewHolder<BabyweltItemDisplayModel.BabyweltContentItemDisplayModel>(binding) {

    var recyclerView: RecyclerView? = null

    /**
     * The nested adapter is created on first bind, attached to the horizontal list, and reused by
     * every later bind of this holder.
     */
    private val adapter
        by lazy {
            BabyweltSwitchLambda(this, 2).invoke() as BabyweltContentAdapter
        }

    override fun bind(listItem: ListItem) {
        val item = listItem as BabyweltItemDisplayModel.BabyweltContentItemDisplayModel
        // Each bind replaces the nested adapter's items with this item's contents.
        adapter.items = item.contents
    }
}
