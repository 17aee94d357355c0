/*
 * Home screen section that shows a title above a horizontally scrolling product list, filled from
 * a ProductCarouselHomeParam. setParam casts the generic param and stores it as the source of
 * contentId. It also shows or hides the title and hands the products to the adapter. A product tap
 * goes from the adapter's card click, through an internal listener, to whatever
 * homeContentItemListener holds at that moment.
 */
package com.lorrilix.core.home.content.product.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutHomeProductCarouselBinding
import com.lorrilix.core.home.content.HomeContentView
import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.HomeParam
import com.lorrilix.core.networking.home.param.ProductCarouselHomeParam
import com.lorrilix.core.support.ui.recyclerview_decorations.ItemSpacingDecoration
import com.lorrilix.core.ui_datamodel.UIProduct

class ProductCarouselHomeContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), HomeContentView {

    /**
     * Inflated with this view as parent, so the layout's views are attached to this
     * ConstraintLayout during construction.
     */
    private val binding = ScLayoutHomeProductCarouselBinding
        .inflate(LayoutInflater.from(getContext()), this)

    override var homeContentItemListener : HomeContentItemListener? = null

    /**
     * The adapter gets a fixed wrapper, so homeContentItemListener can be set or changed later and
     * is read on each tap; while it is null, taps do nothing.
     */
    private val adapter = ProductCarouselHomeContentAdapter(object : HomeContentItemListener {
        override fun onItemClick(uiProduct: UIProduct) {
            homeContentItemListener?.onItemClick(uiProduct)
        }

        override fun onURLClick(title: String?, url: String) {

        }
    })

    private var carouselHomeParam: ProductCarouselHomeParam? = null

    private var id : String? = null

    init {
        // With clipping off, children can draw beyond this view's bounds and padding.
        clipChildren = false
        clipToPadding = false

        binding.productCarouselList.addItemDecoration(ItemSpacingDecoration(context, 0, ItemSpacingDecoration.Spacing.MEDIUM))
        binding.productCarouselList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.productCarouselList.adapter = adapter
    }

    /**
     * Null until setParam has run.
     */
    override val contentId: String?
        get() = carouselHomeParam?.id

    // Rebuilds this layout's constraints without the top margin of the product list
    override fun removeTopMargin() {
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints, so applying the set back changes only the
        // cleared top constraint of the list.
        constraintSet.clone(this)
        constraintSet.clear(binding.productCarouselList.id, ConstraintSet.TOP)
        constraintSet.applyTo(this)
    }

    override fun setParam(homeParam: HomeParam) {
        // Precondition: the param must be a ProductCarouselHomeParam, otherwise the cast throws
        // ClassCastException.
        val param = homeParam as ProductCarouselHomeParam
        this.carouselHomeParam = param
        binding.carouselTitleTextView.text = param.sectionTitle
        // A null or empty title uses GONE, so the text view takes no space.
        binding.carouselTitleTextView.visibility = if(param.sectionTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.uiProducts = param.products
    }

    /**
     * Keeps the string id in its own field; it does not change the View's integer id, and
     * contentId comes from the param, not from this value.
     */
    override fun setId(id: String?) {
        this.id = id
    }
}
