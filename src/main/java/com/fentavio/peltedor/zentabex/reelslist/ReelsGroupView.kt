/*
 * Builds a reel-style story group cell. The cell is a fixed-size card whose icon area stacks an
 * image, a video view and a bottom gradient inside a rounded card, with title, type indicator,
 * icon container and badge views placed in the inflated layout. The constructor computes the cell
 * size once, derives the font size and margins from its height, and wires up the view tree.
 * populateView then reloads the icon through Glide on each bind, and rebuilds the tree only when
 * groupSize differs from the size used at the previous bind. Video playback goes through the
 * embedded video view, using the bound item's video URL and focal data.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.databinding.ReelsGroupViewBinding
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ExoPlayer
import com.fentavio.peltedor.storylylist.StoryGroupItemSetter
import com.fentavio.peltedor.storylylist.StoryGroupVideoView
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.ui.FocalTransformation
import com.fentavio.peltedor.util.ui.STRCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlin.math.max

@SuppressLint("ViewConstructor")
internal class ReelsGroupView(context: Context, val settings: ReelsGroupSettings) :
    StoryGroupItemSetter(context) {

    /**
     * Width to height in pixels. It is internal, so it can be changed from outside after
     * construction; populateView compares it with lastGroupSize to decide whether to rebuild.
     */
    internal lateinit var groupSize: Pair<Int, Int>
    /**
     * Null until the first populateView. After that it holds the size used at the previous bind.
     */
    private var lastGroupSize: Pair<Any?, Any?>? = null

    private val binding: ReelsGroupViewBinding
    private val avatarCornerRadius: Int

    private val avatarCardView: STRCardView by lazy {
        STRCardView(context).apply {
            cardElevation = 0f
            // The card radius is the icon corner radius minus one sixth of it, e.g. 12f gives 12 -
            // 2 = 10f.
            radius = ((settings.groupStyle.iconCornerRadius - (settings.groupStyle.iconCornerRadius / 6))).toFloat()
        }
    }

    private val peltedorIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private val storyGroupVideoView: StoryGroupVideoView by lazy {
        StoryGroupVideoView(context = context)
    }

    private val reelsGradientView: FrameLayout by lazy {
        FrameLayout(context)
    }

    private val reelsTypeIndicatorView: ReelsTitleView by lazy {
        // Wraps the badge view from binding, so the binding must be inflated before this lazy
        // value is first read; init assigns binding before any use.
        ReelsTitleView(binding.peltedorBadge, settings)
    }
    private val reelsIconContainerView: ReelsIconContainerView by lazy {
        ReelsIconContainerView(context, settings)
    }

    private val groupIconWrapper: FrameLayout by lazy {
        FrameLayout(context)
    }

    private val badgeView: BadgeView by lazy {
        BadgeView(context, settings)
    }

    /**
     * This is only a default. init replaces it with 4.9% of the cell height.
     */
    internal var fontSize = 12f

    init {

        binding = ReelsGroupViewBinding.inflate(LayoutInflater.from(context))

        // A negative radius clamps to 0, which makes populateView skip the RoundedCorners
        // transform.
        avatarCornerRadius = max(settings.groupStyle.iconCornerRadius, 0f).toInt()

        // The size must be known before the font size and any layout params are set; e.g. a height
        // of 300 gives fontSize 14.7.
        groupSize = computeGroupSize()
        reelsIconContainerView.groupSize = groupSize
        fontSize = (groupSize.second * 0.049).toFloat()
        addView(binding.root, FrameLayout.LayoutParams(groupSize.first, groupSize.second))
        addViewsToLayout()
        reelsGradientView.background =
            context.getDrawable(R.drawable.str_group_reels_bottom_gradient)
        // addViewsToLayout has already added the image and video, so the gradient goes in after
        // them; bringToFront keeps it drawn on top.
        avatarCardView.addView(
            reelsGradientView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        reelsGradientView.bringToFront()
        updateTitleLayout()
        // For a height of 300, verticalMargin is 5 (5.175 truncated) and horizontalMargin is 10
        // (10.35 truncated).
        val verticalMargin = (groupSize.second * 0.0345 / 2).toInt()
        val horizontalMargin = (groupSize.second * 0.0345).toInt()
        binding.peltedorBadge.visibility = if (!settings.groupStyle.typeIndicatorVisibility) View.GONE else View.VISIBLE
        (binding.peltedorBadge.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = verticalMargin
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            // Reassigning layoutParams makes the view apply the changed margins.
            binding.peltedorBadge.layoutParams = this
        }
        (binding.bottomContainer.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin = horizontalMargin
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            binding.bottomContainer.layoutParams = this
        }
        badgeView.fontSize = fontSize
        binding.badgeContainer.addView(
            badgeView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Vertical lists split the screen width into section columns. For example, width 1080, spacing
     * 8, padding 16 and count 3 give (1080 - 16 - 32) / 3 = 344, and a height of 344 / 0.666 =
     * 516. Horizontal lists use the configured icon size as it is.
     */
    private fun computeGroupSize(): Pair<Int, Int> {
        return if (settings.barStyle.orientation == StoryGroupListOrientation.Vertical) {
            val screenBounds = ScreenUtils.getScreenRectPx()
            val spacing = settings.barStyle.horizontalPaddingBetweenItems
            val padding = settings.barStyle.leftPadding
            val count = settings.barStyle.section
            val groupWidth = ((screenBounds.width() - spacing * (count - 1) - padding * 2) / count)
            // roughly 2:3 ratio
            val groupHeight = (groupWidth / 0.666).toInt()
            groupWidth to groupHeight
        } else {
            settings.groupStyle.iconWidth to settings.groupStyle.iconHeight
        }
    }

    private fun getIconPath(): String? = peltedorGroupItem?.iconUrl

    /**
     * Each child is detached before it is re-added, because adding a view that already has a
     * parent throws. The image and video end up after the gradient, so callers other than init
     * must bring the gradient back to the front.
     */
    fun addViewsToLayout() {
        avatarCardView.removeView(peltedorIcon)
        avatarCardView.removeView(storyGroupVideoView)
        groupIconWrapper.removeView(avatarCardView)
        avatarCardView.addView(
            peltedorIcon,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        avatarCardView.addView(
            storyGroupVideoView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        groupIconWrapper.addView(
            avatarCardView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        binding.groupIconContainer.apply {
            removeAllViews()
            // The container is cleared, and then the wrapper is inserted at index 0 with the
            // current groupSize.
            addView(groupIconWrapper, 0, ViewGroup.LayoutParams(groupSize.first, groupSize.second))
        }
    }

    /**
     * Updates the layout of the story title view.
     * The title is shown only when the title style is visible.
     */
    fun updateTitleLayout() {
        // Uses the same margin formula as init, recomputed from the current groupSize.
        val verticalMargin = (groupSize.second * 0.0345 / 2).toInt()
        val horizontalMargin = (groupSize.second * 0.0345).toInt()
        with(binding) {
            (titleView.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = verticalMargin
                leftMargin = horizontalMargin
                rightMargin = horizontalMargin
                titleView.layoutParams = this
            }
            titleView.apply {
                visibility = if (settings.groupStyle.textSettings.isVisible) View.VISIBLE else View.GONE
                typeface = settings.groupStyle.textSettings.typeface
                setTextColor(settings.groupStyle.textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                // Fixes the title to exactly two lines, whatever the title's length.
                setLines(2)
                breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        storyGroupVideoView.onVideoSizeChanged(
            size = videoSize,
            focalData = peltedorGroupItem?.media?.focalData
        )
    }

    override fun playVideo(player: ExoPlayer): Boolean {
        // When there is no video URL, the method returns false and leaves the video view
        // untouched.
        val videoUrl = peltedorGroupItem?.videoUrl ?: return false
        storyGroupVideoView.play(exoPlayer = player, videoUrl = videoUrl)
        return true
    }

    override fun releaseVideo() {
        storyGroupVideoView.release()
    }

    @SuppressLint("CheckResult")
    override fun populateView(group: StoryGroup?) {
        // A rebuild happens only from the second bind on, and only if the size changed; the first
        // bind relies on the layout built in init.
        if (lastGroupSize != null) {
            if ((lastGroupSize!!.first as Int).toInt() != groupSize.first || (lastGroupSize!!.second as Int).toInt() != groupSize.second) {
                updateTitleLayout()
                addViewsToLayout()
                reelsGradientView.bringToFront()
                // Clears this view and re-adds the root with the new size.
                removeAllViews()
                addView(binding.root, FrameLayout.LayoutParams(groupSize.first, groupSize.second))
            }
        }
        lastGroupSize = Pair(groupSize.first, groupSize.second)
        // Cancels any earlier icon load into this view, so a reused cell does not show the
        // previous group's icon.
        Glide.with(context.applicationContext).clear(peltedorIcon)

        // For a null group, the title is cleared and the badge is reset, the icon stays cleared,
        // and the indicator and icon container are not updated.
        if (group == null) {
            // reset cell
            binding.titleView.text = ""
            badgeView.reset()
            return
        } else {
            binding.titleView.text = group.title
        }

        // The focal transform is applied in both cases; rounded corners are added only when the
        // radius is positive.
        val requestOptions = if (avatarCornerRadius > 0) {
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    FocalTransformation(peltedorGroupItem?.media?.focalData),
                    RoundedCorners(avatarCornerRadius)
                )
            )
        } else {
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    FocalTransformation(peltedorGroupItem?.media?.focalData)
                )
            )
        }

        // The URL comes from peltedorGroupItem, while the group parameter is used only for the
        // title and by the listener.
        Glide.with(context.applicationContext).load(getIconPath()).apply(requestOptions)
            .listener(IconLoadListener(this, group)).into(peltedorIcon)

        // The type indicator gets the cell height as well as the font size.
        reelsTypeIndicatorView.populateView(peltedorGroupItem, groupSize.second, fontSize)
        reelsIconContainerView.populateView(peltedorGroupItem, fontSize)
    }
}
