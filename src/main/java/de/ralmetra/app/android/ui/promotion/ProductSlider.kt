/*
 * A titled horizontal strip of product tiles that can end in a show-all tile. setAdapter must run
 * before updateDisplayModel, since it sets both lateinit adapters and joins them in a
 * ConcatAdapter. updateDisplayModel caps the items at maxItemCount, shows the trailing tile when
 * more results exist, and sizes the list to its tallest tile, skipping that measuring when the new
 * items appear unchanged. Show-all taps go to showAllListener, or else post ShowAllProductsEvent
 * on the EventBus.
 */
package de.ralmetra.app.android.ui.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.PromotionListMoreItemBinding
import de.ralmetra.app.android.databinding.WidgetProductSliderBinding
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.shared.view.OptionalSingleViewAdapter
import de.ralmetra.app.android.ui.shared.view.ViewMeasuringHelper
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import kotlin.math.min

class ProductSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    private val titleView: TextView
    private val showAllContainer: LinearLayout
    private val recyclerView: RecyclerView
    private lateinit var adapter: ProductsAdapter
    private lateinit var optionalAdapter: OptionalSingleViewAdapter<PromotionListMoreItemBinding, Int>
    private var displayModel: SimpleProductSliderDisplayModel? = null

    /**
     * The list last handed to the adapter; null until the first update, which forces the first
     * height measuring.
     */
    private var currentItems: List<Any?>? = null

    /**
     * Controls if the "show all" button should be shown.
     */
    private val visible: Boolean

    var trackingBehaviour: ProductSliderTrackingBehavior? = null

    /**
     * Controls how many items this slider may show.
     */
    val maxItemCount: Int

    internal var showAllListener: View.OnClickListener? = null

    /**
     * Attribute defaults are a visible show-all button and 10 items; the typed array is recycled
     * once both values are read.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProductSlider, 0, 0)
        visible =
            attributes.getBoolean(R.styleable.ProductSlider_showSeeAllButton, DEFAULT_VISIBILITY)
        maxItemCount = attributes.getInteger(R.styleable.ProductSlider_maxScrollItemCount, DEFAULT_MAX_ITEM_COUNT)
        attributes.recycle()

        val layoutInflater = LayoutInflater.from(context)
        val binding = WidgetProductSliderBinding.inflate(layoutInflater, this)

        titleView = binding.title
        showAllContainer = binding.showAll
        recyclerView = binding.list

        // The listener is read at tap time, so setting it after inflation still takes effect.
        binding.showAllLabel.setOnClickListener {
            // Use explicit listener if provided, otherwise fall back to EventBus as usual
            showAllListener?.onClick(it)
                ?: EventBus.getDefault().post(ShowAllProductsEvent())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateDisplayModel(displayModel: SimpleProductSliderDisplayModel) {
        val items: MutableList<Any?> = displayModel.items as MutableList<Any?>
        // The data class compares totalResultCount, title and items, so an equal model changes
        // nothing.
        if (this.displayModel == displayModel) {
            return
        }

        titleView.text = displayModel.title

        // The tile appears once the total reaches the cap: with 10 as cap, a total of 10 shows it
        // carrying 10, while 9 hides it.
        if (displayModel.totalResultCount >= maxItemCount) {
            optionalAdapter.item = displayModel.totalResultCount
        } else {
            optionalAdapter.item = null
        }

        // A view of the model's list, not a copy: 15 items with cap 10 give the first 10, 3 items
        // give all 3.
        val formattedItems = items.subList(0, min(items.size, maxItemCount))

        // Only the size and the first item are compared; the items must be ProductUiModelListItem,
        // or the casts throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val updateFurther =
            currentItems?.let { currentItems ->
                if (currentItems.size == formattedItems.size) {
                    val areContentsTheSame =
                        if (currentItems.isEmpty()) {
                            true
                        } else {
                            val oldItem = currentItems.iterator().next() as ProductUiModelListItem
                            val newItem = formattedItems[0] as ProductUiModelListItem
                            if (oldItem.identifier == newItem.identifier) {
                                val oldApiModel = oldItem.productUiModel
                                val newApiModel = newItem.productUiModel
                                if (oldApiModel != null && newApiModel != null) {
                                    // The model is a data class: equal models hold the same product data.
                                    oldApiModel == newApiModel
                                } else {
                                    oldApiModel == null && newApiModel == null
                                }
                            } else {
                                false
                            }
                        }
                    // Same contents still replace the adapter's items but keep the current list
                    // height.
                    if (areContentsTheSame) {
                        @Suppress("UNCHECKED_CAST")
                        adapter.items = formattedItems as List<ListItem>
                        this.displayModel = displayModel
                        this.currentItems = formattedItems

                        // no height measuring needed when the contents are the same
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            } ?: true

        // Each item gets a fresh holder bound like the list binds it, at the tile width, and the
        // list takes the tallest height so all tiles line up.
        if (updateFurther) {
            val layoutParams = recyclerView.layoutParams
            // Each item is measured in a view of its own holder, bound like the list binds it.
            val measuringHelper =
                ViewMeasuringHelper<Any?>({ item ->
                    item as ListItem
                    adapter.createViewHolder(item.viewType, LayoutInflater.from(context), recyclerView)
                        .also { it.bind(item) }
                        .itemView
                }, adapter.itemLayoutParams.width)
            layoutParams.height = measuringHelper.measureMaxHeight(formattedItems)

            @Suppress("UNCHECKED_CAST")
            adapter.items = formattedItems as List<ListItem>
            this.displayModel = displayModel
            currentItems = formattedItems
        }
    }

    /**
     * Runs only when the slider is inflated from XML; the item animator is removed so tiles change
     * without animation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        showAllContainer.visibility = if (visible) VISIBLE else GONE
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
    }

    /**
     * The width comes from a dimension and the height matches the list; product tiles and the
     * show-all tile share these params.
     */
    fun setAdapter(adapter: ProductsAdapter) {
        this.adapter = adapter

        val layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.grid_view_detail_product_slider_item_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.adapter.itemLayoutParams = layoutParams

        // The trailing show-all tile; the adapter starts empty, so nothing trails until a model
        // asks for it.
        optionalAdapter =
            OptionalSingleViewAdapter<PromotionListMoreItemBinding, Int>(
                PromotionListMoreItemBinding::inflate,
                {
                    // showAllListener is read when this block runs, and a null value leaves the
                    // tile without the EventBus fallback the label has.
                    root.layoutParams = layoutParams
                    root.setOnClickListener(showAllListener)
                }
            )
            .apply { item = null }

        // Product tiles come first, so the show-all tile always trails them.
        val mergedAdapter = ConcatAdapter(adapter, optionalAdapter)
        recyclerView.adapter = mergedAdapter
    }

    /**
     * Same as assigning showAllListener directly.
     */
    fun setOnClickShowAllListener(listener: View.OnClickListener) {
        showAllListener = listener
    }

    companion object {
        private const val DEFAULT_VISIBILITY = true
        private const val DEFAULT_MAX_ITEM_COUNT = 10
    }
}
