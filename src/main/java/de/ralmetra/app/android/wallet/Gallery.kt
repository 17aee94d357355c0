/*
 * Builds a horizontal, page-snapping carousel with a row of dot indicators beneath it. Init reads
 * one boolean attribute and inflates either the fullscreen or the normal layout. onFinishInflate
 * then binds the child views, installs the layout manager and PagerSnapHelper, and routes snap
 * events to the indicator highlighting. setAdapter links an adapter both ways, so each later
 * assignment of the adapter's items rebuilds the indicators. setAdapter must come after inflation,
 * because it touches the lateinit gallery view.
 */
package de.ralmetra.app.android.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import butterknife.BindView
import butterknife.ButterKnife
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.util.SnapDirection
import de.ralmetra.app.android.util.attachSnapListener
import de.ralmetra.app.android.util.findSnapPosition
import kotlin.math.min

class Gallery<I>(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @BindView(R.id.indicatorContainer)
    lateinit var indicatorContainer: ViewGroup
    @BindView(R.id.gallery)
    lateinit var gallery: RecyclerView
    private var adapter: GalleryAdapter<I>? = null
    private var fullscreen: Boolean = false

    private lateinit var snapHelper: SnapHelper

    /**
     * Changed only by highlightIndicator, so it holds the last position highlighted, even if no
     * indicator matched it.
     */
    var selectedPosition = 0
        private set

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs,
                                           R.styleable.Gallery,
                                           0,
                                           0).apply {
                // Reads the first entry of the Gallery styleable by index and defaults to false
                // when the attribute is absent.
                fullscreen = getBoolean(0,
                                        false)
                // Returns the TypedArray after the flag has been read.
                recycle()
            }
        }
        orientation = LinearLayout.VERTICAL
        val inflater = LayoutInflater.from(context)
        // The layout is chosen once here, so changing fullscreen later has no effect on the
        // inflated views.
        if (fullscreen) {
            inflater.inflate(R.layout.gallery_fullscreen, this, true)
        } else {
            inflater.inflate(R.layout.gallery, this, true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills indicatorContainer and gallery from the inflated children; the block below needs
        // gallery, so it must come first.
        ButterKnife.bind(this, this)

        gallery.let {
            it.layoutManager = LinearLayoutManager(this.context,
                                                   LinearLayoutManager.HORIZONTAL,
                                                   false)
            snapHelper = PagerSnapHelper()
            // Each snap calls selectIndicator with the snapped position.
            it.attachSnapListener(snapHelper,
                                  callback = ::selectIndicator,
                                  alwaysNotify = true)
        }
    }

    /**
     * Sets both the field rebuildIndicators reads and the RecyclerView's adapter. It does not
     * build indicators itself; they appear the next time the adapter's items are assigned.
     */
    fun setAdapter(value: GalleryAdapter<I>?) {
        adapter = value
        gallery.adapter = value
        value?.gallery = this
    }

    /**
     * The snap direction is ignored; only the position matters.
     */
    private fun selectIndicator(position: Int, direction: SnapDirection) {
        highlightIndicator(position)
    }

    /**
     * Matches indicators to pages by child index, so the container is expected to hold exactly one
     * Indicator per item, in order. For example, with three dots and position 1, child 1 gets the
     * selected background and children 0 and 2 the plain one.
     */
    private fun highlightIndicator(position: Int) {
        val children = indicatorContainer.childCount
        if (children > 0) {
            for (i in 0 until children) {
                if (indicatorContainer.getChildAt(i) is Indicator) {
                    val indicator = indicatorContainer.getChildAt(
                            i) as Indicator
                    val select = i == position
                    // Indicators are bound lazily, the first time they are highlighted.
                    if (indicator.indicator == null) {
                        ButterKnife.bind(indicator, indicator)
                    }
                    if (select) {
                        indicator.indicator!!
                                .background = ContextCompat.getDrawable(indicator.context,
                                                                        R.drawable.bg_gallery_indicator_selected)
                    } else {
                        indicator.indicator!!
                                .background = ContextCompat.getDrawable(indicator.context,
                                                                        R.drawable.bg_gallery_indicator)
                    }

                }
            }
        }
        selectedPosition = position
    }

    /**
     * Clears all dots before building any. With no adapter it returns early, leaving the container
     * empty without changing its visibility.
     */
    private fun rebuildIndicators() {
        indicatorContainer.removeAllViews()
        val adapter: GalleryAdapter<I> = this.adapter ?: return
        val itemCount = adapter.itemCount
        // A single page or an empty list needs no dots, so the row is hidden.
        if (itemCount <= 1) {
            indicatorContainer.visibility = View.GONE
            return
        }
        for (i in 1..itemCount) {
            indicatorContainer.addView(Indicator(context))
        }
        // A result of -1 falls back to page 0. Otherwise the position is clamped: snapped at 4
        // after shrinking to 3 items highlights 2.
        val position = snapHelper.findSnapPosition(gallery)
        highlightIndicator(if (position == -1) 0 else min(position,
                                                          itemCount - 1))
        indicatorContainer.visibility = View.VISIBLE
    }

    /**
     * Base adapter for Gallery. Subclasses create the holders, which must be GenericViewHolder<I>.
     */
    abstract class GalleryAdapter<I> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal var gallery: Gallery<I>? = null

        /**
         * Diff notifications are sent only when both the old and new lists are non-null. The first
         * assignment, or a change to or from null, dispatches nothing. The notifications run
         * before field changes, so getItemCount still reports the old size while they run.
         */
        var items: List<I>? = null
            set(value) {
                field?.let {
                    if (value != null) {
                        val oldItems = it
                        val newItems = value
                        DiffUtil.calculateDiff(
                                GalleryDiffCallback(oldItems, newItems))
                                .dispatchUpdatesTo(AdapterListUpdateCallback(this))
                    }
                }
                field = value
                // Runs after the field update, so rebuildIndicators sees the new item count.
                gallery?.let { it.rebuildIndicators() }
            }

        /**
         * Drops the first equal element and assigns the result through the setter, which diffs and
         * rebuilds the indicators. An absent item or null items does nothing.
         */
        fun removeItem(item: I) {
            items?.let {
                if (it.contains(item)) {
                    items = it.toMutableList().apply { remove(item) }.toList()
                }
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * items!! holds, since getItemCount is 0 while items is null. The cast relies on every
         * holder being a GenericViewHolder<I>.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as GenericViewHolder<I>).bind(items!![position])
        }
    }

    /**
     * One dot. Its inner view is bound by highlightIndicator, not here.
     */
    class Indicator(context: Context) : FrameLayout(context) {
        @JvmField
        @BindView(R.id.indicator)
        var indicator: View? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.gallery_indicator,
                                                 this, true)
        }
    }
}
