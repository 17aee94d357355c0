/*
 * Shows payment methods as rows with an icon, a title and a chevron, and reports the tapped method
 * to the listener passed to the constructor. Assigning addablePaymentMethods redraws the whole
 * list. Each row is filled by AddablePaymentMethodHolder, which picks where the icon comes from
 * and sets up the click. Item ids come from each method id's hash, and stable ids are switched on
 * at init.
 */
package com.lorrilix.core.payment.methods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutAddablePaymentMethodListItemBinding
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ConverterUtils

open class AddablePaymentMethodsAdapter(private val addablePaymentMethodListener: AddablePaymentMethodListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every assignment redraws all rows with no per-item diff, so rows refresh only when a new
     * list is assigned.
     */
    var addablePaymentMethods : List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getItem(position: Int): PaymentMethod {
        return addablePaymentMethods[position]
    }

    override fun getItemCount() = addablePaymentMethods.size

    /**
     * Derived from the id's hash so RecyclerView can match rows across full data changes while
     * stable ids are on.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as AddablePaymentMethodHolder).bindTo(item, addablePaymentMethodListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ScLayoutAddablePaymentMethodListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddablePaymentMethodHolder(binding)
    }

    /**
     * All rows share one view type, which is why onBindViewHolder can cast every holder to
     * AddablePaymentMethodHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return PAYMENT_METHOD_TYPE
    }

    init {
        setHasStableIds(true)
    }

    interface AddablePaymentMethodListener {
        fun onMethodClick(paymentMethod: PaymentMethod)
    }

    open class AddablePaymentMethodHolder(private val binding: ScLayoutAddablePaymentMethodListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val arrowImg: AppCompatImageView
            get() = binding.lapmiArrowImg
        val iconImg: AppCompatImageView
            get() = binding.lapmiIconImg
        val titleTxt: AppCompatTextView
            get() = binding.lapmiTitleTxt

        /**
         * The icon comes from the first source that is set: a nonzero local resource, then a
         * base64 string, then a remote image hash loaded as a thumbnail, and otherwise the
         * fallback resource. A method whose imageResource is 0, as CreditCardPaymentMethod returns
         * for unrecognised card types, drops through to the later sources.
         */
        open fun bindTo(item: PaymentMethod, listener: AddablePaymentMethodListener) {
            arrowImg.setLorrilixImage(LorrilixImage.CHEVRON_GRAY)
            if (item.imageResource != 0) {
                iconImg.setImageResource(item.imageResource)
            } else if (item.base64ImageString != null) {
                CommonImageLoader.loadBase64Image(iconImg, item.base64ImageString)
            } else if (item.imageHash != null) {
                CommonImageLoader.loadImage(iconImg, item.imageHash, ImageSize.THUMBNAIL, ConverterUtils.convertDpToPx(2f, itemView.context))
            } else {
                iconImg.setImageResource(item.fallbackImageResource)
            }
            titleTxt.text = item.title
            // Set again on every bind so a recycled row reports the item it now shows.
            itemView.setOnClickListener { listener.onMethodClick(item) }
        }

    }

    companion object {
        const val PAYMENT_METHOD_TYPE = 0
    }
}
