/*
 * A selectable tile showing one payment method's icon and title, with a round indicator that shows
 * a checkmark when selected. setContent fills the icon and title and stores the method id. select
 * changes the colours and sets the click listener, so clicks do nothing until select has been
 * called once. Both click callbacks read the id when the click happens and pass it on only when it
 * is not null.
 */
package com.lorrilix.core.payment.recurring.option

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutAddablePaymentMethodCardItemBinding
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ConverterUtils

class AddablePaymentMethodItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ScLayoutAddablePaymentMethodCardItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The padding is resolved lazily on first use in init, which runs after the binding has been
     * inflated.
     */
    private val padding by lazy { resources.getDimensionPixelSize(R.dimen.sc_size_s) }

    interface AddablePaymentMethodItemListener {
        fun onClick(paymentMethodId: String)
        fun onSelected(paymentMethodId: String)
    }

    var paymentMethodId: String? = null
    var listener: AddablePaymentMethodItemListener? = null

    /**
     * The initial true does not run the setter, so the indicator keeps the visibility it has in
     * the layout until the value is assigned.
     */
    var showSelection = true
    set(value) {
        binding.lapoiSelectedImg.isVisible = value
        field = value
    }

    init {
        binding.lapoiSelectedImg.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)

        // Resolves the theme's selectable item background and sets it as the foreground, so touch
        // feedback still shows when select swaps the background colour.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = context.getDrawable(outValue.resourceId)
        setPadding(padding, padding, padding, padding)
    }

    fun setContent(paymentMethod: PaymentMethod) {
        // Icon sources are tried in order: a non-zero resource id, then a base64 string, then an
        // image hash loaded as a thumbnail, then the fallback resource.
        if (paymentMethod.imageResource != 0) {
            binding.lapoiIconImg.setImageResource(
                when (paymentMethod.type) {
                    // Credit cards swap their own non-zero resource for the generic addable credit
                    // card image; other types use their own resource.
                    PaymentType.CCARD -> LorrilixImageProvider.instance.getImageResId(LorrilixImage.ADDABLE_CREDIT_CARD)
                    else -> paymentMethod.imageResource
                }
            )
        } else if (paymentMethod.base64ImageString != null) {
            CommonImageLoader.loadBase64Image(
                binding.lapoiIconImg,
                paymentMethod.base64ImageString
            )
        } else if (paymentMethod.imageHash != null) {
            CommonImageLoader.loadImage(
                binding.lapoiIconImg,
                paymentMethod.imageHash,
                ImageSize.THUMBNAIL,
                ConverterUtils.convertDpToPx(2.0f, context)
            )
        } else {
            binding.lapoiIconImg.setImageResource(paymentMethod.fallbackImageResource)
        }
        binding.lapoiTitleTxt.text = paymentMethod.title
        // The id is stored after the visuals are set; click lambdas read it only when a click
        // happens, so calling select before setContent still works.
        paymentMethodId = paymentMethod.id
    }

    fun select(select: Boolean) {
        // A click on the selected item reports a click, a click on any other item selects it
        if (select) {
            binding.lapoiTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.sc_white))
            binding.lapoiSelectedImg.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)
            binding.lapoiSelectedImg.setBackgroundResource(R.drawable.sc_circle_db4c4a)
            setOnClickListener {
                paymentMethodId?.let { id ->
                    listener?.onClick(id)
                }
            }
            setBackgroundResource(R.color.sc_pink_tag)
        } else {
            binding.lapoiTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.sc_dark_grey))
            // Resource 0 clears the checkmark; the selected branch sets it again.
            binding.lapoiSelectedImg.setImageResource(0)
            binding.lapoiSelectedImg.setBackgroundResource(R.drawable.sc_circle_f7f8fa)
            setOnClickListener {
                paymentMethodId?.let { id ->
                    listener?.onSelected(id)
                }
            }
            setBackgroundResource(R.color.sc_light_grey)
        }
    }
}
