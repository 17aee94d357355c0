/*
 * Shows a title and an optional icon inside a constraint layout and swaps them for a progress
 * indicator while loading, animating every transition. Construction inflates the layout, sets
 * background and elevation, and applies text colour, title and icon from XML attributes.
 * setEnabled fades the icon and title to 0.7 alpha when disabled, and setLoading(false) reads
 * isEnabled so the restored alpha matches the current enabled state. An icon with no drawable is
 * kept hidden when loading ends.
 */
package com.lorrilix.util.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationAction
import at.quaratro.additiveanimations.additive_animator.view_visibility.ViewVisibilityBuilder
import at.quaratro.common.util.R
import at.quaratro.common.util.databinding.ScLayoutLoadingButtonBinding
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.generateViewIdIfNeeded

open class LoadingButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutLoadingButtonBinding

    // factor to change children opacity when button is disabled
    private val disabledTextOpacity = 0.7f

    /**
     * TextView reports 0 lines before layout, so this is false until the title has been laid out.
     */
    val isTitleTooLong
        get() = binding.llbTitleTxt.lineCount > 1

    init {
        inflate(context, R.layout.sc_layout_loading_button, this)

        val binding = ScLayoutLoadingButtonBinding.bind(this)
        this.binding = binding

        generateViewIdIfNeeded()
        background = ContextCompat.getDrawable(context, R.drawable.bg_default)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
        setTextColor(typedArray.getColor(R.styleable.LoadingButton_textColor, ContextCompat.getColor(context, R.color.sc_white)))
        setText(typedArray.getString(R.styleable.LoadingButton_titleText))
        // A missing iconId gives -1, which setIcon treats as no icon and hides the view.
        setIcon(typedArray.getResourceId(R.styleable.LoadingButton_iconId, -1))
        this.elevation = context.resources.getDimension(R.dimen.sc_elevation_hard)
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the children are faded; the background of the button itself keeps full opacity.
        CommonAnimator()
            .targets(binding.llbIcon, binding.llbTitleTxt)
            .alpha( if (enabled) 1f else disabledTextOpacity )
            .start()

        // Clickability follows the enabled flag and is set through the normal setter before the
        // base class updates its state.
        isClickable = enabled
        super.setEnabled(enabled)
    }

    fun setIcon(@DrawableRes resId: Int?) {
        // Clearing the drawable matters: setLoading(false) only brings the icon back when a
        // drawable is present.
        if (resId == null || resId == -1) {
            binding.llbIcon.visibility = View.GONE
            binding.llbIcon.setImageDrawable(null)
        } else {
            binding.llbIcon.visibility = View.VISIBLE
            binding.llbIcon.setImageResource(resId)
        }
    }

    fun setIcon(lorrilixImage: LorrilixImage?) {
        if (lorrilixImage != null) {
            binding.llbIcon.visibility = View.VISIBLE
            binding.llbIcon.setLorrilixImage(lorrilixImage)
        } else {
            binding.llbIcon.visibility = View.GONE
            binding.llbIcon.setImageDrawable(null)
        }
    }

    fun setIconTint(@ColorInt color: Int) {
        binding.llbIcon.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Loading shows the progress bar and hides icon and title together.
     */
    fun setLoading(show: Boolean) {
        if (show) {
            CommonAnimator()
                    .showViews(binding.llbLoadingPb)
                    .hideViews(true, binding.llbIcon, binding.llbTitleTxt)
                    .start()
        } else {
            // The icon is included only if it has a drawable; the target views return to VISIBLE
            // with alpha 1 or 0.7 by isEnabled and translationY 0.
            CommonAnimator()
                    .targets(arrayOf<View?>(binding.llbIcon.takeIf { binding.llbIcon.drawable != null }, binding.llbTitleTxt).filterNotNull())
                    .state(ViewVisibilityBuilder(View.VISIBLE)
                            .addAnimation(AnimationAction.Animation(View.ALPHA, if (isEnabled) 1f else disabledTextOpacity))
                            .addAnimation(AnimationAction.Animation(View.TRANSLATION_Y, 0f))
                            .build())
                    .hideViews(true, binding.llbLoadingPb)
                    .start()
        }
    }

    fun setLoadingColor(@ColorInt color: Int) {
        binding.llbLoadingPb.indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun setText(text: String?) {
        binding.llbTitleTxt.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.llbTitleTxt.setTextColor(color)
    }

    /**
     * Uses the TextView default unit, so the value is read as sp, e.g. 16f means 16sp.
     */
    fun setTextSize(size: Float) {
        binding.llbTitleTxt.setTextSize(size)
    }

    fun setText(@StringRes text: Int) {
        binding.llbTitleTxt.setText(text)
    }

    fun setTypeface(@FontRes font: Int) {
        binding.llbTitleTxt.setTypeface(ResourcesCompat.getFont(context, font))
    }
}
