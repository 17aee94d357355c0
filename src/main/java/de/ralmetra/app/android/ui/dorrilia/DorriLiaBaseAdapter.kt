/*
 * Abstract adapter base whose inner view holder renders a tier card from either of two row
 * bindings and fills it according to the tier type. bind resolves the card binding once per
 * holder, attaches a DorriLiaTierClickListener and hands the tier model to bindTier. bindTier
 * inflates the matching ViewStub on first use, hides the other stubs, fills the texts and starts
 * image loads through the shared image loader. Stub views and their bindings are cached on the
 * holder and reused across rebinds, so bind must run before bindTier.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaPopupTierViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTierCardBinding
import de.ralmetra.app.android.databinding.DorriliaTierDiscountViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierHelpViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierMainPrizeViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierViewHolderBinding
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupListItem
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * The adapter's image loader and optional control are shared by every holder it creates, because
 * the holder is an inner class.
 */
abstract class DorriLiaBaseAdapter<I : ListItem>(
    val control: DorriLiaAdapterControl?,
    imageLoaderWithCoil: ImageLoaderWithCoil
) : GenericAdapter<I>(0) {

    val imageLoader: ImageLoaderWithCoil = imageLoaderWithCoil

    /**
     * A holder is recycled across items of any tier type, so each stub is inflated at most once
     * per holder and later rebinds only toggle visibility.
     */
    abstract inner class BaseTierViewHolder<C : ViewBinding, T : ListItem>(
        val binding: ViewBinding
    ) : GenericViewHolder<T>(binding) {

        /**
         * Resolved on the first bind; bindTier reads it and so fails if called before bind.
         */
        private lateinit var cardBinding: DorriliaTierCardBinding
        /**
         * Each stub view stays null until its tier type is first bound, and applyVisibilityMask
         * skips the null ones.
         */
        private var discountStub: View? = null
        private var helpStub: View? = null
        private var mainPrizeStub: View? = null

        /**
         * Each stub binding is created once, right after its stub is inflated; setCouponVisible
         * uses discountBinding, so it is only valid on the DISCOUNT or GIFT path.
         */
        private lateinit var discountBinding: DorriliaTierDiscountViewstubBinding
        private lateinit var helpBinding: DorriliaTierHelpViewstubBinding
        private lateinit var mainPrizeBinding: DorriliaTierMainPrizeViewstubBinding

        override fun bind(listItem: ListItem) {
            val item = listItem as T
            // Only the two known row bindings are accepted; any other binding type throws on the
            // first bind.
            if (!::cardBinding.isInitialized) {
                cardBinding = when (binding) {
                    is DorriliaTierViewHolderBinding -> binding.cardBinding
                    is DorriliaPopupTierViewHolderBinding -> binding.tierCard
                    else -> throw UnsupportedOperationException("ViewBinding not supported")
                }
            }

            if (item is DorriLiaListItem.Tier) {
                // Regular tiers pass 0 as the third argument and popup tiers pass 1; the same
                // listener goes on the card and into bindTier for the help button.
                val action = DorriLiaTierClickListener(this@DorriLiaBaseAdapter, item, 0)
                cardBinding.root.setOnClickListener(action)
                bindTier(item.tierModel, action)
            }

            if (item is DorriLiaPopupListItem.Tier) {
                val action = DorriLiaTierClickListener(this@DorriLiaBaseAdapter, item, 1)
                cardBinding.root.setOnClickListener(action)
                bindTier(item.tier, action)
            }
        }

        fun bindTier(item: DorriLiaTierModel, action: View.OnClickListener) {
            val url = item.iconUrl
            val urlImage = item.imageUrl
            val tier = item.type
            val textDescription = item.description
            val textTitle = item.title

            when (tier) {
                TierType.HELP -> {
                    // A ViewStub can be inflated only once, because it removes itself from its
                    // parent, so the inflated view is kept and reused.
                    if (helpStub == null) {
                        helpStub = cardBinding.stubTwo.inflate()
                    }

                    // Hides whatever a previous item of another tier type left visible in this
                    // recycled holder.
                    applyVisibilityMask(help = true)

                    if (!::helpBinding.isInitialized) {
                        helpBinding = DorriliaTierHelpViewstubBinding.bind(helpStub!!)
                    }

                    helpBinding.let {
                        it.title.text = textTitle
                        it.description.text = textDescription
                        val defaultText = context.getString(R.string.help_offer_button)
                        // With no button text on the model, the button shows the string resource.
                        it.button.text = item.buttonText ?: defaultText
                        it.button.setOnClickListener(action)
                    }
                }
                TierType.DISCOUNT,
                TierType.GIFT -> {
                    if (discountStub == null) {
                        discountStub = cardBinding.stubOne.inflate()
                    }

                    applyVisibilityMask(discount = true)

                    if (!::discountBinding.isInitialized) {
                        discountBinding = DorriliaTierDiscountViewstubBinding.bind(discountStub!!)
                    }

                    discountBinding.let {
                        it.title.text = textTitle
                        it.description.text = textDescription

                        if (tier == TierType.DISCOUNT) {
                            it.badge.text = item.firstCoupon?.rebateText
                        } else {
                            // Gifts carry no discount text
                            it.badge.text = null
                        }

                        // With an image URL, the badge is hidden and the image shown whether the
                        // load succeeds or fails; without one, setCouponVisible(true) hides the
                        // image and shows the badge.
                        if (urlImage != null) {
                            imageLoader.builderForUrlSized(urlImage, cardBinding.root.width)
                                .listener(
                                    successCallback = {
                                        setCouponVisible(false)
                                    },
                                    errorCallback = {
                                        setCouponVisible(false)
                                    })
                                .into(it.image)
                        } else {
                            setCouponVisible(true)
                        }
                    }
                }
                TierType.MAIN_PRIZE -> {
                    if (mainPrizeStub == null) {
                        mainPrizeStub = cardBinding.stubThree.inflate()
                    }

                    applyVisibilityMask(mainPrize = true)

                    if (!::mainPrizeBinding.isInitialized) {
                        mainPrizeBinding = DorriliaTierMainPrizeViewstubBinding.bind(mainPrizeStub!!)
                    }

                    mainPrizeBinding.let {
                        it.title.text = textTitle
                        it.description.text = textDescription

                        // A null URL is passed as an empty string; with the cache disabled, the
                        // callback sets the fetched bitmap and the action callback clears the
                        // image.
                        imageLoader.builderForUrlSized(urlImage.orEmpty(), cardBinding.root.width)
                            .disableCache()
                            .fetchAsBitmapAsync(
                                callback = { bitmap ->
                                    mainPrizeBinding.image.setImageBitmap(bitmap)
                                },
                                mapper = {},
                                action = {
                                    mainPrizeBinding.image.setImageDrawable(null)
                                })
                    }
                }
            }

            // Display the tier icon.
            val defaultIconSize = itemView.forView().dpToPx(48)

            // A null or blank icon URL hides the icon; otherwise it is shown at once and hidden
            // again only if the load fails.
            if (!url.isNullOrBlank()) {
                cardBinding.icon.visibility = View.VISIBLE
                imageLoader.builderForUrlSized(url, defaultIconSize)
                    .listener(
                        successCallback = {
                            cardBinding.icon.visibility = View.VISIBLE
                        },
                        errorCallback = {
                            cardBinding.icon.visibility = View.GONE
                        })
                    .into(cardBinding.icon)
            } else {
                cardBinding.icon.visibility = View.GONE
            }
        }

        /**
         * Every flag defaults to false, so a call naming one flag shows that stub and hides the
         * other inflated ones; for example, applyVisibilityMask(help = true) leaves only the help
         * view visible.
         */
        private fun applyVisibilityMask(help: Boolean = false, discount: Boolean = false, mainPrize: Boolean = false) {
            discountStub?.visibility = if (discount) View.VISIBLE else View.GONE
            mainPrizeStub?.visibility = if (mainPrize) View.VISIBLE else View.GONE
            helpStub?.visibility = if (help) View.VISIBLE else View.GONE
        }

        /**
         * The two views are always set opposite: true shows the badge and hides the image, false
         * does the reverse.
         */
        private fun setCouponVisible(visible: Boolean) {
            discountBinding.image.visibility =
                if (visible) View.GONE else View.VISIBLE

            discountBinding.badge.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Callbacks to the adapter's owner; onDorriLiaSelected has an empty default body, so only
     * onTierSelected must be implemented.
     */
    interface DorriLiaAdapterControl {
        fun onTierSelected(position: Int)

        fun onDorriLiaSelected(dorriLiaId: String) {}
    }
}
