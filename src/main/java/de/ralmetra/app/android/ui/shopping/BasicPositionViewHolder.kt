/*
 * Renders one shopping list entry into a shared position layout, and subclasses reuse it for the
 * list, history and search screens. The constructor's mode adjusts margins, view ids and dimming
 * once, and a remote config flag sets the promotion icon images. Each bind stores the entry id and
 * fills title, quantity, brand, avatar, image and legal flags. Disruptors and trailing icons are
 * set by separate calls, and disruptor changes always recompute whether the details section is
 * visible.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.models.shopping.selectImageUrl
import de.ralmetra.app.android.ui.product.ProductDisruptorsView
import de.ralmetra.app.android.ui.product.ProductFlagsView
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.core.remoteconfig.RemoteConfig

open class BasicPositionViewHolder<T : BasicPositionDisplay> constructor(
    private val binding: ShoppingListPositionViewHolderBinding,
    mode: Mode,
    config: RemoteConfig,
    private val imageLoader: ImageLoaderWithCoil
) : ShoppingListViewHolder<T>(binding) {

    /**
     * The callback lets the disruptor view re-run the details visibility check whenever it changes
     * its own content.
     */
    private val disruptorsView = ProductDisruptorsView(
        binding.imageContainer,
        { binding.updateVisibility() }
    )

    private val contentLayout = binding.imageContainer
    @JvmField
    internal val titleView = binding.productTitle
    private val secondaryTextView = binding.totalHint
    private val selectedIcon = binding.badgeIcon
    internal val footerLayout = binding.quantityUnitLayout
    internal val quantityView = binding.quantity
    private val primaryIconView = binding.infoIcon
    private val secondaryIconView = binding.cartCacheHint
    @JvmField
    internal val plusIcon = binding.quickAddIcon
    private val promotionIcon = binding.statusIcon
    private val nextPromotionIcon = binding.deleteIcon
    internal val productImage = binding.wishlistIcon
    @JvmField
    val rootLayout = binding.positionLayout
    private val nameView = binding.productSubtitle
    @JvmField
    internal val flagsView = binding.productFlags
    val availabilityView = binding.availabilityView
    val iconContainer = binding.quantityLayout

    /**
     * Id of the last bound entry; it stays null until bind runs the first time.
     */
    var currentPositionId: Long? = null
    @JvmField
    var imageEnabled: Boolean = true
    /**
     * EAN of the previously bound product, compared on the next bind to tell whether a reused
     * holder now shows a different product.
     */
    var lastProductId: String? = null

    init {

        when (mode) {
            Mode.SEARCH_RESULT -> {
                resetMargins()
            }
            Mode.FULL_HISTORY,
            Mode.LATEST_HISTORY -> {
                val context = context

                nameView.id = R.id.subtitleText
                titleView.id = R.id.stockText

                resetMargins()

                // Only latest history rows are dimmed; full history rows keep normal colors and
                // opacity.
                if (mode == Mode.LATEST_HISTORY) {
                    titleView.setTextColor(Colors.resolveThemeColor(R.attr.dimmedTextColor, context))

                    primaryIconView.alpha = 0.5f
                    contentLayout.alpha = 0.5f
                    binding.infoLayout.alpha = 0.5f
                    productImage.alpha = 0.5f
                    flagsView.alpha = 0.5f
                }
            }
            Mode.POSITION -> Unit
        }

        // Only with this remote config feature do the promotion icons get these drawables.
        if (config.features.isShowPromotionBadge) {
            promotionIcon.setImageResource(R.drawable.ic_position_promotion)
            nextPromotionIcon.setImageResource(R.drawable.ic_position_next_promotion)
        }
    }

    companion object {

        @JvmField
        val INITIAL_INDEX = 0
    }

    /**
     * Rebuilds the disruptor row from the entry's coupon state, or renders an empty list when
     * there is none. In both cases the details visibility is recomputed afterwards.
     */
    open fun setDisruptors(position: BasicPositionDisplay) {

        val couponDisruptorState = position.couponDisruptorState

        disruptorsView.apply {
            if (couponDisruptorState != null) {
                val disruptors = ArrayList<ProductDisruptorsView.Disruptor>()
                collectDisruptors(disruptors, couponDisruptorState)
                renderDisruptors(disruptors, false)
            } else {
                // No disruptors: the container is emptied and hidden.
                renderDisruptors(ArrayList(), false)
            }
        }

        binding.updateVisibility()
    }

    /**
     * Shared by search and history modes: hides the quantity footer and zeroes all four margins of
     * both icon views.
     */
    private fun resetMargins() {
        footerLayout.visibility = View.GONE
        primaryIconView.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, 0) }
        secondaryIconView.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, 0) }
    }

    /**
     * The cast narrows the list item to T, so this holder must only be given items of its own
     * display type; the secondary hint is hidden on every bind.
     */
    override fun bind(position: ListItem) { position as T
        currentPositionId = position.id
        titleView.text = position.title
        quantityView.text = position.quantity.toString()
        secondaryTextView.visibility = View.GONE
        bindProductInfo(position.productPositionInfo, imageEnabled)
    }

    /**
     * Affects only direct children of the image container, not nested views or the container
     * itself.
     */
    fun setChildrenEnabled(enabled: Boolean) {
        for (i in 0 until contentLayout.childCount) {
            contentLayout.getChildAt(i).isEnabled = enabled
        }
    }

    /**
     * The concrete subclass decides: history item holders are selectable and position holders
     * deletable, so a plain instance of this class is neither.
     */
    override fun isSelectable(): Boolean {
        return this is ShoppingAdapter.HistoryListItemViewHolder
    }

    override fun isDeletable(): Boolean {
        return this is ShoppingAdapter.PositionViewHolder
    }

    private fun bindProductInfo(productInfo: ShoppingList.ProductPositionInfo?, showImage: Boolean) {

        productInfo?.brand?.also { brand ->
            nameView.text = brand
            nameView.visibility = View.VISIBLE
        } ?: run {
            nameView.visibility = View.GONE
        }

        loadAvatar(
            context,
            productInfo?.imageUrl,
            primaryIconView,
            secondaryIconView,
            titleView,
            imageLoader,
        )

        // With images enabled, a missing or empty url hides the image and frees its space (GONE).
        // A failed load keeps the space (INVISIBLE), and a successful load shows it.
        if (showImage) {
            val imageUrl = productInfo?.let {
                it.eegImageUrlProvider.selectImageUrl()
            }
            if (!imageUrl.isNullOrEmpty()) {
                imageLoader.builderForUrl(imageUrl)
                    .listener(
                        { productImage.visibility = View.VISIBLE },
                        { _ ->
                            productImage.visibility = View.INVISIBLE
                        }
                    )
                    .into(productImage)
            } else {
                productImage.visibility = View.GONE
            }
        } else if (lastProductId != null && productInfo != null && lastProductId != productInfo.ean) {
            productImage.visibility = View.GONE
        }

        with(ProductFlagsView) {
            flagsView.fromLegalProperties(productInfo?.legalProperties)
        }

        // Updated on every bind, so missing product info resets it to null.
        lastProductId = productInfo?.ean
    }

    enum class Mode {
        POSITION,
        LATEST_HISTORY,
        FULL_HISTORY,
        SEARCH_RESULT
    }

    // Only the promotion icons get an end margin, and only when they are the single visible icon
    private fun View.updateAsSingle(isSingle: Boolean) {
        if (this == promotionIcon || this == nextPromotionIcon) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                if (isSingle) {
                    marginEnd = 30
                } else {
                    marginEnd = 0
                }
            }
        }
    }

    /**
     * The single flag is applied even to icons being hidden, so a hidden promotion icon can still
     * get the 30 px end margin.
     */
    private fun setIconVisibility(iconView: View, isVisible: Boolean, isSingle: Boolean) {
        iconView.visibility = if (isVisible) View.VISIBLE else View.GONE
        iconView.updateAsSingle(isSingle)
    }

    /**
     * Shows exactly one icon and hides the other three; showIcon(Icon.NONE) hides all four but
     * still counts as single.
     */
    fun showIcon(icon: Icon) = updateIcons(setOf(icon).toHashSet())

    /**
     * Example: {IN_PROMOTION} shows only the promotion icon, with end margin 30. {PLUS,
     * IN_PROMOTION} shows both with margin 0, and an empty set hides all four.
     */
    fun updateIcons(icons: Set<Icon>) {
        val isSingle = icons.size == 1

        setIconVisibility(plusIcon, icons.contains(Icon.PLUS), isSingle)
        setIconVisibility(selectedIcon, icons.contains(Icon.SELECTED), isSingle)
        setIconVisibility(promotionIcon, icons.contains(Icon.IN_PROMOTION), isSingle)
        setIconVisibility(nextPromotionIcon, icons.contains(Icon.IN_NEXT_PROMOTION), isSingle)
    }

    enum class Icon {
        NONE,
        PLUS,
        SELECTED,
        IN_PROMOTION,
        IN_NEXT_PROMOTION,
    }
}
