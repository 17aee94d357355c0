/*
 * Binds DorriLia tiers into a shared card layout for list rows and popup rows. The inner holder's
 * bind finds the card binding once from the row binding and wires clicks to the control with the
 * item's position. It then calls bindTier, which inflates the view stub for the tier's type on
 * first use, shows only that stub, fills in title and text, and loads images with Picasso.
 * Discount images report back through ViewStubCallback into showFallback, which swaps the image
 * for the fallback text. Main prize images go through a Target that lays the image out again once
 * the text views have sizes. Holders are recycled, so inflated stubs stay in place and are only
 * shown or hidden on each bind.
 */
package de.ralmetra.app.android.dorrilia

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupListItem
import de.ralmetra.app.android.core.GenericAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.databinding.DorriliaPopupTierViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTierCardBinding
import de.ralmetra.app.android.databinding.DorriliaTierDiscountViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierHelpViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierMainPrizeViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaTierViewHolderBinding
import de.ralmetra.app.android.util.ImageUtils
import de.ralmetra.app.android.util.ViewUtils
import de.ralmetra.app.android.webservices.model.DorriLiaTier

/**
 * Holds the Picasso instance and the optional control shared by all tier holders; with a null
 * control, row clicks do nothing.
 */
abstract class DorriLiaBaseAdapter<I : ListItem>(
    val picasso: Picasso,
    val control: DorriLiaAdapterControl?
) : GenericAdapter<I>() {

    /**
     * Shared holder for list and popup tier rows. The binding must be a
     * DorriliaTierViewHolderBinding or a DorriliaPopupTierViewHolderBinding, otherwise bind
     * throws.
     */
    abstract inner class BaseTierViewHolder<C : ViewBinding, T : ListItem>(
        private val binding: C
    ) : GenericBindingViewHolder<T>(binding) {
        /**
         * Stub roots stay null until their tier type is first bound; after that they stay in the
         * holder across rebinds and only their visibility changes.
         */
        private var discountView: View? = null
        private var helpView: View? = null
        private var mainPrizeView: View? = null
        /**
         * Bound from the inflated stub roots on first use; reading one before its tier type has
         * been bound throws, so showFallback needs a discount or gift tier to have been bound
         * first.
         */
        private lateinit var discountBinding: DorriliaTierDiscountViewstubBinding
        private lateinit var helpBinding: DorriliaTierHelpViewstubBinding
        private lateinit var mainPrizeBinding: DorriliaTierMainPrizeViewstubBinding

        /**
         * Found on the first bind from the row binding and reused on every later bind.
         */
        private lateinit var cardBinding: DorriliaTierCardBinding

        /**
         * Kept as a field so the holder keeps a strong reference to the target; each main prize
         * load into it replaces the holder's previous request.
         */
        private val backgroundTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                mainPrizeBinding.image.setImageBitmap(bitmap)

                // The image is laid out again once title and text have their sizes (the R8-merged
                // runnable of the first commit is gone; its exact job is not known).
                val runnable = Runnable { mainPrizeBinding.image.requestLayout() }
                // The listener runs the runnable at most once and then clears it, but it is added
                // to both title and text, so whichever view lays out first triggers it.
                val layoutListener = ViewChangeListener(runnable)
                // Run right away if laid out, otherwise wait for the first layout pass
                if (mainPrizeBinding.title.isLaidOut || mainPrizeBinding.text.isLaidOut) {
                    runnable.run()
                } else {
                    mainPrizeBinding.title.addOnLayoutChangeListener(layoutListener)
                    mainPrizeBinding.text.addOnLayoutChangeListener(layoutListener)
                }
            }

            // On failure the fallback drawable set in onPrepareLoad stays in place.
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) = Unit

            // Replaces the image at the start of each load, so a recycled holder doesn't keep
            // showing the previous tier's prize.
            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                mainPrizeBinding.image.setImageDrawable(
                    itemView.resources.getDrawable(
                        R.drawable.ic_fallback_dorrilia_gewinn, null
                    )
                )
            }
        }

        /**
         * Exactly one stub is visible after a known type is bound; UNKNOWN throws before the icon
         * is loaded.
         */
        private fun bindTier(tier: DorriLiaTier, listener: View.OnClickListener) {
            when (tier.type) {
                DorriLiaTier.Type.HELP -> {
                    if (helpView == null) {
                        helpView = cardBinding.helpStub.inflate()
                    }
                    setViewsVisibility(help = true)

                    if (!::helpBinding.isInitialized) {
                        helpBinding = DorriliaTierHelpViewstubBinding.bind(helpView!!)
                    }
                    helpBinding.title.text = tier.title
                    helpBinding.text.text = tier.description

                    // Used when the tier has no button text of its own.
                    val fallbackText = context.getString(R.string.dorrilia_tier_help_button)
                    helpBinding.button.text = tier.buttonText ?: fallbackText
                    // The button shares the card's listener, so both report the same position.
                    helpBinding.button.setOnClickListener(listener)
                }
                DorriLiaTier.Type.DISCOUNT, DorriLiaTier.Type.GIFT -> {
                    if (discountView == null) {
                        discountView = cardBinding.discountStub.inflate()
                    }
                    setViewsVisibility(discount = true)

                    if (!::discountBinding.isInitialized) {
                        discountBinding = DorriliaTierDiscountViewstubBinding.bind(discountView!!)
                    }
                    discountBinding.title.text = tier.title
                    discountBinding.text.text = tier.description
                    // Discount tiers show the coupon title as fallback text; gift tiers clear it,
                    // so a recycled holder shows no stale coupon title.
                    if (tier.type == DorriLiaTier.Type.DISCOUNT) {
                        discountBinding.fallbackText.text = tier.coupon?.title
                    } else {
                        discountBinding.fallbackText.text = null
                    }
                    tier.imageUrl?.let {
                        // The requested width is the card root's current width, which is 0 if the
                        // card hasn't been measured yet; ViewStubCallback switches between image
                        // and fallback text when the load ends.
                        picasso.load(ImageUtils.buildResizedUrl(it, cardBinding.root.width, 0)).into(
                            discountBinding.image,
                            ViewStubCallback(this)
                        )
                    } ?: run {
                        // Cancelling stops a pending load from an earlier tier in this recycled
                        // holder from filling the image later; the fallback text is shown instead.
                        picasso.cancelRequest(discountBinding.image)
                        showFallback(true)
                    }
                }
                DorriLiaTier.Type.MAIN_PRIZE -> {
                    if (mainPrizeView == null) {
                        mainPrizeView = cardBinding.mainPrizeStub.inflate()
                    }
                    setViewsVisibility(mainPrize = true)

                    if (!::mainPrizeBinding.isInitialized) {
                        mainPrizeBinding = DorriliaTierMainPrizeViewstubBinding.bind(mainPrizeView!!)
                    }
                    mainPrizeBinding.title.text = tier.title
                    mainPrizeBinding.text.text = tier.description

                    // Loads into backgroundTarget instead of the ImageView, so the image can be
                    // laid out again after title and text.
                    picasso.load(ImageUtils.buildResizedUrl(tier.imageUrl, cardBinding.root.width, 0)).apply {
                        placeholder(R.drawable.ic_fallback_dorrilia_gewinn)
                        into(backgroundTarget)
                    }
                }
                DorriLiaTier.Type.UNKNOWN -> {
                    throw UnsupportedOperationException("View type ${tier.type} not supported")
                }
            }

            // Tier icon, sized to 48dp
            val iconSize = ViewUtils.dpToPx(itemView.context, 48f)
            // The icon loads with no callback, so a failed load leaves the icon as it was.
            picasso.load(ImageUtils.buildResizedUrl(tier.iconUrl, iconSize, 0)).into(cardBinding.icon, null)
        }

        /**
         * Hides every inflated stub except the flagged one and skips stubs not yet inflated; for
         * example, help = true shows help and hides discount and main prize.
         */
        private fun setViewsVisibility(
            help: Boolean = false,
            discount: Boolean = false,
            mainPrize: Boolean = false
        ) {
            discountView?.visibility = if (discount) View.VISIBLE else View.GONE
            mainPrizeView?.visibility = if (mainPrize) View.VISIBLE else View.GONE
            helpView?.visibility = if (help) View.VISIBLE else View.GONE
        }

        /**
         * The card binding must be found before any click listener or tier binding, because both
         * use it.
         */
        override fun bind(item: T) {
            if (!::cardBinding.isInitialized) {
                cardBinding = when (binding) {
                    is DorriliaTierViewHolderBinding -> {
                        binding.cardBinding
                    }
                    is DorriliaPopupTierViewHolderBinding -> {
                        binding.tierCard
                    }
                    else -> {
                        throw UnsupportedOperationException("Viewbinding not supported")
                    }
                }
            }

            // Items of any other type change nothing, so the holder keeps the content and click
            // listener from its last bind.
            when (item) {
                is DorriLiaListItem.Tier -> {
                    // The listener takes the position as it is at bind time.
                    val clickListener = View.OnClickListener { control?.onPositionClick(item.position) }
                    cardBinding.root.setOnClickListener(clickListener)
                    bindTier(item.tier, clickListener)
                }
                is DorriLiaPopupListItem.Tier -> {
                    val clickListener = View.OnClickListener { control?.onPositionClick(item.position) }
                    cardBinding.root.setOnClickListener(clickListener)
                    bindTier(item.tier, clickListener)
                }
            }
        }

        /**
         * Called with true, it hides the discount image and shows the fallback text; with false,
         * it does the reverse.
         */
        fun showFallback(fallback: Boolean) {
            discountBinding.image.visibility = if (fallback) View.GONE else View.VISIBLE
            discountBinding.fallbackText.visibility = if (fallback) View.VISIBLE else View.GONE
        }
    }

    /**
     * Callbacks to the hosting screen; the holders use only onPositionClick.
     */
    interface DorriLiaAdapterControl {
        fun quitDorriLia(dorriLiaId: String)
        fun onPositionClick(position: Int)
    }
}
