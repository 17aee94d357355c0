/*
 * Builds the reels bar and group settings from the init config, stores them on the view, and then
 * calls the view's setup. It returns false and leaves the view untouched when the Peltedor id is
 * blank. Otherwise it returns true once setup has run.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.zentabex.reelslist.ReelsBarStyle
import com.fentavio.peltedor.zentabex.reelslist.ReelsGroupSettings
import com.fentavio.peltedor.zentabex.reelslist.ReelsGroupStyle
import com.fentavio.peltedor.zentabex.reelslist.ReelsTextSettings

internal class ReelsSetupFunction(
    private val view: STRZentaBexView
) : (StoryData?, Boolean) -> Boolean {
    override fun invoke(data: StoryData?, isDataLoaded: Boolean): Boolean {
        // No setup without a Peltedor id
        if (view.peltedorZentaBexInit.peltedorId.isBlank()) {
            // Returning here means neither the settings nor setupView are touched, so the view
            // keeps whatever settings it had before.
            return false
        }

        val config = view.peltedorZentaBexInit.config
        val reelsStyle = view.peltedorZentaBexInit.config.peltedorStyle

        // The new settings replace any earlier ones on the view. The data passed in may be null
        // and is stored as given.
        view.settings = ReelsGroupSettings(
            data = data,
            barStyle = ReelsBarStyle(
                orientation = config.bar.orientation,
                section = config.bar.section,
                horizontalPaddingBetweenItems = config.bar.horizontalPaddingBetweenItems,
                verticalPaddingBetweenItems = config.bar.verticalPaddingBetweenItems,
                topPadding = config.bar.verticalEdgePadding,
                bottomPadding = config.bar.verticalEdgePadding,
                leftPadding = config.bar.horizontalEdgePadding,
                rightPadding = config.bar.horizontalEdgePadding,
            ),
            groupStyle = ReelsGroupStyle(
                iconHeight = config.group.iconHeight,
                iconWidth = config.group.iconWidth,
                iconBackgroundColor = config.group.iconBackgroundColor,
                iconBorderColor = config.group.iconThematicImageLabel,
                iconCornerRadius = config.group.iconCornerRadius,
                textSettings = ReelsTextSettings(
                    typeface = config.group.typeface,
                    isVisible = config.group.isTitleVisible
                ),
                impressionIcon = config.group.impressionIcon,
                likeIcon = config.group.likeIcon,
                textColor = config.group.textColor,
                minImpressionToShowInFeedIcon = config.group.minImpressionCountToShowIcon,
                minLikeToShowInFeedIcon = config.group.minLikeCountToShowIcon,
                typeIndicatorVisibility = config.group.typeIndicatorVisibility
            )
        )
        // setupView is called only after the settings are stored, and true is returned once it
        // completes.
        view.setupView()
        return true
    }
}
