/*
 * Binds the four kinds of DorriLiaListItem to RecyclerView rows: a header with the validity period
 * and the Glueckstaschen count, one row per points tier, a Glueckstaschen row, and a quit row.
 * createBindingViewHolder picks a holder by view type and inflates its generated binding, and each
 * holder's bind then fills the views from its own item subtype. The header and Glueckstaschen rows
 * both start DorriLiaClaimActivity with the item's dorriLiaId and tiersInfo. The quit row instead
 * hands the id to the control passed to the constructor, which may be null.
 */
package de.ralmetra.app.android.dorrilia

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimActivity
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenUnopenedViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaHeaderViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaQuitViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTierViewHolderBinding
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.util.ViewUtils

/**
 * Adapter for Data binding to the RecyclerView.
 */
class DorriLiaAdapter(control: DorriLiaBaseAdapter.DorriLiaAdapterControl?, picasso: Picasso) :
    DorriLiaBaseAdapter<DorriLiaListItem>(picasso, control) {
    /**
     * Creates a view holder for the item.
     *
     * @param parent The parent [ViewGroup] of the view
     * @param viewType The view type of the item.
     * @return The newly created [GenericBindingViewHolder].
     */
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): GenericBindingViewHolder<out DorriLiaListItem> {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the view to the RecyclerView itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each view type constant maps to exactly one holder. A value with no branch throws
        // UnsupportedOperationException, so a new item kind also needs a branch here.
        return when (viewType) {
            42112 -> HeaderViewHolder(DorriliaHeaderViewHolderBinding.inflate(layoutInflater, parent, false))
            42115 -> TierViewHolder(DorriliaTierViewHolderBinding.inflate(layoutInflater, parent, false))
            42113 -> GlueckstaschenViewHolder(DorriliaGlueckstaschenViewHolderBinding.inflate(layoutInflater, parent, false))
            42114 -> QuitViewHolder(DorriliaQuitViewHolderBinding.inflate(layoutInflater, parent, false))
            else -> throw UnsupportedOperationException("ViewType $viewType unknown")
        }
    }

    // ----------
    // ViewHolders
    // ----------
    class HeaderViewHolder(private val binding: DorriliaHeaderViewHolderBinding) : GenericBindingViewHolder<DorriLiaListItem.Header>(binding) {
        override fun bind(item: DorriLiaListItem.Header) {
            val headerItem = item
            binding.validUntil.text = CouponDisplayModel.buildValidUntilString(context, headerItem.validFrom, headerItem.validTo)
            val glueckstaschen = headerItem.glueckstaschen
            // getQuantityString picks the plural form by the count and also passes the count as
            // the format argument, so 1 gives the singular text and 3 gives the plural text with
            // "3" filled in.
            binding.glueckstaschenCount.text = itemView.context.resources.getQuantityString(R.plurals.dorrilia_glueckstaschen, glueckstaschen, glueckstaschen)
            val previewFinished = headerItem.isFinished
            val hasGlueckstaschen = glueckstaschen > HeaderViewHolder.DEFAULT_VALUE
            // The open card shows only for an unfinished preview with at least one Glueckstaschen.
            // A finished preview with 2 hides it, and so does an unfinished one with 0.
            val showOpenForm = !previewFinished && hasGlueckstaschen
            // The listener is set on every bind and replaces the previous one, so a recycled
            // holder opens the claim for the item it currently shows.
            binding.openCard.setOnClickListener { view ->
                view.context.startActivity(DorriLiaClaimActivity.createIntent(view.context, headerItem.dorriLiaId, headerItem.tiersInfo))
            }
            binding.openCard.visibility = if (showOpenForm) VISIBLE else GONE
        }

        companion object {
            private val DEFAULT_VALUE: Int = 0
        }
    }

    inner class TierViewHolder(binding: DorriliaTierViewHolderBinding) : BaseTierViewHolder<DorriliaTierViewHolderBinding, DorriLiaListItem.Tier>(binding) {
        private val binding: DorriliaTierViewHolderBinding = binding
        override fun bind(item: DorriLiaListItem.Tier) {
            val tierItem = item
            // The base bind runs before the styling below, so where both set the same view
            // property, the values set here are the ones that remain.
            super.bind(tierItem)
            // Below the threshold the row is grey with dark text; at or above it the row is red
            // with white text. With threshold 50, 40 points gives grey and 50 gives red.
            if (tierItem.points < tierItem.tier.threshold) {
                binding.pointsContainer.background = (itemView.resources.getDrawable(R.drawable.bg_bonchande_tier_points_grey, itemView.context.theme))
                binding.verticalLineTop.background = (itemView.resources.getDrawable(R.drawable.vertical_line_grey, itemView.context.theme))
                binding.verticalLineBottom.background = (itemView.resources.getDrawable(R.drawable.vertical_line_grey, itemView.context.theme))
                binding.points.setTextColor(itemView.context.resources.getColor(R.color.font_dark, itemView.context.theme))
                binding.pointsLabel.setTextColor(itemView.context.resources.getColor(R.color.font_dark, itemView.context.theme))
            } else {
                binding.pointsContainer.background = (itemView.resources.getDrawable(R.drawable.bg_bonchande_tier_points_red, itemView.context.theme))
                binding.verticalLineTop.background = (itemView.resources.getDrawable(R.drawable.vertical_line_red, itemView.context.theme))
                binding.verticalLineBottom.background = (itemView.resources.getDrawable(R.drawable.vertical_line_red, itemView.context.theme))
                binding.points.setTextColor(itemView.context.resources.getColor(R.color.white, itemView.context.theme))
                binding.pointsLabel.setTextColor(itemView.context.resources.getColor(R.color.white, itemView.context.theme))
            }
            binding.check.visibility = if (tierItem.points >= tierItem.tier.threshold) VISIBLE else GONE
            // The first row drops its top connector. The last row makes its bottom connector
            // INVISIBLE rather than GONE, so the row keeps the same height.
            binding.verticalLineTop.visibility = if (tierItem.isFirst) GONE else VISIBLE
            binding.verticalLineBottom.visibility = if (tierItem.isLast) INVISIBLE else VISIBLE
            binding.points.text = tierItem.tier.threshold.toString()
            // getQuantityText only chooses the plural label from the threshold and does not format
            // the number, which is shown in the points view above.
            binding.pointsLabel.text = itemView.context.resources.getQuantityText(R.plurals.dorrilia_threshold_points, tierItem.tier.threshold)
            if (tierItem.points >= tierItem.tier.threshold) {
                binding.status.text = itemView.context.getString(R.string.lottery_status_tier_item_threshold_reached_short)
                binding.status.setTextColor(itemView.context.resources.getColor(R.color.green, itemView.context.theme))
            } else {
                // With threshold 50 and 35 points, 15 is passed into the remaining-points string.
                val remainingPoints = tierItem.tier.threshold - tierItem.points
                binding.status.text = itemView.context.getString(R.string.lottery_status_tier_item_remaining_points_short, remainingPoints)
                binding.status.setTextColor(itemView.context.resources.getColor(R.color.light_grey4, itemView.context.theme))
            }
            // The border follows the item's isReached flag, not the points comparison used above.
            // A reached tier gets a 2dp green stroke; any other tier gets a 0.5dp light grey one.
            if (tierItem.isReached) {
                binding.cardBinding.card.strokeColor = itemView.resources.getColor(R.color.green, itemView.context.theme)
                binding.cardBinding.card.strokeWidth = ViewUtils.dpToPx(itemView.context, 2f)
            } else {
                binding.cardBinding.card.strokeColor = itemView.resources.getColor(R.color.light_grey2, itemView.context.theme)
                binding.cardBinding.card.strokeWidth = ViewUtils.dpToPx(itemView.context, 0.5f)
            }
        }
    }

    /**
     * Shows either an unopened-Glueckstaschen layout or an empty layout, each inflated from its
     * own ViewStub the first time it is needed.
     */
    class GlueckstaschenViewHolder(binding: DorriliaGlueckstaschenViewHolderBinding) : GenericBindingViewHolder<DorriLiaListItem.Glueckstaschen>(binding) {
        private val binding: DorriliaGlueckstaschenViewHolderBinding = binding
        /**
         * A ViewStub can only be inflated once, so the inflated roots are kept here and later
         * binds only toggle their visibility.
         */
        private var unopenedView: View? = null
        private var emptyView: View? = null
        /**
         * Bound once to the inflated unopened root; the isInitialized check below keeps it from
         * being bound again on later binds.
         */
        private lateinit var unopenedBinding: DorriliaGlueckstaschenUnopenedViewstubBinding
        private var clickListener: View.OnClickListener? = null
        override fun bind(item: DorriLiaListItem.Glueckstaschen) {
            val glueckstaschenItem = item
            val glueckstaschen = glueckstaschenItem.glueckstaschen
            // A new listener is built on each bind so that it captures the current item's id and
            // tiers.
            clickListener = View.OnClickListener { view ->
                view.context.startActivity(DorriLiaClaimActivity.createIntent(view.context, glueckstaschenItem.dorriLiaId, glueckstaschenItem.tiersInfo))
            }
            // A count above zero shows the unopened layout; zero or less shows the empty layout.
            val visible = glueckstaschen > DEFAULT_VALUE
            // The view stubs are only inflated on first use
            if (visible) {
                if (emptyView != null) {
                    // A recycled holder may still show the other state from its previous item, so
                    // that state is hidden first.
                    emptyView!!.visibility = GONE
                }
                if (unopenedView == null) {
                    unopenedView = binding.unopenedStub.inflate()
                }
                // The listener is reattached on every bind because the cached view would otherwise
                // keep the listener holding the previous item.
                unopenedView!!.setOnClickListener(clickListener)
                if (!::unopenedBinding.isInitialized) {
                    unopenedBinding = DorriliaGlueckstaschenUnopenedViewstubBinding.bind(unopenedView!!)
                }
                unopenedBinding.count.text = unopenedView!!.resources.getQuantityString(R.plurals.dorrilia_glueckstaschen_long, glueckstaschen, glueckstaschen)
                unopenedView!!.visibility = VISIBLE
            } else {
                if (unopenedView != null) {
                    unopenedView!!.visibility = GONE
                }
                if (emptyView == null) {
                    emptyView = binding.emptyStub.inflate()
                }
                if (emptyView != null) {
                    emptyView!!.visibility = VISIBLE
                }
            }
        }

        companion object {
            private val DEFAULT_VALUE: Int = 0
        }
    }

    /**
     * This is an inner class so the click can reach the adapter's control.
     */
    inner class QuitViewHolder(binding: DorriliaQuitViewHolderBinding) : GenericBindingViewHolder<DorriLiaListItem.Quit>(binding) {
        private val binding: DorriliaQuitViewHolderBinding = binding
        /**
         * Stored on each bind so that the legal-notes link, which is installed only once in init,
         * opens the policy of the item currently bound.
         */
        private var policy: Policy? = null
        override fun bind(item: DorriLiaListItem.Quit) {
            val quitItem = item
            // With a null control, the safe call makes the quit button do nothing.
            binding.quitButton.setOnClickListener { control?.quitDorriLia(quitItem.dorriLiaId) }
            policy = quitItem.policy
            // A finished item hides the whole group instead of individual views.
            binding.hideOnFinishGroup.setVisibility(if( quitItem.isFinished ) GONE else VISIBLE )
        }

        /**
         * Reads the holder's policy when clicked, not when the holder is created. A null policy
         * shows an error toast instead of starting LegalNotesActivity.
         */
        private fun openLegalNotes(holder: QuitViewHolder, view: View) {
            view.context.apply {
                val policy = holder.policy
                if (policy != null) startActivity(LegalNotesActivity.createIntent(this, policy))
                else ErrorHandler.showToastError(this)
            }
        }

        init {
            // init runs once per holder, so the clickable span is not rebuilt on every bind. Its
            // click is wrapped in ViewUtils.BlockingClickListener using the default delay.
            LinkUtils.addDefaultClickableSpan(binding.legalsLink, R.string.dorrilia_quit_legals_link, ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS) { view -> openLegalNotes(this@QuitViewHolder, view) })
        }
    }
}
