/*
 * Builds an overlay from the reels_overlay layout. Its three image views are looked up by ID to
 * form the binding, the inflated root is added as the only child, and the overlay image gets a
 * rounded, stroked background. The AnimatorSet holds no animations when construction ends.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fentavio.peltedor.R
import com.fentavio.peltedor.databinding.ReelsOverlayBinding
import com.fentavio.peltedor.util.dpToPxRounded
import com.fentavio.peltedor.util.ui.createBackground

class ReelsOverlayView(context: Context) : FrameLayout(context) {
    internal val binding: ReelsOverlayBinding
    internal val animatorSet: AnimatorSet

    init {
        // Inflated with no parent and not attached, so the root's XML layout params are not
        // applied; addView below attaches it with this FrameLayout's defaults.
        val view = LayoutInflater.from(context).inflate(R.layout.reels_overlay, null, false)
        // A missing ID stops construction with a NullPointerException that names the resource, and
        // the same holds for the two lookups below.
        val playStatus: ImageView = ViewBindings.findChildViewById(view, R.id.reelsPlayStatus)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reelsPlayStatus))
        val reelsOverlay: ImageView = ViewBindings.findChildViewById(view, R.id.reelsOverlay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reelsOverlay))
        val starIcon: ImageView = ViewBindings.findChildViewById(view, R.id.reelsStarIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reelsStarIcon))

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = ReelsOverlayBinding(view as ConstraintLayout, playStatus, reelsOverlay, starIcon)
        animatorSet = AnimatorSet()

        addView(binding.root)

        // One pixel radius is shared by all four corners, while the stroke width below is given in
        // dp instead.
        val radiusPx = 16.dpToPxRounded()
        reelsOverlay.background = createBackground(
            context = this@ReelsOverlayView,
            color = Color.parseColor("#33FFFFFF"),
            leftTopRadiusInPx = radiusPx,
            leftBottomRadiusInPx = radiusPx,
            rightTopRadiusInPx = radiusPx,
            rightBottomRadiusInPx = radiusPx,
            strokeColor = Color.parseColor("#FFFFFF"),
            strokeWidthInDp = 10
        )
    }
}
