package com.fentavio.peltedor.zentabex.config

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import com.fentavio.peltedor.PeltedorLayoutDirection
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.config.STRConfig
import java.util.Locale

/**
 * Configuration of a vertical feed ([com.fentavio.peltedor.zentabex.core.STRZentaBexView]): the
 * settings every stories view shares (see [STRConfig]), the feed's own buttons
 * ([zentaBexStyling]), the bar of its groups ([bar]) and each group's look ([group]).
 */
@Keep
class PeltedorZentaBexConfig internal constructor(
    builder: Builder
) : STRConfig(builder) {

    internal val zentaBexStyling: ZentaBexStyling = builder.zentaBexStyling
    internal val bar: ZentaBexBarStyling = builder.barStyling
    internal val group: ZentaBexGroupStyling = builder.groupStyling

    /** The most groups the bar shows; null shows all. */
    internal val maxItemCount: Int? = builder.maxItemCount

    /** Called when the feed shows its swipe tutorial; the feed's dialog sets it. */
    internal var onTutorialShow: () -> Unit = {}

    /** Whether the feed is laid out right to left: so configured, or the device's language reads so. */
    internal fun shouldSupportRTL(context: Context): Boolean =
        layoutDirection == PeltedorLayoutDirection.RTL ||
            TextUtils.getLayoutDirectionFromLocale(context.resources.configuration.locales[0] ?: Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL

    /**
     * PeltedorZentaBexConfig builder class
     */
    @Keep
    class Builder : STRConfig.Builder<Builder>() {
        internal var zentaBexStyling: ZentaBexStyling = ZentaBexStyling()
        internal var barStyling: ZentaBexBarStyling = ZentaBexBarStyling()
        internal var groupStyling: ZentaBexGroupStyling = ZentaBexGroupStyling()
        internal var maxItemCount: Int? = null

        fun setZentaBexStyling(styling: ZentaBexStyling): Builder = apply { zentaBexStyling = styling }

        fun setBarStyling(styling: ZentaBexBarStyling): Builder = apply { barStyling = styling }

        fun setGroupStyling(styling: ZentaBexGroupStyling): Builder = apply { groupStyling = styling }

        fun setMaxItemCount(count: Int?): Builder = apply { maxItemCount = count }

        override fun build(): PeltedorZentaBexConfig = PeltedorZentaBexConfig(this)
    }
}

/** The buttons of a feed item: like and share (each shown or not, with its own icon) and the progress bar. */
@Keep
class ZentaBexStyling(
    val isLikeButtonVisible: Boolean = true,
    val isShareButtonVisible: Boolean = true,
    val isProgressBarVisible: Boolean = true,
    val likeButtonIcon: Drawable? = null,
    val shareButtonIcon: Drawable? = null
)

/**
 * The bar of the feed's groups: its [orientation], the groups in a row or column ([section]),
 * the space between them and at the bar's edges, in pixels.
 */
@Keep
class ZentaBexBarStyling(
    val orientation: StoryGroupListOrientation = StoryGroupListOrientation.Horizontal,
    val section: Int = 1,
    val horizontalPaddingBetweenItems: Int = 8,
    val verticalPaddingBetweenItems: Int = 8,
    val horizontalEdgePadding: Int = 4,
    val verticalEdgePadding: Int = 4
)

/**
 * The look of a group in the bar: its icon's size (pixels), background, border
 * ([iconThematicImageLabel], a colour) and corner radius, its title, the impression and like
 * icons shown from the given counts on, and whether its type (live, video, ...) is marked.
 */
@Keep
class ZentaBexGroupStyling(
    val iconHeight: Int = 240,
    val iconWidth: Int = 160,
    val iconBackgroundColor: Int? = null,
    val iconThematicImageLabel: Int? = null,
    val iconCornerRadius: Float = 16f,
    val typeface: Typeface = Typeface.DEFAULT,
    val isTitleVisible: Boolean = true,
    val textColor: Int = android.graphics.Color.WHITE,
    val impressionIcon: Drawable? = null,
    val likeIcon: Drawable? = null,
    val minImpressionCountToShowIcon: Int = 10,
    val minLikeCountToShowIcon: Int = 10,
    val typeIndicatorVisibility: Boolean = true
)
