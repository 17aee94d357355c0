/*
 * Shows a group's impression count and like count side by side, each with its style icon. The
 * owner sets groupSize and then calls populateView with the item and a pixel font size. The icon
 * size comes from groupSize, so groupSize has to be set before populateView for the icons to
 * scale. Each count view starts hidden and is shown only while its count passes the checks in
 * show.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.util.formatCompact

/**
 * The counts under a bar group's cover: its impressions and its likes, each with its icon, shown
 * only from the configured counts on.
 */
@SuppressLint("ViewConstructor")
internal class ReelsIconContainerView(context: Context, private val settings: ReelsGroupSettings) : LinearLayout(context) {

    /** The group's size in pixels (width, height); the icons are sized from its height. */
    var groupSize: Pair<Int, Int> = 0 to 0

    private val impressionView = countView()
    private val likeView = countView()

    /**
     * The order of addView puts impressions on the left and likes on the right.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(impressionView)
        addView(likeView)
    }

    private fun countView() = AppCompatTextView(context).apply {
        typeface = settings.groupStyle.textSettings.typeface
        setTextColor(settings.groupStyle.textColor)
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }

    fun populateView(item: PeltedorGroupItem?, fontSize: Float) {
        val style = settings.groupStyle
        // A null item counts as 0 impressions and 0 likes, so both views are hidden.
        show(impressionView, item?.impressionCount ?: 0L, style.minImpressionToShowInFeedIcon, style.impressionIcon, fontSize)
        show(likeView, item?.likeCount ?: 0L, style.minLikeToShowInFeedIcon, style.likeIcon, fontSize)
    }

    private fun show(view: AppCompatTextView, count: Long, minCount: Int, icon: Drawable?, fontSize: Float) {
        // A count must reach minCount and be positive: with a minimum of 0, a count of 0 is still
        // hidden.
        if (count < minCount || count <= 0) {
            view.visibility = View.GONE
            return
        }
        view.text = formatCompact(count)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // The icon is 6% of the group's height and at least 1 px: a height of 200 gives 12 px; the
        // default groupSize of 0 to 0 gives 1 px.
        val iconSize = (groupSize.second * 0.06).toInt().coerceAtLeast(1)
        icon?.mutate()?.setBounds(0, 0, iconSize, iconSize)
        // setCompoundDrawables draws the icon at the bounds set just above, not at its intrinsic
        // size.
        view.setCompoundDrawables(icon, null, null, null)
        // Integer division: a 12 px icon gets 3 px of padding, and icons under 4 px get none.
        view.compoundDrawablePadding = iconSize / 4
        view.visibility = View.VISIBLE
    }
}
