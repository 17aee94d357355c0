package com.fentavio.peltedor.zentabex.reelslist

import com.fentavio.peltedor.storylylist.ScreenSize
import android.graphics.drawable.Drawable
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.data.StoryData

/**
 * What the feed's bar of groups is laid out with: the loaded [data], the bar's layout
 * ([barStyle]) and each group's look ([groupStyle]), taken from the feed's configuration.
 */
internal data class ReelsGroupSettings(
    val data: StoryData?,
    val barStyle: ReelsBarStyle,
    val groupStyle: ReelsGroupStyle,
    // An explicit size of the whole bar; without one the bar wraps its groups.
    val listLayout: ReelsListLayout? = null
)

/** The bar's own size, in pixels. */
internal data class ReelsListLayout(val size: ScreenSize?)

/**
 * The bar's [orientation], the groups in a row or column ([section]), and the space between them
 * and around the bar, in pixels.
 */
internal data class ReelsBarStyle(
    val orientation: StoryGroupListOrientation,
    val section: Int,
    val horizontalPaddingBetweenItems: Int,
    val verticalPaddingBetweenItems: Int,
    val topPadding: Int,
    val bottomPadding: Int,
    val leftPadding: Int,
    val rightPadding: Int
)

/**
 * A group's look in the bar: its icon's size, background, border and corner radius, its title
 * ([textSettings], [textColor]), the impression and like icons shown from the given counts on, and
 * whether its type is marked.
 */
internal data class ReelsGroupStyle(
    val iconHeight: Int,
    val iconWidth: Int,
    val iconBackgroundColor: Int?,
    val iconBorderColor: Int?,
    val iconCornerRadius: Float,
    val textSettings: ReelsTextSettings,
    val impressionIcon: Drawable?,
    val likeIcon: Drawable?,
    val textColor: Int,
    val minImpressionToShowInFeedIcon: Int,
    val minLikeToShowInFeedIcon: Int,
    val typeIndicatorVisibility: Boolean
)
