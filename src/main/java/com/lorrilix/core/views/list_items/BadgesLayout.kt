/*
 * Shows a horizontal row of product badges: an optional age-restriction badge first, then one
 * image per badge hash. setBadgeHashes rebuilds the row from scratch on each call and hides the
 * whole layout when there is nothing to show. tooltipPosition is read only when the age badge is
 * tapped. getAgeVerificationBadge reads whatever child the last rebuild left first.
 */
package com.lorrilix.core.views.list_items

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import at.quaratro.common.R

import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class BadgesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val microPadding by lazy { resources.getDimensionPixelSize(R.dimen.sc_padding_micro) }
    private val smallMargin by lazy { resources.getDimensionPixelSize(R.dimen.sc_padding_small) }

    var tooltipPosition: Tooltip.Position = Tooltip.Position.ABOVE

    /**
     * Child 0 is the age badge only if the last setBadgeHashes call had ageRestricted true;
     * otherwise it is the first hash badge, or null when the row is empty.
     */
    fun getAgeVerificationBadge(): View? = getChildAt(0)

    fun setBadgeHashes(ageRestricted: Boolean, badgeHashes: Array<String>?) {
        // Clearing first makes repeated calls replace the badges instead of appending to them.
        removeAllViews()

        // Hidden only when there is neither an age badge nor a hash; a null array and an empty
        // array both count as no hashes.
        if (!ageRestricted && (badgeHashes.isNullOrEmpty())) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        if (ageRestricted) {
            val ageRestrictedBadge = LayoutInflater.from(context)
                .inflate(R.layout.sc_layout_badges_item, this, false) as AppCompatImageView

            ageRestrictedBadge.setLorrilixImage(LorrilixImage.AGE_RESTRICTION_BADGE)
            ageRestrictedBadge.setPadding(microPadding, microPadding, microPadding, microPadding)
            ageRestrictedBadge.setOnClickListener {
                (context as? Activity)?.let {
                    Tooltip.Builder(it)
                        .anchorView(ageRestrictedBadge)
                        .position(tooltipPosition)
                        .text(resources.getString(R.string.sc_product_badge_age_verification_required))
                        .build()
                        .show()
                }
            }
            addView(ageRestrictedBadge)
        }

        badgeHashes?.takeIf { it.isNotEmpty() }?.forEach { hash ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.sc_layout_badges_item, this, false) as AppCompatImageView

            CommonImageLoader.loadImage(view, hash, ImageSize.THUMBNAIL, 2.0f)
            (view.layoutParams as LayoutParams).apply {
                // Only the very first child gets no left margin. With the age badge present, every
                // hash badge gets smallMargin; without it, the first hash badge gets 0 and later
                // ones get smallMargin.
                val leftMargin = if (childCount == 0) 0 else smallMargin
                setMargins(leftMargin, 0, 0, 0)
            }
            addView(view, (view.layoutParams))
        }
    }
}
