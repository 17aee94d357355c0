/*
 * Displays a padded list row with an image, a title and a subtitle, all held by an inflated
 * binding. Callers either set each part on its own or set all three at once through updateUI,
 * which takes a plain String subtitle instead of a SpannableString.
 */
package com.lorrilix.core.views.list_items

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutBaseItemBinding

import com.lorrilix.core.support.extensions.loadProductImage

class BaseListItemLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with this layout as parent, so the binding's views become this view's children; it
     * is built before init runs.
     */
    private val binding: ScLayoutBaseItemBinding  = ScLayoutBaseItemBinding.inflate(LayoutInflater.from(context), this)

    private val defaultPadding by lazy { resources.getDimension(R.dimen.sc_default_margin).toInt() }

    val imageView: ImageView
        get() = binding.lbiIconImg

    init {
        // With clipping off, children may draw beyond the padding set below.
        clipChildren = false
        clipToPadding = false
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    fun setImage(imageUri: Uri?, thumbnailUri: Uri? = null) {
        binding.lbiIconImg.loadProductImage(imageUri, thumbnailUri)
    }

    fun setSubtitle(subtitle: SpannableString?) {
        binding.lbiSubtitleTxt.text = subtitle
    }

    fun setTitle(title: String) {
        binding.lbiTitleTxt.text = title
    }

    fun updateUI(imageUri: Uri?, thumbnailUri: Uri?, title: String, subtitle: String?) {
        binding.lbiIconImg.loadProductImage(imageUri, thumbnailUri)
        binding.lbiTitleTxt.text = title
        binding.lbiSubtitleTxt.text = subtitle
    }
}
