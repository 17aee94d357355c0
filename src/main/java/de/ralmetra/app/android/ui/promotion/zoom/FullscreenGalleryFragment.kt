/*
 * Shows a list of images full screen in a dialog, one pager page per image, with a toolbar,
 * page-indicator tabs and a scrim behind them. A mostly vertical drag on a page, the toolbar or
 * the tabs moves the whole dialog with the finger and fades the toolbar, tabs and scrim. On
 * release, a drag of at least 35% of the screen height flies the dialog off screen and pops the
 * back stack. A shorter drag springs back. While a page image is zoomed, paging and dragging are
 * off. The current page index is sent through IndexChange on each page change and once more on
 * exit. Both the drag listener and the zoom callback use binding, which is only set in
 * onViewCreated.
 */
package de.ralmetra.app.android.ui.promotion.zoom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentFullscreenGalleryBinding
import de.ralmetra.app.android.ui.promotion.ZoomImageView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import kotlinx.parcelize.Parcelize
import kotlin.math.abs
import timber.log.Timber

class FullscreenGalleryFragment : DialogFragment() {

    @Parcelize
    data class Image(
        val imageUrl: String?,
        val altText: String?,
        val note: String?
    ) : Parcelable

    private val navArgs by navArgs<FullscreenGalleryFragmentArgs>()
    /**
     * For example, a 2000 px tall display gives 700 px. It is lazy so that resources are read only
     * once the fragment is attached.
     */
    private val dismissDistance by lazy { resources.displayMetrics.heightPixels * 0.35f }

    /**
     * This single instance is handed to every page's image view by GalleryImageFragment. The
     * toolbar and tabs each get their own instance, so each view tracks its own start point.
     */
    val shiftDialogListener = ShiftDialogListener()

    /**
     * Set once by flyAndExit. It blocks a second exit animation and stops onPageSelected from
     * sending indexes during the exit.
     */
    private var isExiting = false
    internal lateinit var binding: FragmentFullscreenGalleryBinding
    /**
     * Kept in step with the page image's zoom by zoomedCallback. While it is true,
     * ShiftDialogListener ignores every event.
     */
    private var isZoomed = false

