/*
 * Shows shopping list items as a horizontal strip of thumbnails and switches between hidden, list
 * and done presentations with additive animations. setShoppingListItems stores the list and hands
 * the same list to the adapter, and a tap later looks up the tapped position in that stored list,
 * so the two must stay in step. A tap opens a tooltip under the thumbnail that names the product.
 * Tapping the tooltip reports the item to the listener and closes the tooltip. Touches reach the
 * children only in SHOPPING_LIST state, because onInterceptTouchEvent swallows them in every other
 * state.
 */
package com.lorrilix.core.shopping_list.thumbnails

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutThumbnailShoppingListViewBinding

import com.lorrilix.core.shopping_list.UIShoppingListItem
import com.lorrilix.core.support.ui.helper.RecyclerViewItemClickSupport
import com.lorrilix.core.support.ui.recyclerview_decorations.ItemSpacingDecoration
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class ThumbnailShoppingListView : ConstraintLayout {

    /**
     * Each state sets which of the thumbnail group and the done layout is visible (see
     * setViewState).
     */
    enum class State {
        HIDDEN, SHOPPING_LIST, DONE
    }

    private var isTouchEnabled = false;

    interface ThumbnailShoppingListViewListener {
        fun onDoneButtonTapped(item: UIShoppingListItem?)
    }

    private var listener: ThumbnailShoppingListViewListener? = null
    /**
     * This is null until the first setViewState call, so the first call is never skipped by the
     * same-state check.
     */
    private var viewState: State? = null
    private val binding: ScLayoutThumbnailShoppingListViewBinding
    /**
     * This holds the list the adapter shows, and the item click handler indexes it by adapter
     * position.
     */
    private var products: List<ThumbnailShoppingListItem> = ArrayList()
    private val adapter = ThumbnailShoppingListAdapter()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val root =
            LayoutInflater.from(context).inflate(R.layout.sc_layout_thumbnail_shopping_list_view, this, false)
        addView(root)
        binding = ScLayoutThumbnailShoppingListViewBinding.bind(root)

        binding.imageView.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)

        val itemSpacing = ItemSpacingDecoration(context, 0, ItemSpacingDecoration.Spacing.DEFAULT)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(itemSpacing)
        (binding.recyclerView.itemAnimator)?.removeDuration = 300L
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        RecyclerViewItemClickSupport.addTo(binding.recyclerView)
            .setOnItemClickListener { recyclerView, position, v ->
                val activity: Activity? = if (context is Activity) context as Activity else null
                if (activity != null) {
                    val popup = ShoppingListItemDoneTooltipView(context)

                    // The tooltip is anchored below the tapped thumbnail with no margin, with
                    // small padding, and with the popup as its content.
                    val tooltip = Tooltip.Builder(activity)
                        .anchorView(v)
                        .showDuration(-1)
                        .touchDismissalMode(Tooltip.TouchDismissalMode.OUTSIDE)
                        .position(Tooltip.Position.BELOW)
                        .margin(0)
                        .padding(context.resources.getDimension(R.dimen.sc_spacing_small).toInt())
                        .contentView(popup)
                        .build()

                    // The item is captured when the tooltip opens, so the done callback reports
                    // that item even if the list is replaced while the tooltip is showing.
                    val item = products[position].shoppingListItem
                    popup.setTitle(item.productName)
                    popup.setOnDoneButtonClickListener {
                        listener?.onDoneButtonTapped(item)
                        tooltip.dismissTooltip()
                    }
                    tooltip.show()
                }
            }
    }

    fun setListener(listener: ThumbnailShoppingListViewListener?) {
        this.listener = listener
    }

    fun animateEmphasizedProductChange() {
        adapter.animateEmphasizedProductChange()
    }

    fun animateResetHighlightState() {
        adapter.animateResetHighlightState()
    }

    /**
     * Out-of-range indices are ignored, and this covers every index when the list is empty.
     */
    fun scrollToItem(index: Int) {
        if (index < 0 || index >= adapter.itemCount) {
            return;
        }
        binding.recyclerView.smoothScrollToPosition(index)
    }

    fun setShoppingListItems(products: List<ThumbnailShoppingListItem>?) {
        this.products = products ?: emptyList()
        adapter.setProducts(this.products)
    }

    /**
     * Returns null for negative indices and for positions that have no holder of the expected type
     * found by findViewHolderForAdapterPosition.
     */
    fun getImageView(index: Int): ImageView? {
        if (index < 0) {
            return null
        }
        val itemHolder =
            binding.recyclerView.findViewHolderForAdapterPosition(index) as? ThumbnailShoppingListAdapter.ThumbnailShoppingListViewHolder
        return itemHolder?.getImageView()
    }

    fun setViewState(viewState: State, animated: Boolean) {
        // Setting the current state again returns early without restarting any animation.
        if (this.viewState === viewState) {
            return
        }
        this.viewState = viewState

        if (viewState === State.SHOPPING_LIST) {
            isTouchEnabled = true;
            isClickable = true;
        } else {
            isTouchEnabled = false;
            isClickable = false;
        }

        // When animated is false the duration is 0, so the same animator calls jump straight to
        // their end values.
        val animDuration: Long = if (animated) 200 else 0
        val yTranslationDistance = resources.getDimensionPixelSize(R.dimen.sc_double_spacing).toFloat()
        val animator = AdditiveAnimator(animDuration)

        when (viewState) {
            // Fades this whole view out, and also fades the done layout while sliding it down by
            // yTranslationDistance.
            State.HIDDEN -> animator
                .target(this)
                .alpha(0f)
                .target(binding.layout)
                .alpha(0f)
                .translationY(yTranslationDistance)
                .start()

            // Brings the checkmark image, the thumbnails and this view to full opacity at their
            // rest position, and pushes the done layout down out of view.
            State.SHOPPING_LIST -> animator
                .targets(binding.imageView, binding.recyclerView, this)
                .alpha(1f)
                .translationY(0f)
                .target(binding.layout)
                .alpha(0f)
                .translationY(yTranslationDistance)
                .start()

            // This mirrors SHOPPING_LIST, with the done layout sliding in and the thumbnail group
            // fading and sliding down, and this view's own alpha is not set here.
            State.DONE -> animator
                .target(binding.layout)
                .alpha(1f)
                .translationY(0f)
                .targets(binding.imageView, binding.recyclerView)
                .alpha(0f)
                .translationY(yTranslationDistance)
                .start()
        }
    }

    // While touch is disabled, all touches are intercepted so the children never receive them
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isTouchEnabled) super.onInterceptTouchEvent(ev) else true
    }
}
