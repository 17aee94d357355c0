/*
 * Shows a full-screen photo that grows out of a source image's on-screen position and size and
 * shrinks back into it when dismissed. setImage must run first, because it records the source size
 * and screen position; doAppearanceTransition then records where the photo view actually sits, and
 * doDisappearanceTransition animates between those two recorded positions in reverse. While the
 * photo is not zoomed, drags from the touch frame move it, shrink it slightly and fade the overlay
 * with distance. Releasing past a threshold dismisses it, and a release short of the threshold
 * snaps it back. Taps also dismiss it, and zooming past 1 makes the overlay fully opaque.
 */
package com.lorrilix.core.product.detail.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutProductImageBinding
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.views.photo_view.PhotoView
import com.lorrilix.util.animation.AnimationUtils
import kotlin.math.sqrt

class FullScreenImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), TouchFrameLayout.OnFrameTouchListener {

    // Zoom level seen at the previous scale-change callback, so onScaleChanged can tell when the
    // zoom crosses 1 in either direction.
    private var mPreviousScale: Float = 0F
    // Set when the disappearance starts, so that a zoom-out during closing does not bring the
    // overlay back to 0.5.
    private var mClosing: Boolean = false
    private var mStartHeight: Int = 0
    private var mStartWidth: Int = 0
    private var mAnimationEndListener: AnimationEndListener =
        DEFAULT_ANIMATION_END_LISTENER
    // Screen coordinates of the source image, filled by setImage; mEndPosition holds the photo
    // view's own screen coordinates, filled by doAppearanceTransition.
    private val mStartPosition: IntArray = IntArray(2)
    private val mEndPosition: IntArray = IntArray(2)

    private val binding: ScLayoutProductImageBinding =
        ScLayoutProductImageBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    companion object {

        val DEFAULT_ANIMATION_END_LISTENER: AnimationEndListener = AnimationEndListener {
            ignoreAnimationEnd(it)
        }

        private fun onPhotoTap(
            view: FullScreenImageView,
            imageView: ImageView,
            x: Float,
            y: Float,
        ) {
            view.doDisappearanceTransition()
        }

        private fun onScaleChanged(
            view: FullScreenImageView,
            scaleFactor: Float,
            focusX: Float,
            focusY: Float,
        ) {
            // Animates the view's scale back to 1, undoing the 0.85 shrink that onScroll applies,
            // before the zoom levels are compared.
            AdditiveAnimator(view.binding.productPhotoView).scale(1f).start()

            // For example, a previous zoom of 1 and a new zoom of 1.4 turn the overlay fully
            // opaque, and dropping back to 1 or below returns it to 0.5.
            if (view.mPreviousScale <= 1f && view.binding.productPhotoView.scale > 1f) {
                AdditiveAnimator()
                    .setDuration(200L)
                    .target(view.binding.overlayView)
                    .alpha(1f)
                    .start()
            } else if (view.mPreviousScale > 1f && view.binding.productPhotoView.scale <= 1f) {
                if (!view.mClosing) {
                    AdditiveAnimator()
                        .setDuration(200L)
                        .target(view.binding.overlayView)
                        .alpha(0.5f)
                        .start()
                }
            }
            view.mPreviousScale = view.binding.productPhotoView.scale
        }

        private fun ignoreAnimationEnd(enable: Boolean) {}
    }

    // Straight-line drag distance from the translation, so a translation of (30, 40) gives 50 px.
    private val currentPhotoViewSwipeDistance: Double
        get() {
            val translationY = binding.productPhotoView.translationY
            val translationX = binding.productPhotoView.translationX
            val distance = (translationX * translationX) + (translationY * translationY)
            return sqrt(distance.toDouble())
        }

    // Divides the drag distance by 100 dp in pixels and clamps the ratio to between 0 and 1. With
    // a 200 px limit and a 50 px drag the ratio is 0.25, giving an alpha of 0.375; at or beyond
    // the limit the alpha is 0.
    private val frameAlpha: Float
        get() {
            val maxDistance =
                DpConverter.convertDpToPx(
                    100f,
                    context
                )
            val alphaFactor =
                AnimationUtils.clamp(
                    0f,
                    1f,
                    (currentPhotoViewSwipeDistance.toFloat() / maxDistance)
                )
            return (1 - alphaFactor) * 0.5f
        }

