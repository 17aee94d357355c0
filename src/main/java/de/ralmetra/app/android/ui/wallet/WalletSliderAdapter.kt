/*
 * Builds the view holders for the wallet slider list and binds each one to its item. Only view
 * type 1 is handled; it inflates the QR code layout and wraps it in WalletSliderQrCodeViewHolder,
 * whose bind shows the grouped account id and the QR bitmap. When the adapter holds more than one
 * item, each new holder is made narrower so its neighbours can show at the sides. The adapter is
 * also a LifecycleObserver.
 */
package de.ralmetra.app.android.ui.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.WalletSliderQrCodeViewHolderBinding
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

class WalletSliderAdapter : GenericAdapter<WalletSliderItem>(0), LifecycleObserver {
    /**
     * View type 1 is the value WalletSliderQrCodeItem reports. Any other type throws, so any new
     * WalletSliderItem kind needs its own branch here.
     */
    override fun createViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): GenericViewHolder<WalletSliderItem> = when {
        viewType == 1 -> {
            val view = inflater.inflate(R.layout.wallet_slider_qr_code_view_holder, parent, false)
            val holder = WalletSliderQrCodeViewHolder(WalletSliderQrCodeViewHolderBinding.bind(view))

            // in case there's more than one element, reduce the width of the view by the side spacing
            if (items.size > 1) {
                // items.size is read when the holder is created, not when it is bound. A holder
                // created while the list held one item keeps the width it was inflated with, even
                // after more items arrive.
                holder.itemView.layoutParams.width = parent.measuredWidth - parent.forView().dpToPx(40) - view.context.resources.getDimensionPixelSize(R.dimen.screen_padding_m) * 2
            }
            holder
        }

        else -> throw UnsupportedOperationException("View type $viewType not supported")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    class WalletSliderQrCodeViewHolder(private val binding: WalletSliderQrCodeViewHolderBinding) : GenericViewHolder<WalletSliderItem>(binding) {
        override fun bind(item: ListItem) {
            item as WalletSliderQrCodeItem
            // This splits the id into groups of 4, 5 and the rest. For example, "1234567890123"
            // becomes "1234 56789 0123", and "123456" becomes "1234 56 " with an empty last group.
            // A null or empty id passes "" into account_id_format.
            val sections = item.accountId?.takeIf {
                it.isNotEmpty()
            }?.let { id ->
                "${id.take(4)} ${id.drop(4).take(5)} ${id.drop(9)}"
            } ?: ""
            binding.apply {
                accountId.text = itemView.context.getString(R.string.account_id_format, sections)
                // When the item has no bitmap, the image view is not touched at all.
                item.qrCodeBitmap?.let { qrCode.setImageBitmap(it) }
            }
        }
    }
}
