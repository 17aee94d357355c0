/*
 * Shows a list of saved payment methods in a RecyclerView, one row per PaymentMethod, with
 * optional primary and delete controls. Assigning recurringPaymentMethods redraws the whole list,
 * and onBindViewHolder passes each item plus the adapter's flags to the view holder's bind. Rows
 * are recycled, so bind first resets the logo, icons, text colours, colour filters and background,
 * then applies the item's own values. Clicks go out through RecurringPaymentMethodListener for
 * primary and delete, and through the onPaymentMethodClick lambda for the row itself.
 */
package com.lorrilix.core.payment.methods

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutRecurringPaymentMethodItemBinding
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.networking.payment.PaymentMethodValidity
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ConverterUtils
import com.lorrilix.util.util.ViewUtils

/**
 * primarySupported and deletionSupported decide, for every row, whether the primary icon and the
 * delete button are shown; onPaymentMethodClick defaults to doing nothing.
 */
open class RecurringPaymentMethodAdapter(
    private val listener: RecurringPaymentMethodListener?,
    private val primarySupported: Boolean,
    private val deletionSupported: Boolean,
    private val onPaymentMethodClick: (PaymentMethod) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Each assignment replaces the list and calls notifyDataSetChanged, so every visible row is
    // rebound, even if the new list is equal to the old one.
    var recurringPaymentMethods: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Stable ids let RecyclerView match rows to items across full data-set changes; getItemId
        // must therefore give the same value for the same item.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = recurringPaymentMethods.size

    override fun getItemId(position: Int): Long {
        // The id is the hash of the method's id widened to Long, so the same id always yields the
        // same row id.
        return recurringPaymentMethods[position].id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // RecurringPaymentMethodViewHolder.
        with(holder as RecurringPaymentMethodViewHolder) {
            bind(
                item = recurringPaymentMethods[position],
                listener = listener,
                primarySupported = primarySupported,
                deletionSupported = deletionSupported
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ScLayoutRecurringPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecurringPaymentMethodViewHolder(binding)
    }

    inner class RecurringPaymentMethodViewHolder(
        private val binding: ScLayoutRecurringPaymentMethodItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved on first use and then cached per holder; used to widen the touch area of the
         * primary and delete icons.
         */
        private val smallPadding by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.sc_small_padding)
        }

        private val cardRadius by lazy {
            itemView.context.resources.getDimension(R.dimen.sc_card_radius)
        }

        /**
         * The order here must match defaultTextColors, which is read back by index.
         */
        private val textViews = arrayOf(
            binding.maskedPan,
            binding.validUntil,
            binding.status,
            binding.title,
            binding.subtitle
        )

        /**
         * Captured at construction, before any bind changes them, so these are the layout's own
         * colours.
         */
        private val defaultTextColors = textViews.map { it.textColors }

        /**
         * The layout's own background, restored on each bind before an item's background or
         * gradient is applied.
         */
        private val defaultBackground = binding.colorBg.background

        private fun handlePrimaryClick(item: PaymentMethod, listener: RecurringPaymentMethodListener?, holder: RecurringPaymentMethodViewHolder, view: View) {
            // Only a valid, non-primary method can be made primary. The listener is told, then the
            // icon is switched to primary at once and bounced, without waiting for a new list.
            if (!item.primary && item.isValid) {
                listener?.onMarkPrimaryClick(item)

                binding.lrpmiPrimaryImg.setLorrilixImage(LorrilixImage.PRIMARY_METHOD_PRIMARY)

                CommonAnimator(150)
                    .targets(binding.lrpmiPrimaryImg)
                    .bounce(1.3f)
                    .start()
            }
        }

        private fun handleDeleteClick(listener: RecurringPaymentMethodListener?, item: PaymentMethod, view: View) {
            listener?.onDeleteClick(item)
        }

        private fun handleMethodClick(adapter: RecurringPaymentMethodAdapter, item: PaymentMethod, view: View) {
            adapter.onPaymentMethodClick(item)
        }

        fun bind(item: PaymentMethod, listener: RecurringPaymentMethodListener?, primarySupported: Boolean, deletionSupported: Boolean) {
            // Reset first, because a recycled row may still show the previous item's icons.
            binding.lrpmiPrimaryImg.setLorrilixImage(LorrilixImage.PAYMENT_METHOD_NOT_PRIMARY)
            binding.lrpmiDeleteBtn.setLorrilixImage(LorrilixImage.PAYMENT_METHOD_REMOVE)

            // Logo source order: base64 data, then a non-zero resource id, then an image hash
            // loaded as a thumbnail with 2 dp corners; with none of these the logo is cleared.
            if (item.base64ImageString != null) {
                CommonImageLoader.loadBase64Image(binding.lrpmiLogoImg, item.base64ImageString)

            } else if (item.imageResource != 0) {
                binding.lrpmiLogoImg.setImageResource(item.imageResource)

            } else if (item.imageHash != null) {
                CommonImageLoader.loadImage(
                    target = binding.lrpmiLogoImg,
                    imageHash = item.imageHash,
                    imageSize = ImageSize.THUMBNAIL,
                    cornerRadiusPx = ConverterUtils.convertDpToPx(2f, itemView.context)
                )
            } else {
                binding.lrpmiLogoImg.setImageResource(0)
            }

            // A primary icon is drawn only when the method is both primary and valid, so an
            // expired primary method shows the not-primary icon.
            if (primarySupported) {
                binding.lrpmiPrimaryImg.visibility = View.VISIBLE
                binding.lrpmiPrimaryImg.setLorrilixImage(
                    if (item.primary && item.isValid) LorrilixImage.PRIMARY_METHOD_PRIMARY else LorrilixImage.PAYMENT_METHOD_NOT_PRIMARY
                )
                binding.lrpmiPrimaryImg.setOnClickListener { handlePrimaryClick(item, listener, this, it) }
                ViewUtils.expandTouchArea(itemView, binding.lrpmiPrimaryImg, smallPadding)

            } else {
                binding.lrpmiPrimaryImg.visibility = View.GONE
            }

            binding.maskedPan.text = item.maskedPan
            binding.validUntil.text = item.validUntil

            // VALID shows a status only when expiring soon; EXPIRED shows the expired text; any
            // other validity shows the invalid text.
            when (item.validity) {
                PaymentMethodValidity.VALID -> {
                    if (item.isExpiringSoon) {
                        binding.status.setText(R.string.sc_payment_method_status_expiring_soon)
                        binding.status.visibility = View.VISIBLE

                    } else {
                        binding.status.visibility = View.GONE
                    }
                }
                PaymentMethodValidity.EXPIRED -> {
                    binding.status.setText(R.string.sc_payment_method_status_expired)
                    binding.status.visibility = View.VISIBLE
                }
                else -> {
                    binding.status.setText(R.string.sc_payment_method_status_invalid)
                    binding.status.visibility = View.VISIBLE
                }
            }

            binding.title.text = item.title
            // A null title or subtitle hides its view instead of leaving an empty line.
            binding.title.isVisible = item.title != null

            binding.subtitle.text = item.subtitle
            binding.subtitle.isVisible = item.subtitle != null

            if (deletionSupported) {
                binding.lrpmiDeleteBtn.visibility = View.VISIBLE
                binding.lrpmiDeleteBtn.setOnClickListener { handleDeleteClick(listener, item, it) }
                ViewUtils.expandTouchArea(itemView, binding.lrpmiDeleteBtn, smallPadding)
            } else {
                binding.lrpmiDeleteBtn.visibility = View.GONE
            }

            // Default colours and filters are restored first so a recycled row does not keep
            // another item's foreground colour.
            textViews.forEachIndexed { index, textView ->
                textView.setTextColor(defaultTextColors[index])
            }
            binding.lrpmiPrimaryImg.clearColorFilter()
            binding.lrpmiDeleteBtn.clearColorFilter()

            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException on text it cannot parse.
            item.foregroundColor?.let { color ->
                val foregroundColor = Color.parseColor(color)

                textViews.forEach { textView ->
                    textView.setTextColor(foregroundColor)
                }

                binding.lrpmiPrimaryImg.setColorFilter(foregroundColor)
                binding.lrpmiDeleteBtn.setColorFilter(foregroundColor)
            }

            binding.colorBg.background = defaultBackground
            // A background resource wins; the gradient is built only when item.background is null.
            item.background?.let {
                binding.colorBg.background = AppCompatResources.getDrawable(itemView.context, it)
            } ?: run {
                // Each colour string is parsed in list order; for example ["#FF0000", "#0000FF"]
                // gives a two-stop gradient in the item's orientation, with corners rounded by
                // cardRadius.
                item.gradientColors?.let { gradientColors ->
                    val gradient = GradientDrawable(
                        item.gradientDrawableOrientation,
                        gradientColors.map { color ->
                            Color.parseColor(color)
                        }.toIntArray()
                    )

                    gradient.shape = GradientDrawable.RECTANGLE
                    gradient.cornerRadius = cardRadius
                    binding.colorBg.background = gradient
                }
            }

            // Row clicks go to the adapter's onPaymentMethodClick lambda, not to the listener.
            binding.root.setOnClickListener {
                handleMethodClick(this@RecurringPaymentMethodAdapter, item, it)
            }
        }
    }

    // Only the delete and primary actions go through this listener; row clicks do not.
    interface RecurringPaymentMethodListener {
        fun onDeleteClick(paymentMethod: PaymentMethod)

        fun onMarkPrimaryClick(paymentMethod: PaymentMethod)
    }
}
