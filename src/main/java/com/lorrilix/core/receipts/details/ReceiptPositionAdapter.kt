/*
 * Renders receipt order positions in a RecyclerView, one row per OrderPosition. The whole list is
 * swapped through positions, whose setter triggers a full rebind. onCreateViewHolder inflates and
 * binds the row layout, and onBindViewHolder hands the matching OrderPosition to
 * PositionHolder.bindTo, which fills the image, title, quantity, unit price and total.
 */
package com.lorrilix.core.receipts.details

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutReceiptPositionItemBinding
import com.lorrilix.core.db.greendao.OrderPosition
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.util.span.CustomTypefaceSpan
import com.lorrilix.util.util.ContextProvider
import java.util.Locale

class ReceiptPositionAdapter : RecyclerView.Adapter<ReceiptPositionAdapter.PositionHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all visible rows are rebound and no per-item
     * change events are sent.
     */
    var positions: List<OrderPosition> = emptyList()
        set(positions) {
            field = positions
            notifyDataSetChanged()
        }

    private fun getItem(position: Int): OrderPosition {
        return positions[position]
    }

    override fun getItemCount(): Int {
        return positions.size
    }

    override fun onBindViewHolder(holder: PositionHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the XML root's layout params are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sc_layout_receipt_position_item, parent, false)
        val viewBinding = ScLayoutReceiptPositionItemBinding.bind(view)
        return PositionHolder(viewBinding)
    }

    inner class PositionHolder(private val binding: ScLayoutReceiptPositionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Spans the whole text with the open_sans font, which is loaded again on every call.
         */
        private fun getQuantityTimes(quantity: String): SpannableString {
            val font = ResourcesCompat.getFont(ContextProvider.context, R.font.open_sans)
            val spannable = SpannableString(quantity)
            spannable.setSpan(CustomTypefaceSpan(font), 0, quantity.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        fun bindTo(item: OrderPosition) {
            binding.itemLayout.updateUI(item.mainImage?.thumbnail,null, item.title, item.unityDescription)
            binding.quantityText.text = "${item.quantity}"
            // The unit price line is the quantity prefix in open_sans followed by the formatted
            // price. For example, quantity 3 gives "3x " and then the price of one unit.
            binding.unitPriceText.text = TextUtils.concat(
                    getQuantityTimes(String.format(Locale.getDefault(), "%dx ", item.quantity))
            ,
                    PriceFormatter.format(item.price))
            // The formatter gets both the stored total and the recomputed unit price times
            // quantity. For example, price 2 and quantity 3 give 6.
            binding.totalPriceText.text = PriceFormatter.formatPricesAndStyle(item.totalPrice, item.price * item.quantity, true)
        }
    }
}
