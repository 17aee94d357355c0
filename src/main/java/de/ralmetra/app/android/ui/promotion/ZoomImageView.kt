/*
 * Shows an image through a matrix that first fits the drawable into the measured view and centres
 * it. The user can then zoom between 1x and 4x by pinching or double tapping, and can pan while
 * zoomed. Every gesture changes imageMatrix and currentScale together. clampToBounds then keeps
 * the image inside the view along a dimension it fits, or covering the view along one it
 * overflows, and reports through zoomedCallback whether it is zoomed. Touches that do not pan a
 * zoomed image go to passiveTouchListener, and onTouch never consumes an event.
 */
package de.ralmetra.app.android.ui.promotion

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0), View.OnTouchListener,
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * This is the image size as drawn at scale 1, set by fitImage. The bound checks multiply it by
     * currentScale, which assumes the matrix scale equals the fit coefficient times currentScale.
     */
    private var imageWidth = 0f

    private var imageHeight = 0f

    private var viewWidth = 0

    private var viewHeight = 0

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, this)
    private val imageMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    private var touchMode = TOUCH_NONE
    /**
     * Zoom relative to the fitted image; the fitted state is exactly 1f, which onDoubleTap and
     * onMeasure test for.
     */
    private var currentScale = 1f

    private val minScale = 1f
    private val maxScale = 4f

    private val lastTouch = PointF()
    private val startTouch = PointF()

    var zoomedCallback: ZoomedCallback? = null

    interface ZoomedCallback {
        fun onZoomChanged(isZoomed: Boolean)
    }

    var passiveTouchListener: OnTouchListener? = null

    init {
        isClickable = true
        setOnTouchListener(this)
        setImageMatrix(imageMatrix)
        scaleType = ScaleType.MATRIX
    }

    /**
     * Replaces the matrix with a uniform fit that uses the smaller view-to-drawable ratio, then
     * centres the leftover space. For a 1000x2000 view and a 500x500 drawable, scaleW is 2 and
     * scaleH is 4, so the coefficient is 2 and the image draws at 1000x1000. offsetY is then 500
     * and offsetX is 0. When there is no drawable, or its intrinsic size is zero, only
     * currentScale is reset.
     */
    private fun fitImage() {
        currentScale = 1f

        drawable?.let {
            if (it.intrinsicWidth == 0 || it.intrinsicHeight == 0) {
                return
            }

            val intrinsicWidth = it.intrinsicWidth
            val intrinsicHeight = it.intrinsicHeight
            val scaleW = viewWidth.toFloat() / intrinsicWidth.toFloat()
            val scaleH = viewHeight.toFloat() / intrinsicHeight.toFloat()
            val coefficient = if (scaleW > scaleH) scaleH else scaleW

            imageMatrix.setScale(coefficient, coefficient)

            // Center the image
            val redundantYSpace = viewHeight.toFloat() - coefficient * intrinsicHeight.toFloat()
            val redundantXSpace = viewWidth.toFloat() - coefficient * intrinsicWidth.toFloat()

            val offsetY = redundantYSpace / 2
            val offsetX = redundantXSpace / 2

            imageMatrix.postTranslate(offsetX, offsetY)
            imageWidth = viewWidth.toFloat() - 2 * offsetX
            imageHeight = viewHeight.toFloat() - 2 * offsetY
            setImageMatrix(imageMatrix)
        }
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        p1: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) = Unit

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) = Unit

    override fun onFling(
        e1: MotionEvent?,
        p1: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Toggles between the fitted view and full zoom. At scale 1 it scales by maxScale around the
     * tap point and clamps; at any other scale, including one left by a pinch, it refits.
     */
    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        if (currentScale == 1f) {
            currentScale = maxScale

            val pX = motionEvent.x
            val pY = motionEvent.y

            imageMatrix.postScale(currentScale, currentScale, pX, pY)
            clampToBounds()
        } else {
            // Reset to initial position
            fitImage()
            zoomedCallback?.onZoomChanged(false)
        }

        return false
    }

    /**
     * Both detectors see each event before the drag handling. A pinch therefore sets TOUCH_ZOOM
     * through ScaleListener, which keeps the move branch from panning.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        val currentTouch = PointF(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(currentTouch)
                startTouch.set(lastTouch)

                // Each new gesture starts as a drag, and ACTION_POINTER_UP below ends it, so the
                // finger left after a pinch does not pan until the next ACTION_DOWN.
                touchMode = TOUCH_DRAG
                passiveTouchListener?.onTouch(view, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = currentTouch.x - lastTouch.x
                val diffY = currentTouch.y - lastTouch.y

                if (touchMode == TOUCH_DRAG) {
                    // Panning happens only while zoomed; at scale 1 the move goes to
                    // passiveTouchListener instead. lastTouch advances only here, so each move
                    // pans by the distance since the last handled move.
                    if (currentScale != 1f) {
                        // For drag, we only want the view port within the bound areas, so
                        // translating only when the image is larger than view
                        val dx = if (imageWidth * currentScale > viewWidth) diffX else 0f
                        val dy = if (imageHeight * currentScale > viewHeight) diffY else 0f

                        imageMatrix.postTranslate(dx, dy)
                        clampToBounds()

                        lastTouch.set(currentTouch.x, currentTouch.y)
                    } else {
                        passiveTouchListener?.onTouch(view, event)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                touchMode = TOUCH_NONE
                passiveTouchListener?.onTouch(view, event)
            }
            else -> {
                passiveTouchListener?.onTouch(view, event)
            }
        }

        setImageMatrix(imageMatrix)
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // for this clickable view.
        return false
    }

    /**
     * Corrects the current translation on each axis with clampOffset. It then reports zoomed
     * unless the scaled image fits the view in both dimensions, and the callback fires on every
     * call, not only when the state changes.
     */
    private fun clampToBounds() {
        val matrix = imageMatrix
        matrix.getValues(matrixValues)

        val currentX = matrixValues[Matrix.MTRANS_X]
        val currentY = matrixValues[Matrix.MTRANS_Y]

        val currentWidth = imageWidth * currentScale
        val currentHeight = imageHeight * currentScale
        val translateX = clampOffset(currentX, viewWidth.toFloat(), currentWidth)
        val translateY = clampOffset(currentY, viewHeight.toFloat(), currentHeight)

        if (translateX != 0f || translateY != 0f) {
            imageMatrix.postTranslate(translateX, translateY)
        }

        val imageFitsScreenWidth = viewWidth.toFloat() >= imageWidth * currentScale
        val imageFitsScreenHeight = viewHeight >= imageHeight * currentScale
        if (imageFitsScreenWidth && imageFitsScreenHeight) {
            zoomedCallback?.onZoomChanged(false)
        } else {
            zoomedCallback?.onZoomChanged(true)
        }
    }

    /**
     * Refits only while unzoomed, so a layout pass during zoom keeps the user's scale and
     * position.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (currentScale == 1f) {
            fitImage()
        }
    }

    companion object {
        private const val TOUCH_NONE = 0
        private const val TOUCH_DRAG = 1
        private const val TOUCH_ZOOM = 2

        /**
         * Returns the amount to add to translate so that it lands in the allowed range. With pan
         * 1000 and zoom 2000 the range is -1000 to 0, so translate 100 gives -100 and translate
         * -1200 gives 200. With zoom 600 the range is 0 to 400.
         */
        private fun clampOffset(translate: Float, pan: Float, zoom: Float): Float {
            val maxValue: Float
            val minValue: Float

            if (zoom <= pan) {
                maxValue = pan - zoom
                minValue = 0f
            } else {
                maxValue = 0f
                minValue = pan - zoom
            }

            return when {
                translate < minValue -> -translate + minValue
                translate > maxValue -> -translate + maxValue
                else -> 0f
            }
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            touchMode = TOUCH_ZOOM
            return true
        }

        /**
         * Caps the scale at maxScale or minScale and recomputes the factor so the matrix lands
         * exactly on the limit; for example, at 3x a factor of 1.5 becomes 4/3. While either
         * dimension still fits the view, the view centre is the pivot; once both overflow, the
         * pinch focus becomes the pivot.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val origScale = currentScale
            currentScale *= scaleFactor

            if (currentScale > maxScale) {
                currentScale = maxScale
                scaleFactor = maxScale / origScale
            } else if (currentScale < minScale) {
                currentScale = minScale
                scaleFactor = minScale / origScale
            }

            if (imageWidth * currentScale <= viewWidth ||
                imageHeight * currentScale <= viewHeight
            ) {
                imageMatrix.postScale(
                    scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f
                )
            } else {
                imageMatrix.postScale(
                    scaleFactor, scaleFactor, detector.focusX, detector.focusY
                )
            }

            // Update the clamp
            clampToBounds()
            return true
        }
    }
}