    inner class ShiftDialogListener : View.OnTouchListener {

        /**
         * Raw screen coordinates of the gesture's down event. It is null between gestures.
         */
        private var startPoint: PointF? = null

        /**
         * Null until the first move of a gesture. It is then set true when that move was more
         * vertical than horizontal, and only then does the dialog follow the finger.
         */
        private var isHorizontal: Boolean? = null

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // While zoomed, events are left entirely to the zoom view for panning.
            if (isZoomed) {
                return false
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                startPoint = PointF(event.rawX, event.rawY)
                // Every branch returns false, so the listener only watches and the view still
                // handles the event itself.
                return false
            }
            val start = startPoint
            if (start == null) {
                Timber.d(
                    "Unexpected event order: got action %s before %s. Trying to continue anyways.",
                    event.action, MotionEvent.ACTION_DOWN
                )
                // A move without a preceding down uses this event as the start point and is
                // otherwise skipped.
                startPoint = PointF(event.rawX, event.rawY)
                return false
            }
            val dx = event.rawX - start.x
            val dy = event.rawY - start.y

            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Paging is re-enabled on every release, including when no drag took place.
                    binding.pager.isUserInputEnabled = true
                    if (isHorizontal == true) {
                        // Example with a dismissDistance of 700: dy = 350 gives 0.5, which springs
                        // back in 150 ms. dy = -800 gives about 1.14, which flies the dialog
                        // upward.
                        val dragProgress = abs(dy) / dismissDistance
                        if (dragProgress >= 1f) {
                            flyAndExit(finalY = dy > 0)
                        } else {
                            updateDragPosition(y = 0f, duration = (300 * dragProgress).toLong())
                        }
                    }
                    // Both values are cleared so that the next down event starts a fresh gesture.
                    isHorizontal = null
                    startPoint = null
                }
                MotionEvent.ACTION_MOVE -> {
                    // The drag direction is decided once per gesture on the first move
                    if (isHorizontal == null) {
                        isHorizontal = abs(dy) > abs(dx)
                    }
                    if (isHorizontal == true) {
                        // Stops the pager from swiping pages while the dialog follows the finger.
                        binding.pager.isUserInputEnabled = false
                        // A duration of 0 makes the translation track the finger directly.
                        updateDragPosition(y = dy, duration = 0)
                    }
                }
            }
            return false
        }
    }

    /**
     * Handed to each page's image view. While zoomed, the pager cannot swipe and the drag listener
     * stands aside.
     */
    val zoomedCallback = object : ZoomImageView.ZoomedCallback {
        override fun onZoomChanged(zoomed: Boolean) {
            binding.pager.isUserInputEnabled = !zoomed
            isZoomed = zoomed
        }
    }

    /**
     * Carries the current page index as an Int under "index", using the result key "FGF_INDEX". A
     * bundle without that key reads as 0.
     */
    class IndexChange(key: String) : FragmentResultMediator<Int>(key) {
        companion object {
            val INDEX_CHANGE = IndexChange("FGF_INDEX")

            private const val KEY_INDEX = "index"
        }

        override fun fromBundle(bundle: Bundle): Int =
            bundle.getInt(KEY_INDEX)

        override fun toBundle(value: Int): Bundle =
            bundleOf(KEY_INDEX to value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Ralmetra)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window fills the screen. Because the dialog is not cancelable, back and outside
        // touches do not dismiss it, which leaves the toolbar navigation and the drag to close it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fullscreen_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFullscreenGalleryBinding.bind(view).apply {
            pager.adapter =
                FullscreenGalleryAdapter(images = navArgs.images, this@FullscreenGalleryFragment)
            // Jumps to the requested start page without a scroll animation.
            pager.setCurrentItem(navArgs.initialIndex, false)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // During the exit, onAnimationEnd sends the final index instead.
                    if (!isExiting) {
                        IndexChange.INDEX_CHANGE.sendResult(this@FullscreenGalleryFragment, pager.currentItem)
                    }
                }
            })

            toolbar.applyRespectWithDefaults()
            toolbar.setOnTouchListener(ShiftDialogListener())
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            tabs.applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom)
            if (navArgs.images.size <= 1) {
                tabs.isVisible = false
            } else {
                tabs.setOnTouchListener(ShiftDialogListener())
            }
            // The empty configuration lambda leaves the tabs without text, so they only act as a
            // page indicator kept in sync with the pager.
            TabLayoutMediator(tabs, pager) { _, _ -> }.attach()
        }
    }

    /**
     * The remaining animation time scales with the distance still to travel. For example, with a
     * root height of 2000 and a translationY of 700, progress is 0.65, which gives 325 ms. A
     * finalY of true flies the dialog down, and false flies it up.
     */
    internal fun flyAndExit(finalY: Boolean) {
        if (isExiting) {
            return
        }
        isExiting = true
        val dragProgress = 1f - abs(binding.root.translationY) / binding.root.height
        val animationDuration = (500 * dragProgress).toLong()
        binding.toolbar.animate()
            .alpha(0f)
            .setDuration(animationDuration)
        binding.tabs.animate()
            .alpha(0f)
            .setDuration(animationDuration)
        binding.scrim.animate()
            .alpha(0f)
            .setDuration(animationDuration)
        binding.root.animate()
            .translationY(if (!finalY) -binding.root.height.toFloat() else binding.root.height.toFloat())
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    IndexChange.INDEX_CHANGE.sendResult(this@FullscreenGalleryFragment, binding.pager.currentItem)
                    findNavController().popBackStack()
                }
            })
    }

    private fun updateDragPosition(y: Float, duration: Long) {
        // Alpha falls linearly with the offset. For example, y = 500 with a height of 2000 gives
        // 0.75, and y = 0 restores full opacity.
        val dragProgress = 1f - abs(y) / binding.root.height
        binding.root.animate()
            .translationY(y)
            .setDuration(duration)
        binding.toolbar.animate()
            .alpha(dragProgress)
            .setDuration(duration)
        binding.tabs.animate()
            .alpha(dragProgress)
            .setDuration(duration)
        binding.scrim.animate()
            .alpha(dragProgress)
            .setDuration(duration)
    }
}
