/*
 * Gallery adapter for wallet slides: a QR-code slide showing the account id, and a card slide with
 * a pay button. The view type comes from each item and selects the holder class. When more than
 * one item exists, holders are narrowed so that neighbouring slides stay visible. Button clicks go
 * to the optional control. The adapter also observes lifecycle events, though its pause handler
 * does nothing.
 */
package de.ralmetra.app.android.wallet

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.util.ViewUtils

class WalletSliderAdapter(val control: WalletSliderAdapterControl?) : Gallery.GalleryAdapter<WalletSliderItem>(), LifecycleObserver {

    /**
     * items!! relies on RecyclerView asking only for positions below getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two slide types are handled; any other view type throws.
        val holder = when (viewType) {
            VIEW_TYPE_QR_CODE -> WalletSliderQrCodeViewHolder(parent)
            VIEW_TYPE_SG_CARD -> WalletSliderSgCardViewHolder(parent)
            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }

        holder.itemView.let {
            // The width is set only at creation, and recycled holders keep it. Example: with a
            // 1080px parent, 40dp = 120px at density 3 and a 48px margin, the width is 1080 − 120
            // − 96 = 864px.
            if (itemCount > 1) {
                it.layoutParams.width = parent.measuredWidth -
                        ViewUtils.dpToPx(parent.context, 40f) -
                        2 * it.context.resources.getDimensionPixelSize(R.dimen.activity_margin)
            }
        }

        return holder
    }

    interface WalletSliderAdapterControl {
        fun onPayOnCashRegister()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // nothing to do atm
    }

    /**
     * The account id is shown through a format string. A null bitmap leaves whatever image the
     * view already shows.
     */
    class WalletSliderQrCodeViewHolder(parent: ViewGroup) : GenericViewHolder<WalletSliderQrCodeItem>(parent, R.layout.wallet_slider_qr_code_view_holder) {
        @BindView(R.id.qrcode_image)
        lateinit var qrCodeImageView: ImageView
        @BindView(R.id.account_id)
        lateinit var accountIdView: TextView

        override fun onBind(item: WalletSliderQrCodeItem) {
            item.let {
                accountIdView.text = itemView.context.getString(R.string.wallet_account_id, it.accountId)
                it.qrCodeBitmap?.let {
                    qrCodeImageView.setImageBitmap(it)
                }
            }
        }
    }

    /**
     * Declared inner so the click handler can reach the adapter's control.
     */
    inner class WalletSliderSgCardViewHolder(parent: ViewGroup) : GenericViewHolder<WalletSliderSgCardItem>(parent, R.layout.wallet_slider_sg_card_view_holder) {
        override fun onBind(item: WalletSliderSgCardItem) {
            //nothing to bind
        }

        @OnClick(R.id.button)
        fun payOnCashRegister() {
            control?.onPayOnCashRegister()
        }
    }

    companion object {
        /**
         * Taken from the item classes, so getItemViewType and onCreateViewHolder use the same
         * numbers.
         */
        private const val VIEW_TYPE_QR_CODE = WalletSliderQrCodeItem.VIEW_TYPE
        private const val VIEW_TYPE_SG_CARD = WalletSliderSgCardItem.VIEW_TYPE
    }
}