    init {
        // Both the photo and the overlay start invisible until doAppearanceTransition shows them.
        require(context is AppCompatActivity) { "Context must be AppCompatActivity" }
        binding.productPhotoView.alpha = 0f
        binding.overlayView.alpha = 0f
        binding.productPhotoView.setOnPhotoTapListener(
            { view, x, y ->
                onPhotoTap(
                    this,
                    view,
                    x,
                    y
                )
            }
        )
        binding.productPhotoView.setOnScaleChangeListener(
            { scaleFactor, x, y ->
                onScaleChanged(
                    this,
                    scaleFactor,
                    x,
                    y
                )
            }
        )
        binding.touchFrameLayout.setOnFrameTouchListener(this)
    }

    // The photo view's laid-out width and height are read before its layout params are replaced,
    // and they become the target size. The view is placed at the source offset with the source
    // size, then animated over 300 ms to position 0,0 and full size while the overlay fades to
    // 0.5.
    fun doAppearanceTransition() {
        binding.productPhotoView.getLocationOnScreen(mEndPosition)

        val widthDiff: Int = binding.productPhotoView.width
        val heightDiff: Int = binding.productPhotoView.height

        val (startX, startY) = mStartPosition
        // The offset is source minus end in screen coordinates: a source at (40, 600) and an end
        // at (0, 80) give x 40 and y 520.
        binding.productPhotoView.x = (startX - mEndPosition[0]).toFloat()
        binding.productPhotoView.y = (startY - mEndPosition[1]).toFloat()

        binding.productPhotoView.layoutParams = LayoutParams(mStartWidth, mStartHeight)
        binding.productPhotoView.alpha = 1.0F

        AdditiveAnimator()
            .setDuration(300L)
            .target(binding.overlayView)
            .alpha(0.5f)
            .target(binding.productPhotoView)
            .x(0f)
            .y(0f)
            .width(widthDiff)
            .height(heightDiff)
            .start()
    }

    // mClosing is set before the animation so that scale callbacks during it leave the overlay
    // alone; the listener runs when the 300 ms animation ends.
    fun doDisappearanceTransition() {
        mClosing = true
        AdditiveAnimator()
            .setDuration(300L)
            .target(binding.overlayView)
            .alpha(0f)
            .target(binding.productPhotoView)
            .scale(1f)
            .x((mStartPosition[0] - mEndPosition[0]).toFloat())
            .y((mStartPosition[1] - mEndPosition[1]).toFloat())
            .width(mStartWidth)
            .height(mStartHeight)
            .addEndAction(mAnimationEndListener)
            .start()
    }

    // When the drag is under the threshold and the photo is not zoomed, the translation, scale and
    // overlay alpha are animated back to their resting values.
    override fun onActionUp() {
        val currentSwipeDistance = currentPhotoViewSwipeDistance
        val swipeDistanceThreshold =
            resources.getDimensionPixelSize(R.dimen.sc_full_screen_photo_view_swipe_distance_threshold)
        if (currentSwipeDistance > swipeDistanceThreshold) {
            doDisappearanceTransition()
        } else {
            if (binding.productPhotoView.scale == 1f) {
                AdditiveAnimator()
                    .setDuration(300L)
                    .target(binding.overlayView)
                    .alpha(0.5f)
                    .target(binding.productPhotoView)
                    .scale(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .start()
            }
        }
    }

    // The scroll delta is subtracted from the translation, so the photo follows the finger. The
    // alpha is computed before the translation is updated, so it trails the drag by one event.
    override fun onScroll(x: Float, y: Float) {
        if (binding.productPhotoView.scale == 1f) {
            binding.overlayView.alpha = frameAlpha
            binding.productPhotoView.translationY =
                binding.productPhotoView.translationY - y
            binding.productPhotoView.translationX =
                binding.productPhotoView.translationX - x
        }
        if (binding.productPhotoView.scale == 1f) {
            AdditiveAnimator(binding.productPhotoView).scale(0.85f).start()
        }
    }

    // Records the source size and screen position for both transitions, and shows the source's
    // drawable object in the photo view.
    fun setImage(imageView: AppCompatImageView) {
        mStartHeight = imageView.height
        mStartWidth = imageView.width

        imageView.getLocationOnScreen(mStartPosition)

        binding.productPhotoView.setImageDrawable(imageView.drawable)
    }

    // Replaces the listener for disappearances started after this call; the default ignores the
    // end.
    fun setOnDisappearanceAnimationEndListener(
        animationEndListener: AnimationEndListener,
    ) {
        mAnimationEndListener = animationEndListener
    }
}
