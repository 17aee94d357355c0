/*
 * Shows items in a horizontal, paging list with optional indicator dots and, outside the
 * fullscreen layout, a title row with a show-all button. The fullscreen and indicators XML
 * attributes are read first, because they choose the inflated layout and whether snapping is
 * attached. Assigning an adapter hooks its listener, so item changes rebuild the dots and new view
 * holders get margins and a column-based width. That width, together with a height calculator
 * given in either order, sets the list height. A user snap or selectPosition moves the selected
 * dot and currentPosition, and only user snaps notify onPositionChangedListener.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.GalleryFullscreenBinding
import de.ralmetra.app.android.ui.shared.attachSnapping
import de.ralmetra.app.android.ui.shared.findSnappedPosition
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.toolbox.android.content.displayMetrics
import kotlin.math.min

class Gallery<I : ListItem> constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), GenericAdapter.Listener<I> {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private val snapHelper = PagerSnapHelper()
    val list: RecyclerView
    private val indicatorContainer: LinearLayout
    /**
     * Items per screen width; null or a value below 1 leaves item widths untouched.
     */
    var columnCount: Int? = null
    private var itemWidth: Int? = null
    private var heightCalculator: ((Int) -> Int)? = null
    /**
     * Can be set only once: any later assignment, null included, throws IllegalStateException.
     */
    var onPositionChangedListener: ((position: Int, fromUser: Boolean) -> Unit)? = null
        set(value) {
            if (field != null) {
                throw IllegalStateException("Listener may not be overwritten.")
            }
            field = value
        }
    private var indicatorsEnabled = true
    /**
     * The setter shows or hides the dot container at once; the dots themselves are rebuilt only by
     * onItemsChanged.
     */
    private var indicatorVisible = true
        set(value) {
            indicatorContainer.visibility = if (value) VISIBLE else GONE
            field = value
        }
    private var fullscreen = false
    var currentPosition: Int = DEFAULT_POSITION
        private set
    private var titleLayout: ConstraintLayout? = null
    internal lateinit var title: TextView
    private lateinit var showAllButton: TextView

    /**
     * Wraps the adapter's current listener: item changes and new view holders go to the original
     * first and then to this gallery, while onBound reaches only the original. The adapter's
     * callback is pointed at list scrolling. Assigning the same adapter again wraps the earlier
     * wrapper, so the gallery's handlers then run once per assignment.
     */
    var adapter: GenericAdapter<I>? = null
        set(value) {
            field = value
            value?.apply {
                val originalListener = listener

                listener = object : GenericAdapter.Listener<I> {
                    override fun onItemsChanged() {
                        originalListener?.onItemsChanged()
                        this@Gallery.onItemsChanged()
                    }

                    override fun onViewHolderCreated(viewHolder: GenericViewHolder<*>) {
                        originalListener?.onViewHolderCreated(viewHolder)
                        this@Gallery.onViewHolderCreated(viewHolder)
                    }

                    override fun onBound(holder: GenericViewHolder<*>) {
                        originalListener?.onBound(holder)
                    }
                }
            }?.also {
                list.adapter = it
            }?.also {
                it.callback = list::scrollToPosition
            }
        }

    init {
        // Read only when the gallery is inflated from XML; a gallery created in code keeps
        // fullscreen off and indicators on.
        attrs?.let { attrs ->
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Gallery, 0, 0)

            fullscreen = typedArray.getBoolean(R.styleable.Gallery_fullscreen, false)
            indicatorsEnabled = typedArray.getBoolean(R.styleable.Gallery_indicators, true)

            typedArray.recycle()
        }

        orientation = VERTICAL
        val layoutInflater = LayoutInflater.from(context)

        // The fullscreen layout has no title row, so titleLayout stays null and title and
        // showAllButton are never assigned; setTitle and setHeader return before touching them.
        if (fullscreen) {
            val binding = GalleryFullscreenBinding.inflate(layoutInflater, this)
            list = binding.recyclerView
            indicatorContainer = binding.container
        } else {
            layoutInflater.inflate(R.layout.gallery, this)
            list = findViewById<RecyclerView>(R.id.recycler_view)!!
            indicatorContainer = findViewById<LinearLayout>(R.id.container)!!
            titleLayout = findViewById<ConstraintLayout>(R.id.xLayout)!!
            title = findViewById<TextView>(R.id.x_item_title)!!
            showAllButton = findViewById<TextView>(R.id.x_item_button)!!
        }
    }

    override fun onItemsChanged() {
        // While dots are disabled or hidden, nothing is rebuilt, so the old dots remain until the
        // first item change after they are shown again.
        if (!indicatorsEnabled || !indicatorVisible) {
            return
        }

        indicatorContainer.removeAllViews()
        val adapter = adapter ?: return
        val itemCount = adapter.itemCount

        // With a null adapter, the container is left empty; with zero or one item, it is also
        // hidden.
        if (itemCount <= 1) {
            indicatorContainer.visibility = GONE
            return
        }

        repeat((1..itemCount).count()) {
            indicatorContainer.addView(Indicator(context))
        }
        val snapPosition = snapHelper.findSnappedPosition(list)
        // No snapped view (-1) selects the first dot, and a stale position is clamped; for
        // example, 7 with 5 items selects dot 4.
        updateIndicatorSelection(
            if ((snapPosition == -1)
            ) 0 else min(snapPosition, itemCount - 1),
        )
        indicatorContainer.visibility = VISIBLE
    }

    override fun onViewHolderCreated(viewHolder: GenericViewHolder<*>) {
        val itemView = viewHolder.itemView
        val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
        val isGalleryItem = layoutParams is MarginLayoutParams

        // Only margin-capable params get the start and end margins from R.dimen.margin.
        if (isGalleryItem) {
            val itemMargin = resources.getDimension(R.dimen.margin).toInt()
            (layoutParams as MarginLayoutParams).apply {
                marginStart = itemMargin
                marginEnd = itemMargin
            }
        }

        // Width is the screen width divided by columns, minus spacing; spacing is subtracted twice
        // for a single column, and the item's side margins are taken off last. With a 1080 px
        // screen, 36 px spacing and 16 px margins, two columns give 540 − 36 − 32 = 472, and one
        // column gives 1080 − 72 − 32 = 976.
        columnCount?.takeIf { count -> count > 0 }?.let { galleryColumnCount ->
            val spacing = this.forView().dpToPx(12)
            var itemWidth = context.displayMetrics()
                .widthPixels / galleryColumnCount - spacing
            if (galleryColumnCount == 1) {
                itemWidth -= spacing
            }
            if (isGalleryItem) {
                (layoutParams as MarginLayoutParams).apply {
                    itemWidth -= (marginStart + marginEnd)
                }
            }
            layoutParams.width = itemWidth
            // Stores the width and, if a height calculator exists, resizes the list now.
            setItemWidth(itemWidth)
        }

        itemView.layoutParams = layoutParams
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        list.run {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            if (indicatorsEnabled) {
                // Snapping, and with it every onPositionChangedListener call, is attached only
                // when dots are enabled.
                attachSnapping(snapHelper, onSnapped = { position, _, _ ->
                    handleSnapPositionChange(position)
                })
            }
            isNestedScrollingEnabled = false
        }

        indicatorContainer.visibility = if (indicatorsEnabled) VISIBLE else GONE
    }

    /**
     * If a width is already known, applies the calculator in a posted runnable. It also stores the
     * calculator, so a width that arrives later applies it too.
     */
    fun setHeightCalculation(calculateHeight: (Int) -> Int) {
        itemWidth?.let {
            post {
                setupLayoutParams(calculateHeight, it)
            }
        }
        heightCalculator = calculateHeight
    }

    /**
     * The id goes to the inner RecyclerView; this call does not set the gallery's own id.
     */
    override fun setId(@IdRes id: Int) {
        list.id = id
    }

    fun setUpIndicatorVisibility(isVisible: Boolean) {
        indicatorVisible = isVisible
    }

    /**
     * The height is the calculator applied to the item width; for example, a calculator returning
     * width * 3 / 4 gives a 354 px list for a 472 px item.
     */
    private fun setupLayoutParams(calculator: (Int) -> Int, itemWidth: Int) {
        list.updateLayoutParams {
            height = calculator.invoke(itemWidth)
        }
        list.requestLayout()
    }

    private fun handleSnapPositionChange(newPosition: Int) {
        updateIndicatorSelection(newPosition)

        onPositionChangedListener?.invoke(newPosition, true)
    }

    /**
     * Jumps without animation and moves the dot, but does not notify onPositionChangedListener.
     */
    fun selectPosition(position: Int) {
        list.run {
            scrollToPosition(position)
            updateIndicatorSelection(position)
        }
    }

    /**
     * Sets currentPosition even when there are no dots; a position outside the dots leaves every
     * dot unselected.
     */
    fun updateIndicatorSelection(position: Int) {
        indicatorContainer.run {
            repeat(childCount) {
                (getChildAt(it) as? Indicator)?.setIndicatorSelected(it == position)
            }
        }
        currentPosition = position
    }

    private fun setItemWidth(width: Int?) {
        itemWidth = width
        heightCalculator?.let {
            width?.let { itemWidth ->
                setupLayoutParams(it, itemWidth)
            }
        }
    }

    class Indicator(
        context: Context,
    ) : FrameLayout(context) {

        private val indicator by lazy { findViewById<View>(R.id.indicator)!! }

        init {
            LayoutInflater.from(context).inflate(R.layout.gallery_indicator, this, true)
        }

        fun setIndicatorSelected(indicatorSelected: Boolean) {
            (if ((indicatorSelected)
            ) R.drawable.gallery_indicator_selected else R.drawable.gallery_indicator)
                .let {
                    indicator.background = context.getDrawable(it)
                }
        }
    }

    /**
     * The title row with its show-all button (the home galleries' header): the title as setTitle
     * shows it, then the button visible with [onShowAll] as its click action. Does nothing in
     * fullscreen; a null or empty title hides the row and the button with it.
     */
    fun setHeader(galleryTitle: String?, onShowAll: (View) -> Unit) {
        setTitle(galleryTitle)
        if (titleLayout == null || galleryTitle.isNullOrEmpty()) return
        showAllButton.visibility = VISIBLE
        showAllButton.setOnClickListener(onShowAll)
    }

    /**
     * Showing a title always hides the show-all button, so a later setTitle call hides a button
     * that setHeader showed.
     */
    fun setTitle(galleryTitle: String?) {
        val titleLayout = titleLayout ?: return
        if (galleryTitle.isNullOrEmpty()) {
            titleLayout.visibility = GONE
        } else {
            titleLayout.visibility = VISIBLE
            title.text = galleryTitle
            showAllButton.visibility = GONE
        }
    }
}
