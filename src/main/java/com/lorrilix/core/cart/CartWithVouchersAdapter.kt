/*
 * Builds a RecyclerView list that puts a voucher section in front of the cart items of the base
 * CartAdapter. Each row's kind is worked out from its position alone, in this order: a header, the
 * add-voucher cell, one row per voucher, a second header, then the cart items. getItemViewType,
 * getItemId, getCartItem and getPromotionItem must therefore all use the same offsets. Each kind
 * of row has its own holder, and voucher rows host a layout made by VoucherLayoutFactoryProvider.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutAddVoucherItemBinding
import at.quaratro.common.databinding.ScLayoutCartItemBinding
import at.quaratro.common.databinding.ScLayoutCartVoucherItemBinding
import at.quaratro.common.databinding.ScLayoutListSectionHeaderItemBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.cart.evaluation.EvaluatedCartItem
import com.lorrilix.core.product.ProductDetailsPresentationContext
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherLayout
import com.lorrilix.core.voucher.VoucherLayoutFactoryProvider
import com.lorrilix.core.voucher.VoucherLayoutListener
import com.lorrilix.core.voucher.VoucherViewType
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages
import com.lorrilix.util.util.generateViewIdIfNeeded

open class CartWithVouchersAdapter(
        private val mCartListener: CartWithVouchersListener,
        isProductPriceBold: Boolean,
        private val voucherLayoutListener: VoucherLayoutListener
) : CartAdapter(mCartListener, isProductPriceBold) {

    /**
     * Replacing the list calls notifyDataSetChanged, so every row is rebound. The positions of the
     * second header and the cart items shift with the list's size.
     */
    var voucherItems = listOf<Voucher>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Casts the cart listener to VoucherLayoutListener, so a listener that does not implement both
     * interfaces throws ClassCastException at construction.
     */
    @Deprecated("VoucherLayoutListener deprecated. User the other constructor with voucherListener")
    constructor(
            mCartListener: CartWithVouchersListener,
            isProductPriceBold: Boolean
    ) : this(mCartListener, isProductPriceBold, mCartListener as VoucherLayoutListener)

    private fun getPromotionItem(position: Int): Voucher {
        // Vouchers start after the header and the add-voucher cell, so position 2 maps to index 0.
        return voucherItems[position - 2]
    }

    override fun getCartItem(position: Int): EvaluatedCartItem {
        // Cart items follow the vouchers and three fixed rows. With 2 vouchers, rows 0 to 4 are
        // the header, the add cell, two vouchers and the second header, so position 5 maps to
        // index 0.
        return evaluatedCartItems[position - (voucherItems.size + 2 + 1)]
    }

    override fun getItemCount(): Int {
        // When the base count is 0, no rows are shown at all, so the voucher section is hidden
        // too. Otherwise three fixed rows are added to the voucher and cart counts.
        return if (super.getItemCount() == 0) {
            0
        } else evaluatedCartItems.size + voucherItems.size + 2 + 1
    }

    override fun getItemId(position: Int): Long {
        when (getItemViewType(position)) {
            // Int.hashCode returns the value itself, so a header's id is its string resource id.
            // The two headers differ because they use different strings.
            SECTION_HEADER_TYPE -> return getSectionTitleRes(position).hashCode().toLong()
            ADD_VOUCHER_TYPE -> return ADD_VOUCHER_CELL_ID.toLong()
            VOUCHER_ITEM_TYPE -> return getPromotionItem(position).id.hashCode().toLong()
            // View type 0 marks a cart row, so its id comes from the product id.
            0 -> return getCartItem(position).item.productId.hashCode().toLong()
        }
        return RecyclerView.NO_ID
    }

    // Layout: header, add-voucher cell, vouchers, second header, then the cart items
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> SECTION_HEADER_TYPE
            1 -> ADD_VOUCHER_TYPE
            in 2..voucherItems.size + 1 -> VOUCHER_ITEM_TYPE
            // With no vouchers, the range 2..1 is empty, so position 2 is the second header and
            // cart items start at 3.
            voucherItems.size + 2 -> SECTION_HEADER_TYPE
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == SECTION_HEADER_TYPE) {
            when (position) {
                // This title choice mirrors getSectionTitleRes, which getItemId uses, so the two
                // must change together.
                0 -> (holder as SectionHolder).bindTo(R.string.sc_got_voucher)
                else -> (holder as SectionHolder).bindTo(R.string.sc_redeem_voucher)
            }
        } else if (holder.itemViewType == ADD_VOUCHER_TYPE) {
            (holder as AddVoucherHolder).bindTo(mCartListener)
        } else if (holder.itemViewType == VOUCHER_ITEM_TYPE) {
            (holder as VoucherHolder).bindTo(getPromotionItem(position))
        } else if (holder.itemViewType == 0) {
            (holder as CartHolder).bindTo(getCartItem(position), mCartListener, isProductPriceBold)
        }
    }

    @StringRes
    private fun getSectionTitleRes(position: Int): Int {
        return when (position) {
            0 -> R.string.sc_got_voucher
            else -> R.string.sc_redeem_voucher
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val detailsEnabled = IntentProvider.productIntentFactory.allowProductDetailsPresentation(
                ProductDetailsPresentationContext.CART)
        return when (viewType) {
            VOUCHER_ITEM_TYPE -> VoucherHolder(ScLayoutCartVoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), voucherLayoutListener)
            ADD_VOUCHER_TYPE -> AddVoucherHolder(ScLayoutAddVoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SECTION_HEADER_TYPE -> SectionHolder(ScLayoutListSectionHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CartHolder(ScLayoutCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    detailsEnabled)
        }
    }

    class VoucherHolder(itemBinding: ScLayoutCartVoucherItemBinding, voucherLayoutListener: VoucherLayoutListener) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder creates its voucher layout once and rebinds it to each new voucher.
         */
        private val cartVoucherLayout: VoucherLayout = VoucherLayoutFactoryProvider.factory.createVoucherLayout(
                itemView.context,
                VoucherViewType.CART,
                voucherLayoutListener
        )

        init {
            // ConstraintSet connects views by id, so the added view needs an id before the
            // constraints below are set.
            cartVoucherLayout.view.generateViewIdIfNeeded()
            // A width of 0 means match-constraint, so with start and end tied to the parent the
            // voucher view fills the row's width.
            itemBinding.voucherLayout.addView(cartVoucherLayout.view, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))

            with(ConstraintSet()) {
                // Cloning first keeps the constraints of the existing children, and applyTo writes
                // the combined set back.
                clone(itemBinding.voucherLayout)
                connect(cartVoucherLayout.view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(cartVoucherLayout.view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(cartVoucherLayout.view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(itemBinding.voucherLayout)
            }
        }

        fun bindTo(item: Voucher) {
            cartVoucherLayout.bindVoucher(item)
        }
    }

    class SectionHolder(private val itemBinding: ScLayoutListSectionHeaderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindTo(@StringRes title: Int) {
            itemBinding.labelTextView.setText(title)
        }
    }



    class AddVoucherHolder(private val itemBinding: ScLayoutAddVoucherItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindTo(listener: CartWithVouchersListener) {
            with (itemBinding.laviRedeemVoucherTxt) {
                // The end icon and the click listener are set again on every bind. A click asks
                // the listener to show the vouchers.
                itemBinding.laviRedeemVoucherTxt.setLorrilixImages(
                        end = LorrilixImage.CHEVRON_LIGHT_GRAY
                )

                setOnClickListener { listener.onShowVouchers() }
            }
        }
    }

    companion object {
        const val SECTION_HEADER_TYPE = 10
        const val ADD_VOUCHER_TYPE = 11
        /**
         * Evaluates to 12. None of the three custom types is 0, which marks cart rows.
         */
        const val VOUCHER_ITEM_TYPE = SECTION_HEADER_TYPE + 2
        const val ADD_VOUCHER_CELL_ID = 12345L
    }
}
