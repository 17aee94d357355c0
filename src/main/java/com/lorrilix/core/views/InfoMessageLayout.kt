package com.lorrilix.core.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutInfoMessageBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

class InfoMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutInfoMessageBinding

    /**
     * Set an image resource for the layout.
     *
     * @param resId The ID of the image resource
     */
    fun setImageResource(@DrawableRes resId: Int) {
        binding.scInfoMessageImage.setImageResource(resId)
    }

    /**
     * Set the info message of this layout.
     *
     * @param resId The ID of a string resource
     */
    fun setInfoMessage(@StringRes resId: Int) {
        binding.scInfoMessageText.setText(resId)
    }

    /**
     * Set the color of the info message.
     *
     * @param color the color to apply to the info message
     */
    fun setInfoMessageColor(@ColorInt color: Int) {
        binding.scInfoMessageText.setTextColor(color)
    }

    /**
     * Set the visibility of the info message text view.
     *
     * @param visibility One of [.VISIBLE], [.INVISIBLE], or [.GONE].
     */
    fun setInfoMessageVisibility(visibility: Int) {
        binding.scInfoMessageText.visibility = visibility
    }

    /**
     * Set the title of this layout.
     *
     * @param resId the ID of a string resource
     */
    fun setInfoTitle(@StringRes resId: Int) {
        binding.scInfoMessageTitle.setText(resId)
    }

    /**
     * Set the color of the title.
     *
     * @param color the color to apply to the title
     */
    fun setInfoTitleColor(@ColorInt color: Int) {
        binding.scInfoMessageTitle.setTextColor(color)
    }

    fun setInfoTitleTypeface(typeface: Typeface?) {
        binding.scInfoMessageTitle.typeface = typeface
    }

    /**
     * Null clears the message text.
     */
    fun setInfoMessage(infoMessageText: String?) {
        binding.scInfoMessageText.text = infoMessageText
    }

    fun setInfoTitle(titleText: Spanned) {
        binding.scInfoMessageTitle.text = titleText
    }

    fun setInfoMessage(infoMessageText: Spanned) {
        binding.scInfoMessageText.text = infoMessageText
    }

    init {
        // Inflated straight into this layout, so children are looked up on this and this is the
        // binding root.
        LayoutInflater.from(context).inflate(
            R.layout.sc_layout_info_message, this)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.sc_info_message_image)
            ?: throw missingViewException(this, R.id.sc_info_message_image)
        val infoMessage = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.sc_info_message_text)
            ?: throw missingViewException(this, R.id.sc_info_message_text)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.sc_info_message_title)
            ?: throw missingViewException(this, R.id.sc_info_message_title)
        // Must come before the setter calls below, which all go through binding.
        binding = ScLayoutInfoMessageBinding.bind(this)
        // Indices 0–4 are positions in R.styleable.InfoMessageLayout; reordering that styleable
        // changes which attribute each index reads.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoMessageLayout)
        // Each read falls back to a default when its attribute is unset.
        setInfoTitleColor(
            attributes.getColor(
                4,
                ContextCompat.getColor(context, R.color.sc_almost_black)
            )
        )
        setInfoTitle(attributes.getResourceId(3,
            R.string.sc_layout_info_message_default_title))
        setInfoMessageColor(
            attributes.getColor(
                2,
                ContextCompat.getColor(context, R.color.sc_info_message_text_color)
            )
        )
        // getString returns null when unset, selecting the String? overload and leaving the
        // message empty.
        setInfoMessage(attributes.getString(1))
        // Without an image attribute the provider's WARNING image is used.
        setImageResource(attributes.getResourceId(0,
            LorrilixImageProvider.instance.getImageResId(LorrilixImage.WARNING)))
        // Recycled only after the last read; the TypedArray must not be touched afterwards.
        attributes.recycle()
    }

    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
