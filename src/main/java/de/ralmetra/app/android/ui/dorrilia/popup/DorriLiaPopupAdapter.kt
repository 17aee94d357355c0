/*
 * Supplies the popup list's view holders on top of DorriLiaBaseAdapter, which receives the control
 * and image loader. createViewHolder maps each view type to an inflated binding. A header holder
 * sets its title text, and tier rows reuse BaseTierViewHolder.
 */
package de.ralmetra.app.android.ui.dorrilia.popup

import android.view.LayoutInflater
import android.view.ViewGroup

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaPopupHeaderViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaPopupTierViewHolderBinding
import de.ralmetra.app.android.ui.dorrilia.DorriLiaBaseAdapter
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

class DorriLiaPopupAdapter(
    control: DorriLiaBaseAdapter.DorriLiaAdapterControl,
    coil: ImageLoaderWithCoil,
) : DorriLiaBaseAdapter<DorriLiaPopupListItem>(
    control,
    coil
) {
    /**
     * Maps the view-type id i to a holder. Each layout is inflated with attachToRoot false so the
     * RecyclerView can attach it itself.
     */
    override fun createViewHolder(
        i: Int,
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): GenericViewHolder<*> =
        when (i) {
            // View type 50001 is the header row.
            50001 -> HeaderViewHolder(
                DorriliaPopupHeaderViewHolderBinding.bind(
                    layoutInflater.inflate(
                        R.layout.dorrilia_popup_header_view_holder, viewGroup, false
                    )
                )
            )

            // View type 50002 is a tier row.
            50002 -> TierPopupViewHolder(
                DorriliaPopupTierViewHolderBinding.bind(
                    layoutInflater.inflate(
                        R.layout.dorrilia_popup_tier_view_holder, viewGroup, false
                    )
                )
            )

            else -> throw UnsupportedOperationException("ViewType $i unknown")
        }

    /**
     * Nested rather than inner, so it keeps no reference to the adapter.
     */
    class HeaderViewHolder(
        private val binding: DorriliaPopupHeaderViewHolderBinding
    ) : GenericViewHolder<DorriLiaPopupListItem.Header>(
        binding
    ) {
        override fun bind(listItem: ListItem) {
            // The cast fails with ClassCastException if a non-header item is bound, and otherwise
            // smart-casts listItem for the next line.
            listItem as DorriLiaPopupListItem.Header
            // The header carries its title (the new-tier or the overview headline), not a count.
            binding.titleText.text = context.getText(listItem.titleResId)
        }
    }

    /**
     * Inner, so each holder keeps a reference to its enclosing adapter instance.
     */
    inner class TierPopupViewHolder(
        binding: DorriliaPopupTierViewHolderBinding
    ) : BaseTierViewHolder<DorriliaPopupTierViewHolderBinding, DorriLiaPopupListItem>(
        binding
    )
}
