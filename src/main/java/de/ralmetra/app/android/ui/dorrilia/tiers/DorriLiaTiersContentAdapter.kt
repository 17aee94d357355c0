/*
 * Binds the detail pages of the tiers screen, one holder per tier kind, chosen in createViewHolder
 * from the TierType value of each item. Every holder extends BaseViewHolder, whose bind fills the
 * optional points-remaining view, and each subclass calls super.bind before filling its own views.
 * Each holder also exposes Scrollable through a ScrollableDelegate that wraps its root ScrollView,
 * so callers can reset or focus a page. Discount pages forward coupon taps to the optional control
 * callback, and gift and main-prize pages load an image through imageLoaderWithCoil.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaTiersContentDiscountViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentGiftViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentHelpViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersContentMainPrizeViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTiersPointsRemaingViewBinding
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.shared.applyLinkTransformation
import de.ralmetra.app.android.ui.shared.setLoadingText
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.toolbox.android.text.HtmlCompat

/**
 * Handles multiple list item view types, see [DorriLiaTierListItem].
 */
@StabilityInferred(parameters = 0)
internal class DorriLiaTiersContentAdapter(
    private val control: DorriLiaTiersContentAdapterControl?,
    private val imageLoaderWithCoil: ImageLoaderWithCoil
) : GenericAdapter<DorriLiaTierListItem>(0) {

    /**
     * Shared base that binds the points-remaining strip if the layout includes it; subclasses must
     * call super.bind for it to be filled.
     */
    @StabilityInferred(parameters = 0)
    abstract class BaseViewHolder<I : DorriLiaTierListItem> (
        binding: ViewBinding
    ) : GenericViewHolder<I>(binding) {
        // Layouts without the points-remaining view leave this binding null
        private val pointsRemainingBinding = try {
            DorriliaTiersPointsRemaingViewBinding.bind(binding.root)
        } catch (e: NullPointerException) {
            null
        }

        override fun bind(listItem: ListItem) {
            val item = listItem as I
            pointsRemainingBinding?.apply {
                this.pointsText.apply {
                    val position = item.position
                    // The position serves both as the plural quantity and as the format argument,
                    // and the result is parsed as HTML so the string resource can carry markup.
                    // For example, position 3 picks the plural form for 3 and inserts 3.
                    val text = resources.getQuantityString(R.plurals.n_points_remaining, position, position)
                    setText(HtmlCompat.fromHtml(text))
                    // Hidden once isCompleted reports the item complete, otherwise shown.
                    isVisible = !isCompleted(item)
                }
            }
        }

    }

    /**
     * Nested rather than inner, since it uses neither the image loader nor the control callback.
     */
    class HelpViewHolder(
        private val binding: DorriliaTiersContentHelpViewHolderBinding
    ) :
        BaseViewHolder<DorriLiaTierListItem.Help>(binding), Scrollable by ScrollableDelegate(binding.root as ScrollView) {
        init {
            // Applied once when the holder is created, not on every bind.
            binding.dorriliaTiersContentHelpViewHolderDescription.applyLinkTransformation()
        }

        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaTierListItem.Help
            super.bind(item)
            binding.dorriliaFlow.titleText.setText(
                itemView.context.getString(
                    R.string.dorrilia_flow_title_template,
                    item.iconRes
                )
            )
            binding.dorriliaTiersContentHelpViewHolderDescription.setText(item.helpText)
        }
    }

    inner class GiftViewHolder(
        private val binding: DorriliaTiersContentGiftViewHolderBinding
    ) : BaseViewHolder<DorriLiaTierListItem.Gift>(binding), Scrollable by ScrollableDelegate(binding.root as ScrollView) {
        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaTierListItem.Gift
            super.bind(item)
            imageLoaderWithCoil.builderForUrl(item.description.orEmpty())
                .into(binding.dorriliaTiersContentGiftImage)

            // The completed tag mirrors the base class: it is shown exactly when the
            // points-remaining view is hidden.
            binding.dorriliaTiersContentGiftCompletedTag
                .isVisible = isCompleted(item)

            binding.dorriliaTiersContentGiftTitle.setText(item.title)

            binding.dorriliaTiersContentGiftDescription.setText(item.imageUrl)
        }
    }

    inner class MainPrizeViewHolder(
        private val binding: DorriliaTiersContentMainPrizeViewHolderBinding
    ) :
        BaseViewHolder<DorriLiaTierListItem.MainPrize>(binding), Scrollable by ScrollableDelegate(binding.root as ScrollView) {
        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaTierListItem.MainPrize
            super.bind(item)
            imageLoaderWithCoil.builderForUrl(item.description.orEmpty())
                .into(binding.dorriliaTiersContentMainPrizeImage)

            binding.dorriliaTiersContentMainPrizeCompletedTag
                .isVisible = isCompleted(item)

            binding.dorriliaTiersContentMainPrizeTitle.setText(item.title)

            binding.dorriliaTiersContentMainPrizeDescription.setText(item.imageUrl)
        }
    }

    inner class DiscountViewHolder(
        private val binding: DorriliaTiersContentDiscountViewHolderBinding
    ) :
        BaseViewHolder<DorriLiaTierListItem.Discount>(binding), Scrollable by ScrollableDelegate(binding.root as ScrollView) {
        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaTierListItem.Discount
            super.bind(item)

            binding.dorriliaTiersContentDiscountViewHolderTitle.setText(item.title)

            binding.dorriliaTiersContentDiscountViewHolderDescription.setText(
                item.description
            )
            binding.dorriliaTiersContentDiscountViewHolderCoupon.apply {
                // With no coupon, the whole coupon view is hidden and none of the block below
                // runs.
                isVisible = item.coupon != null
                item.coupon?.let { coupon ->
                    val completed = isCompleted(item)
                    setBadgeVisibility(false, false)
                    bindCoupon(coupon)

                    // The button always forwards the coupon, while a tap on the rest of the coupon
                    // view does so only when the tier is completed.
                    setOnButtonClickListener {
                        control?.onCouponSelected(coupon)
                    }

                    setOnClickListener CouponClickListener@{
                        if (!completed) return@CouponClickListener

                        control?.onCouponSelected(coupon)
                    }
                    // There are three cases. If not completed, the toggle shows how many points
                    // are still needed, right-aligned; for example, position 4 gives the plural
                    // text for 4. If completed but not highlighted, the toggle is hidden. If
                    // completed and highlighted, layout is handed to updateBabyworldLayout.
                    if (!completed)
                        bindings.babyworldCouponToggle?.apply {
                            val text = context.resources.getQuantityString(R.plurals.n_points_remaining_until_you_can_save_this_coupon, item.position, item.position)
                            setLoadingText(text)
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    else if (!item.highlighted) {
                        bindings.babyworldCouponToggle?.isVisible = false
                    } else {
                        updateBabyworldLayout(coupon)
                    }
                }
            }
        }
    }

    /**
     * Receives coupon taps; when the adapter gets null for it, taps do nothing.
     */
    interface DorriLiaTiersContentAdapterControl {
        fun onCouponSelected(coupon: CouponDisplayModel)
    }

    /**
     * Lets a caller reset or focus a page without knowing its holder type.
     */
    internal interface Scrollable {
        fun scrollToTop()
        fun requestScrollFocus(): Boolean
    }

    @StabilityInferred(parameters = 0)
    internal class ScrollableDelegate(private val scrollView: ScrollView) :
        Scrollable {

        override fun scrollToTop() {
            // Scrolls straight to the top with no animation.
            scrollView.scrollTo(0, 0)
        }

        /**
         * Returns whether the ScrollView actually took focus.
         */
        override fun requestScrollFocus(): Boolean =
            scrollView.requestFocus()
    }

    override fun createViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<out DorriLiaTierListItem> {
        // Any view type outside the four TierType values throws UnsupportedOperationException.
        return when (viewType) {
            // Each branch inflates a layout with attachToParent set to false, leaving attachment
            // to the RecyclerView.
            TierType.HELP.value -> {
                val binding = DorriliaTiersContentHelpViewHolderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HelpViewHolder(binding)
            }

            TierType.DISCOUNT.value -> {
                DiscountViewHolder(
                    DorriliaTiersContentDiscountViewHolderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            TierType.MAIN_PRIZE.value -> {
                MainPrizeViewHolder(
                    DorriliaTiersContentMainPrizeViewHolderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            TierType.GIFT.value -> {
                GiftViewHolder(
                    DorriliaTiersContentGiftViewHolderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            else -> throw UnsupportedOperationException("Unknown view type $viewType")
        }
    }
}
