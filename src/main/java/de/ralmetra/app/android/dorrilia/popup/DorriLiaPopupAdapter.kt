/*
 * Turns DorriLiaPopupListItem values into rows for the popup list: one header row and tier rows
 * built on the shared base adapter, which receives the Picasso instance and the click control.
 * createBindingViewHolder picks the holder from the item's viewType number.
 */
package de.ralmetra.app.android.dorrilia.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.DorriLiaBaseAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.databinding.DorriliaPopupHeaderViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaPopupTierViewHolderBinding

class DorriLiaPopupAdapter(
    picasso: Picasso,
    control: DorriLiaBaseAdapter.DorriLiaAdapterControl?,
) : DorriLiaBaseAdapter<DorriLiaPopupListItem>(picasso, control) {

    /**
     * View types must match the viewType values declared in DorriLiaPopupListItem; any other
     * value throws.
     */
    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GenericBindingViewHolder<out DorriLiaPopupListItem> = with(
        LayoutInflater.from(parent.context)
    ) {
        when (viewType) {
            // 50002 is the viewType of a Tier item and 50001 that of a Header.
            50002 -> TierPopupViewHolder(
                DorriliaPopupTierViewHolderBinding.inflate(this, parent, false)
            )
            50001 -> HeaderViewHolder(
                DorriliaPopupHeaderViewHolderBinding.inflate(this, parent, false)
            )
            else -> throw UnsupportedOperationException("ViewType $viewType unknown")
        }
    }

    /**
     * Inner, so each holder keeps a reference to this adapter; its binding and click handling come
     * from BaseTierViewHolder.
     */
    inner class TierPopupViewHolder(
        binding: DorriliaPopupTierViewHolderBinding,
    ) : BaseTierViewHolder<DorriliaPopupTierViewHolderBinding, DorriLiaPopupListItem>(
        binding
    )

    class HeaderViewHolder(
        private val binding: DorriliaPopupHeaderViewHolderBinding,
    ) : GenericBindingViewHolder<DorriLiaPopupListItem.Header>(binding) {
        override fun bind(item: DorriLiaPopupListItem.Header) = with(item) {
            // A count of 0 or 1 gets the singular text, 2 or more the plural.
            if (count > 1) {
                binding.titleText.text = context.getText(R.string.dorrilia_popup_text_plural)
            } else {
                binding.titleText.text = context.getText(R.string.dorrilia_popup_text)
            }
        }
    }
}
