/*
 * Shows a drawable that the user can pinch-zoom, pan and double-tap back to fit, all through one
 * Matrix set as the image matrix. fitToView runs from onMeasure while scale is 1 and on double
 * tap; it centers the drawable scaled to fit and records that fitted size, which scale then
 * multiplies. onTouch gives each event to the scale and gesture detectors first, then pans on
 * single-finger moves. Both pinching and panning end in clampTranslation, which pulls the image
 * back into bounds and tells the callback whether the scaled image now exceeds the view.
 */
package de.ralmetra.app.android.promotion

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ZoomImageView(context: Context, attrs: AttributeSet?) :
  AppCompatImageView(context, attrs), View.OnTouchListener, GestureDetector.OnGestureListener,
  GestureDetector.OnDoubleTapListener {

  companion object {
    private const val NONE = 0
    private const val DRAG = 1
    private const val ZOOM = 2
  }

  /**
   * DRAG is set on ACTION_DOWN, ZOOM when a pinch begins, and NONE when a pointer lifts; only DRAG
   * lets ACTION_MOVE pan, so after a pinch panning stays off until the next ACTION_DOWN.
   */
  private var touchState = NONE

  private lateinit var scaleDetector: ScaleGestureDetector

  private lateinit var gestureDetector: GestureDetector

  private var matrix = Matrix()

  private var matrixValues = FloatArray(9)

  var scale = 1f
    set(value) {
      field = value
    }

  var minScale = 1f

  var maxScale = 4f

  /**
   * Size of the drawable as fitted by fitToView at scale 1; multiplied by scale it gives the
   * displayed size.
   */
  private var fitWidth = 0f

  private var fitHeight = 0f

  var viewWidth = 0

  var viewHeight = 0

  private var lastTouch = PointF()

  private var startTouch = PointF()

  private var callback: ZoomedCallback? = null

  init {
    isClickable = true
    scaleDetector = ScaleGestureDetector(context, ScaleListener())
    imageMatrix = matrix
    scaleType = ScaleType.MATRIX
    gestureDetector = GestureDetector(context, this)
    setOnTouchListener(this)
  }

  private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
      // Keeps the cumulative scale within minScale..maxScale and recomputes the factor so the
      // matrix stops exactly at the limit: scale 3.5 with factor 1.5 gives 5.25, so scale becomes
      // 4 and the factor 4 / 3.5, about 1.143.
      var scaleFactor: Float = detector.scaleFactor
      val origScale = scale
      scale *= scaleFactor
      if (scale > maxScale) {
        scale = maxScale
        scaleFactor = maxScale / origScale
      } else if (scale < minScale) {
        scale = minScale
        scaleFactor = minScale / origScale
      }

      when {
        // While the scaled image is no larger than the view on either axis, it scales around the
        // view center so the fitted image stays centered; otherwise it scales around the pinch
        // focus.
        fitWidth * scale <= viewWidth || fitHeight * scale <= viewHeight -> matrix.postScale(
          scaleFactor,
          scaleFactor,
          viewWidth / 2.toFloat(),
          viewHeight / 2.toFloat()
        )
        else -> matrix.postScale(
          scaleFactor,
          scaleFactor,
          detector.focusX,
          detector.focusY
        )
      }
      clampTranslation()
      return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
      touchState = ZOOM
      return true
    }

  }

  interface ZoomedCallback {

    fun onZoomChanged(zoomed: Boolean)

  }

  fun setCallback(callback: ZoomedCallback?) {
    this.callback = callback
  }

  /**
   * Resets scale to 1 even when there is no drawable or it has no intrinsic size, in which case
   * the matrix is left as it was.
   */
  private fun fitToView() {
    scale = 1f
    val bmDrawable = drawable
    if (bmDrawable == null || bmDrawable.intrinsicWidth == 0 || bmDrawable.intrinsicHeight == 0) {
      return
    }
    val bmWidth = bmDrawable.intrinsicWidth
    val bmHeight = bmDrawable.intrinsicHeight
    val scaleX = viewWidth / bmWidth.toFloat()
    val scaleY = viewHeight / bmHeight.toFloat()
    // The smaller ratio fits the whole drawable: 1000x500 in a 500x500 view gives ratios 0.5 and
    // 1, so scale 0.5, an image of 500x250 and dy 125. This local scale shadows the property.
    val scale = if (scaleX > scaleY) scaleY else scaleX
    matrix.setScale(scale, scale)
    val xSpace = viewWidth - scale * bmWidth
    val ySpace = viewHeight - scale * bmHeight
    val dx = xSpace / 2
    val dy = ySpace / 2
    matrix.postTranslate(dx, dy)
    // View size less both margins, which is the scaled drawable size, 500x250 in the example
    // above.
    fitWidth = viewWidth - dx * 2
    fitHeight = viewHeight - dy * 2
    imageMatrix = matrix
  }

  fun clampTranslation() {
    matrix.getValues(matrixValues)
    val transX = matrixValues[2]
    val transY = matrixValues[5]

    // Indices 2 and 5 of the matrix values are the x and y translation.
    val offsetX = computeOffset(transX, viewWidth.toFloat(), fitWidth * scale)
    val offsetY = computeOffset(transY, viewHeight.toFloat(), fitHeight * scale)

    if (offsetX != 0f || offsetY != 0f) {
      matrix.postTranslate(offsetX, offsetY)
    }

    // Runs on every clamp, so the callback is called on every pinch step and every drag move,
    // often with an unchanged value.
    if (viewWidth >= fitWidth * scale &&
      viewHeight >= fitHeight * scale
    ) {
      callback?.onZoomChanged(false)
    } else {
      callback?.onZoomChanged(true)
    }
  }

  /**
   * Returns the shift that moves pos into range. Content smaller than the view may start anywhere
   * from 0 to the spare space; larger content must cover the view. View 500, content 800, pos
   * -400: minPos is -300, so the result is 100.
   */
  @Suppress("SameParameterValue")
  private fun computeOffset(pos: Float, viewSize: Float, contentSize: Float): Float {
    val minPos: Float
    val maxPos: Float
    if (contentSize <= viewSize) {
      minPos = 0f
      maxPos = viewSize - contentSize
    } else {
      minPos = viewSize - contentSize
      maxPos = 0f
    }

    return when {
      pos < minPos -> -pos + minPos
      pos > maxPos -> -pos + maxPos
      else -> 0f
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    viewWidth = MeasureSpec.getSize(widthMeasureSpec)
    viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    // Refits only at scale 1, so a zoomed image keeps its matrix through a new layout.
    if (scale == 1f) {
      fitToView()
    }
  }

  override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
    return false
  }

  override fun onSingleTapUp(e: MotionEvent): Boolean {
    return false
  }

  override fun onDoubleTapEvent(e: MotionEvent): Boolean {
    return false
  }

  override fun onDown(e: MotionEvent): Boolean {
    return false
  }

  override fun onShowPress(e: MotionEvent) {

  }

  override fun onLongPress(e: MotionEvent) {

  }

  override fun onDoubleTap(e: MotionEvent): Boolean {
    // fitToView never calls the callback, so the unzoomed state is reported here.
    fitToView()
    callback?.onZoomChanged(false)
    return false
  }

  override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
    return false
  }

  // do nothing, taken care of in touch event
  override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
    return false
  }

  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    // The detectors see each event first, so onScaleBegin can switch to ZOOM before the move below
    // is handled.
    scaleDetector.onTouchEvent(event)
    gestureDetector.onTouchEvent(event)
    val curr = PointF(event.x, event.y)

    when (event.action) {

      MotionEvent.ACTION_DOWN -> {
        startTouch.set(curr)
        lastTouch.set(startTouch)
        touchState = DRAG
      }

      MotionEvent.ACTION_MOVE -> {
        // only drag along an axis on which the scaled image is larger than the view
        if (touchState == DRAG) {
          val dx = curr.x - lastTouch.x
          val dy = curr.y - lastTouch.y
          // Each axis is locked while the scaled image still fits on it.
          val tempTransX = if (fitWidth * scale <= viewWidth) 0f else dx
          val tempTransY = if (fitHeight * scale <= viewHeight) 0f else dy
          matrix.postTranslate(tempTransX, tempTransY)
          clampTranslation()
          // Each move then applies only the distance since the previous event.
          lastTouch.set(curr.x, curr.y)
        }
      }

      MotionEvent.ACTION_UP -> {}

      MotionEvent.ACTION_POINTER_UP -> touchState = NONE

    }

    // Set again after every event so the pinch's and the pan's changes to matrix are displayed.
    imageMatrix = matrix
    return false
  }

}
