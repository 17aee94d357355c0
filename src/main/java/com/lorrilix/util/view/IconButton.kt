/*
 * Builds a centered button from an inflated icon-and-text layout reached through view binding. The
 * init block resolves each visual value in three tiers: hardcoded defaults first, then the values
 * of a style resource referenced by the buttonStyle attribute, then attributes set directly on the
 * view, with each later tier winning. After construction, the setters change the icon, its tint
 * and the text on the bound children.
 */
package com.lorrilix.util.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import at.quaratro.common.util.R
import at.quaratro.common.util.databinding.ScLayoutIconButtonBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.ConverterUtils

open class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; contentIcon and contentTxt read their children from it, so they are
     * usable only after init has run.
     */
    private val binding: ScLayoutIconButtonBinding

    val contentIcon: AppCompatImageView
        get() = binding.libIconImg

    val contentTxt: AppCompatTextView
        get() = binding.libContentTxt

    init {
        inflate(context, R.layout.sc_layout_icon_button, this)

        val binding = ScLayoutIconButtonBinding.bind(this)
        this.binding = binding

        gravity = Gravity.CENTER

        var backgroundResource = R.drawable.bg_default
        var textColor = ContextCompat.getColor(context, R.color.sc_white)
        var textSize = ConverterUtils.convertDpToPx(14f, context)
        var startMargin = context.resources.getDimensionPixelSize(R.dimen.sc_space_normal)
        var isCapsEnabled = false
        var typefaceResource = R.font.sourcesanspro_semibold

        // Retrieve values from styling, in this case it overwrites
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        // Defaults to -1 when the attribute is missing, so the check below skips the style tier
        // both then and for a 0 id.
        val buttonStyle = styledAttributes.getResourceId(R.styleable.IconButton_buttonStyle, -1)
        if (buttonStyle > 0) {
            // obtainStyledAttributes expects the attribute ids in ascending order
            val styleAttrs = arrayOf(
                R.attr.textColor,
                R.attr.backgroundResource,
                R.attr.textSize,
                R.attr.textResource,
                R.attr.allCapsEnabled,
                R.attr.textStartMargin
            ).sorted().toIntArray()
            // Each value is fetched by its position in the sorted styleAttrs array via indexOf, so
            // the order the ids are listed in above does not matter.
            val buttonTheme = context.theme.obtainStyledAttributes(buttonStyle, styleAttrs)
            backgroundResource = buttonTheme.getResourceId(styleAttrs.indexOf(R.attr.backgroundResource), R.drawable.bg_default)
            textColor = buttonTheme.getColor(styleAttrs.indexOf(R.attr.textColor), textColor)
            textSize = buttonTheme.getDimension(styleAttrs.indexOf(R.attr.textSize), textSize)
            typefaceResource = buttonTheme.getResourceId(styleAttrs.indexOf(R.attr.textResource), R.font.sourcesanspro_semibold)
            isCapsEnabled = buttonTheme.getBoolean(styleAttrs.indexOf(R.attr.allCapsEnabled), false)
            startMargin = buttonTheme.getDimensionPixelSize(styleAttrs.indexOf(R.attr.textStartMargin), startMargin)
        }

        // Values from styling have lowest priority hence they get overwritten
        background = AppCompatResources.getDrawable(context, styledAttributes.getResourceId(R.styleable.IconButton_backgroundResource, backgroundResource))
        setTextColor(styledAttributes.getColor(R.styleable.IconButton_textColor, textColor))
        // Passes null when titleTxt is not set, which leaves the text empty.
        setText(styledAttributes.getString(R.styleable.IconButton_titleTxt))
        binding.libContentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.libContentTxt.typeface = ResourcesCompat.getFont(context, styledAttributes.getResourceId(R.styleable.IconButton_textResource, typefaceResource))
        binding.libContentTxt.isAllCaps = styledAttributes.getBoolean(R.styleable.IconButton_allCapsEnabled, isCapsEnabled)
        // A missing iconResource yields 0, which is passed straight to setImageResource.
        setIcon(styledAttributes.getResourceId(R.styleable.IconButton_iconResource, 0))

        // Tints the icon with the same resolved colour as the text, so both match unless
        // setIconTintColor later adds a colour filter on top.
        ImageViewCompat.setImageTintList(binding.libIconImg, ColorStateList.valueOf(styledAttributes.getColor(R.styleable.IconButton_textColor, textColor)))
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Only the start margin is configurable; the end margin always comes from sc_space_normal.
        params.marginStart = styledAttributes.getDimensionPixelSize(R.styleable.IconButton_textStartMargin, startMargin)
        params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.sc_space_normal)
        binding.libContentTxt.layoutParams = params

        // Must stay after the last styledAttributes read, since a recycled TypedArray may not be
        // read again.
        styledAttributes.recycle()
    }

    fun setIcon(@DrawableRes imageResource: Int) {
        binding.libIconImg.setImageResource(imageResource)
    }

    fun setIconTintColor(color: Int) {
        binding.libIconImg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setIconTintColorResource(@ColorRes color: Int) {
        // Resolves the colour without a theme, so theme-dependent colour resources use their
        // default values.
        setIconTintColor(ResourcesCompat.getColor(context.resources, color, null))
    }

    fun setText(text: String?) {
        binding.libContentTxt.text = text
    }

    fun setText(@StringRes text: Int) {
        binding.libContentTxt.setText(text)
    }

    fun setTextColor(color: Int) {
        binding.libContentTxt.setTextColor(color)
    }

    fun setIcon(lorrilixImage: LorrilixImage) {
        // Looks up a drawable id for the image through the shared provider and reuses the Int
        // overload.
        setIcon(LorrilixImageProvider.instance.getImageResId(lorrilixImage))
    }
}
