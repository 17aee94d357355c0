/*
 * Lays out the promotions as a section header row, one row per promotion and a final total row.
 * Setting promotions recomputes the cached total and refreshes the whole list. Row count, view
 * types and bound data all derive from that one list.
 */
package com.lorrilix.core.cart.promotions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartPromotionItemBinding
import at.quaratro.common.databinding.ScLayoutCartPromotionTotalItemBinding
import android.view.LayoutInflater
import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.core.support.ui.helper.PriceFormatter

class CartPromotionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cached sum of all promotion values, kept in step with promotions by its setter.
     */
    private var total: Double = 0.0

    var promotions: List<PromotionResponse> = emptyList()
        set(value) {
            field = value
            // The total is summed once here, not at bind time; an empty list gives 0.0, so the
            // total row then shows zero.
            total = value.sumOf { it.value }

            notifyDataSetChanged()
        }

    /**
     * Two fixed rows frame the promotions: with 3 promotions there are 5 rows, and with none there
     * are still 2.
     */
    override fun getItemCount(): Int = promotions.count() + 2

    /**
     * Position 0 is the header and the last position (size + 1) is the total; with 3 promotions,
     * positions 1 to 3 are promotions and 4 is the total.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> SECTION_TYPE
        promotions.size + 1 -> TOTAL_TYPE
        else -> PROMOTION_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Positions are shifted by one for the header, so position 1 binds promotions[0]; the
            // header row has no data and is not bound.
            PROMOTION_TYPE -> (holder as PromotionHolder).bind(promotions[position - 1])
            TOTAL_TYPE -> (holder as TotalHolder).bind(total)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION_TYPE -> SectionHolder(parent)
            TOTAL_TYPE -> TotalHolder(ScLayoutCartPromotionTotalItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                R.layout.sc_layout_cart_promotion_total_item, parent, false)))
            else -> PromotionHolder(ScLayoutCartPromotionItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                R.layout.sc_layout_cart_promotion_item, parent, false)))
        }
    }

    /**
     * The header has no bind method, so its content comes from the layout alone.
     */
    inner class SectionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_layout_cart_promotion_section_item, parent, false)
    )

    inner class PromotionHolder(
            private val binding: ScLayoutCartPromotionItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(item: PromotionResponse) {
            binding.titleTextView.text = item.description
            binding.descriptionTextView.text = PriceFormatter.format(item.value)
        }
    }

    inner class TotalHolder(
            private val binding: ScLayoutCartPromotionTotalItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(value: Double) {
            binding.totalTextView.text = PriceFormatter.format(value)
        }
    }

    companion object {
        private const val SECTION_TYPE = 0
        private const val PROMOTION_TYPE = 1
        private const val TOTAL_TYPE = 2
    }
}
