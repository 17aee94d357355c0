/*
 * Backs a RecyclerView that lists saved shipping addresses and adds one trailing "add address"
 * row. Position, count and view type all come from the address list plus that extra row. Each
 * row's click goes to the AddressListener given to the constructor. Assigning a new list rebinds
 * every row.
 */
package com.lorrilix.core.addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import at.quaratro.common.databinding.ScLayoutAddAddressItemBinding
import at.quaratro.common.databinding.ScLayoutShippingOptionItemBinding
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.core.support.ui.helper.AddressUtil
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class AddressAdapter(private val addressListener: AddressListener) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * View type values returned by getItemViewType and checked again in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val ADDRESS_ITEM_TYPE = 0
        const val ADD_ADDRESS_ITEM_TYPE = 1
    }

    var shippingAddresses: List<ShippingAddress> = arrayListOf()
        set(shippingAddresses) {
            field = shippingAddresses
            // Refreshes every row without diffing, so even a single changed address rebinds the
            // whole list.
            notifyDataSetChanged()
        }

    private fun getItem(position: Int): ShippingAddress {
        return shippingAddresses[position]
    }

    override fun getItemCount(): Int {
        // The extra row is always present, so an empty list still shows one item, the add row.
        return shippingAddresses.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 addresses, positions 0 to 2 are addresses and position 3 is the add row.
        return if (position == shippingAddresses.size) {
            ADD_ADDRESS_ITEM_TYPE
        } else {
            ADDRESS_ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The casts hold because onCreateViewHolder builds the holder that matches each view
            // type.
            ADDRESS_ITEM_TYPE -> (holder as AddressHolder).bindTo(getItem(position), addressListener)
            ADD_ADDRESS_ITEM_TYPE -> (holder as AddAddressHolder).bindTo(addressListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Compares with the literal 0, which equals ADDRESS_ITEM_TYPE; any other type gets the
        // add-address holder.
        return if (viewType == 0) {
            val shoppingOptionItemBinding = ScLayoutShippingOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddressHolder(shoppingOptionItemBinding)
        } else {
            val addAddressItemBinding = ScLayoutAddAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddAddressHolder(addAddressItemBinding)
        }
    }

    interface AddressListener {
        fun onAddressClick(shippingAddress: ShippingAddress)

        fun onAddAddressClick()
    }

    inner class AddressHolder(private val binding: ScLayoutShippingOptionItemBinding) : ViewHolder(binding.root) {

        fun bindTo(item: ShippingAddress, listener: AddressListener) {
            // The checkmark image is loaded but hidden below, so these rows never show a selection
            // mark.
            binding.lsoiSelectedImg.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)

            binding.scShoppingOptionTitleText.setText(item.name)

            // Street, zip, city and country are combined into one description line by AddressUtil.
            binding.scShoppingOptionDescriptionText.setText(AddressUtil.getSiteAddress(item.street, item.zip, item.city, item.country))

            binding.lsoiSelectedImg.visibility = View.GONE

            // The click handler keeps the address from this binding; rebinding the holder replaces
            // it.
            binding.root.setOnClickListener { listener.onAddressClick(item) }
        }
    }

    inner class AddAddressHolder(private val binding: ScLayoutAddAddressItemBinding) : ViewHolder(binding.root) {

        fun bindTo(listener: AddressListener) {
            binding.lapmiArrowImg.setLorrilixImage(LorrilixImage.CHEVRON_GRAY)

            binding.root.setOnClickListener { listener.onAddAddressClick() }
        }
    }
}
