/*
 * Fills a RecyclerView with Voucher rows. Assigning vouchers replaces the list and rebinds every
 * row, and each row's stable id comes from its voucher's id. Each holder builds one voucher layout
 * from the shared factory for the list view type. It inserts that layout into the item's content
 * layout, pinned to the top, start and end, and binds a voucher to it whenever the row is bound.
 * Clicks reach the listener given to the adapter.
 */
package com.lorrilix.core.voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutVoucherItemBinding
import com.lorrilix.util.util.generateViewIdIfNeeded

open class VoucherAdapter(
    private val voucherLayoutListener: VoucherLayoutListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all rows rebind even when only one voucher
     * differs.
     */
    var vouchers: List<Voucher> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // RecyclerView throws if stable ids are changed after observers are registered, so this is
        // set in init, before the adapter is attached.
        setHasStableIds(true)
    }

    override fun getItemCount() = vouchers.size

    /**
     * Equal voucher ids always give the same item id, whatever their position in the list.
     */
    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    /**
     * Open for subclasses; getItemCount still uses vouchers.size, so an override must stay within
     * that range.
     */
    open fun getItem(position: Int): Voucher = vouchers[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoucherHolder(
            ScLayoutVoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            voucherLayoutListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VoucherHolder).bindTo(getItem(position))
    }

    // The item is the binding's root view (getRoot), not its child with the id "root".
    class VoucherHolder(itemBinding: ScLayoutVoucherItemBinding, voucherLayoutListener: VoucherLayoutListener) : RecyclerView.ViewHolder(itemBinding.getRoot()) {
        /**
         * One layout per holder, reused for every voucher bound to that row.
         */
        private val voucherListVoucherLayout: VoucherLayout = VoucherLayoutFactoryProvider.factory.createVoucherLayout(
            context = itemView.context,
            type = VoucherViewType.VOUCHER_LIST,
            voucherLayoutListener = voucherLayoutListener,
        )

        init {
            // An id is needed so the ConstraintSet below can refer to the view.
            voucherListVoucherLayout.view.generateViewIdIfNeeded()
            // MATCH_CONSTRAINT width stretches the view between its start and end constraints, and
            // the height wraps its content.
            itemBinding.contentLayout.addView(voucherListVoucherLayout.view, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT))

            val constraintSet = ConstraintSet()
            // Cloning first keeps the constraints that the content layout's other children already
            // have when applyTo runs.
            constraintSet.clone(itemBinding.contentLayout)
            constraintSet.connect(voucherListVoucherLayout.view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(voucherListVoucherLayout.view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(voucherListVoucherLayout.view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            constraintSet.applyTo(itemBinding.contentLayout)
        }

        fun bindTo(item: Voucher) {
            voucherListVoucherLayout.bindVoucher(item)
        }
    }
}
