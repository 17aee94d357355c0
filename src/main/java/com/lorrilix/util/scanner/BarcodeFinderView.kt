/*
 * Draws the outline of a detected code as a quadrilateral with a stroke and a translucent fill,
 * and moves it to new corners either at once or by animation. setCorners stores the corners, then
 * either invalidates right away or starts an additive animator. The animator's eight float
 * properties read and write the coordinates of the view's corners field, and each animation step
 * calls invalidate. onDraw therefore always rebuilds the path from whatever corner values are
 * current. Both paints are set up once in init and reused by every draw.
 */
package com.lorrilix.util.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import at.quaratro.additiveanimations.additive_animator.AdditiveObjectAnimator
import at.quaratro.additiveanimations.helper.FloatProperty
import at.quaratro.common.util.R

class BarcodeFinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mStrokePaint: Paint = Paint()
    private val mFillPaint: Paint = Paint()
    /**
     * Current corner coordinates read by onDraw; setCorners replaces this object and the animator
     * mutates its fields in place.
     */
    private var corners: ScannedCodeCorners = ScannedCodeCorners()

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Visiting the corners in perimeter order (top-left, bottom-left, bottom-right, top-right)
        // keeps the outline from crossing itself; close() adds the last edge back to top-left.
        path.moveTo(corners.tl_x, corners.tl_y)
        path.lineTo(corners.bl_x, corners.bl_y)
        path.lineTo(corners.br_x, corners.br_y)
        path.lineTo(corners.tr_x, corners.tr_y)
        path.close()
        canvas.drawPath(path, mStrokePaint)
        // The fill is drawn after the stroke, so the translucent fill covers the inner half of the
        // stroke width.
        canvas.drawPath(path, mFillPaint)
    }

    fun setCorners(corners: ScannedCodeCorners, animated: Boolean) {
        this.corners = corners
        if (animated) {
            // Each corner coordinate is animated separately; the view redraws on every animation step
            val animator = AdditiveObjectAnimator<BarcodeFinderView>()
                .target(this)
                .property(corners.tl_x, FloatProperty.create<BarcodeFinderView>(
                    "tl_x",
                    { view -> view.corners.tl_x }, { view, value -> view.corners.tl_x = value }))
                .property(corners.tl_y, FloatProperty.create<BarcodeFinderView>(
                    "tl_y",
                    { view -> view.corners.tl_y }, { view, value -> view.corners.tl_y = value }))
                .property(corners.tr_x, FloatProperty.create<BarcodeFinderView>(
                    "tr_x",
                    { view -> view.corners.tr_x }, { view, value -> view.corners.tr_x = value }))
                .property(corners.tr_y, FloatProperty.create<BarcodeFinderView>(
                    "tr_y",
                    { view -> view.corners.tr_y }, { view, value -> view.corners.tr_y = value }))
                .property(corners.br_x, FloatProperty.create<BarcodeFinderView>(
                    "br_x",
                    { view -> view.corners.br_x }, { view, value -> view.corners.br_x = value }))
                .property(corners.br_y, FloatProperty.create<BarcodeFinderView>(
                    "br_y",
                    { view -> view.corners.br_y }, { view, value -> view.corners.br_y = value }))
                .property(corners.bl_x, FloatProperty.create<BarcodeFinderView>(
                    "bl_x",
                    { view -> view.corners.bl_x }, { view, value -> view.corners.bl_x = value }))
                .property(corners.bl_y, FloatProperty.create<BarcodeFinderView>(
                    "bl_y",
                    { view -> view.corners.bl_y }, { view, value -> view.corners.bl_y = value }))
            // The property setters only change the field values, so this invalidate is what makes
            // each step visible.
            animator.setAnimationApplier { invalidate() }
            animator.start()
        } else {
            invalidate()
        }
    }

    // Set our default values
    init {
        val strokeColor = ContextCompat.getColor(context, R.color.sc_scanner_view_stroke)
        mStrokePaint.color = strokeColor
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = resources.getDimension(R.dimen.sc_scanner_stroke_width)
        // The fill uses the same colour resource as the stroke and differs only by the alpha set
        // below.
        val fillColor = ContextCompat.getColor(context, R.color.sc_scanner_view_stroke)
        mFillPaint.color = fillColor
        mFillPaint.style = Paint.Style.FILL
        // Set after the colour so it overrides the colour's own alpha: 153 of 255 is 60% opacity.
        mFillPaint.alpha = 153
    }
}
