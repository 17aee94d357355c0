/*
 * Builds the holders for the DorriLia list and fills them from items. createViewHolder maps an
 * integer view type to a layout, its generated binding and a holder class. Each holder's bind
 * casts the incoming ListItem to its own DorriLiaListItem subtype, so a view type paired with an
 * item of another subtype fails with a ClassCastException. Holders keep state across rebinds: the
 * Glueckstaschen holder inflates each view stub at most once and keeps it, and the quit holder
 * keeps the last bound policy. Click handling is set up once in init for the address buttons and
 * the quit link, and again on every bind for the Glueckstaschen and quit action views.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.clicks.RouterClickListener
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.toolbox.datetime.toLocalDate
import kotlin.time.toKotlinInstant
import kotlinx.datetime.TimeZone
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenUnopenedViewstubBinding
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaHeaderViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaQuitViewHolderBinding
import de.ralmetra.app.android.databinding.DorriliaTierViewHolderBinding
import de.ralmetra.app.android.databinding.ViewHolderDorriliaAddressBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder

/**
 * The adapter itself only creates holders and passes control and imageLoader through to
 * DorriLiaBaseAdapter; all binding is done by the nested holders below.
 */
class DorriLiaAdapter(
    control: DorriLiaBaseAdapter.DorriLiaAdapterControl,
    imageLoader: ImageLoaderWithCoil
) : DorriLiaBaseAdapter<DorriLiaListItem>(control, imageLoader) {

    /**
     * Only the five types 42112 to 42116 are accepted. Each branch inflates with attachToRoot
     * false, so the view takes its layout params from the parent without being added to it, and
     * then binds the generated binding class to that view.
     */
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<*> = when (viewType) {
        // 42112 is the header, 42113 the Glueckstaschen row, 42115 a tier, 42116 the address and
        // 42114 the quit row.
        42112 -> {
            val itemView = inflater.inflate(R.layout.dorrilia_header_view_holder, parent, false)
            val binding = DorriliaHeaderViewHolderBinding.bind(itemView)
            HeaderViewHolder(binding)
        }
        42113 -> {
            val itemView = inflater.inflate(R.layout.dorrilia_glueckstaschen_view_holder, parent, false)
            val binding = DorriliaGlueckstaschenViewHolderBinding.bind(itemView)
            GlueckstaschenViewHolder(binding)
        }
        42115 -> {
            val itemView = inflater.inflate(R.layout.dorrilia_tier_view_holder, parent, false)
            val binding = DorriliaTierViewHolderBinding.bind(itemView)
            TierViewHolder(binding)
        }
        42116 -> {
            val itemView = inflater.inflate(R.layout.view_holder_dorrilia_address, parent, false)
            val binding = ViewHolderDorriliaAddressBinding.bind(itemView)
            AddressViewHolder(binding)
        }
        42114 -> {
            val itemView = inflater.inflate(R.layout.dorrilia_quit_view_holder, parent, false)
            val binding = DorriliaQuitViewHolderBinding.bind(itemView)
            QuitViewHolder(binding)
        }
        else -> {
            // An unknown type stops with an exception instead of returning some default holder.
            throw UnsupportedOperationException("ViewType $viewType unknown")
        }
    }

    inner class HeaderViewHolder(private val binding: DorriliaHeaderViewHolderBinding) :
        GenericViewHolder<DorriLiaListItem.Header>(binding) {

        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaListItem.Header
            // The validity instants as the days they fall on here.
            val zone = TimeZone.currentSystemDefault()
            // Both ends are converted with the same zone, so the range is whole local days and the
            // end is inclusive; an instant late in the evening UTC can fall on the next local
            // date.
            val validity = item.validity.start.toKotlinInstant().toLocalDate(zone)..
                item.validity.endInclusive.toKotlinInstant().toLocalDate(zone)
            // The message text is built from the LocalDate range and the holder's context.
            binding.validityText.setText(validity.getValidityMessage(context))
            (binding.card as DorriLiaGlueckstaschenCardView).setModel(item)
        }
    }

    class GlueckstaschenViewHolder(private val binding: DorriliaGlueckstaschenViewHolderBinding) :
        GenericViewHolder<DorriLiaListItem.Glueckstaschen>(binding) {

        /**
         * A count above zero shows the unopened stub with a plural label, and zero or less shows
         * the opened stub. For example, a count of 3 selects the plural form for 3 and passes 3 as
         * the format argument.
         */
        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaListItem.Glueckstaschen
            val unopenedCount = item.glueckstaschenCount

            // The listener is rebuilt on every bind so it captures the item now bound, and the
            // unopened view is given it on every bind.
            clickListener = com.google.android.material.snackbar.a_2(9, this, item)
            // The views from the two stubs are swapped by visibility rather than removed, so a
            // recycled holder can switch between states on every rebind.
            if (unopenedCount > 0) {
                if (openedView != null) {
                    openedView!!.visibility = View.GONE
                }
                if (unopenedView == null) {
                    // A ViewStub can be inflated only once; the null check keeps the inflated view
                    // and stops a second inflate on a reused holder.
                    unopenedView = binding.unopenedStub.inflate()
                }
                unopenedView!!.setOnClickListener(clickListener)
                // The binding for the inflated stub is created on the first unopened bind only and
                // is reused after that.
                if (!::unopenedBinding.isInitialized) {
                    unopenedBinding =
                        DorriliaGlueckstaschenUnopenedViewstubBinding.bind(unopenedView!!)
                }
                unopenedBinding.label.text = unopenedView!!.resources
                    .getQuantityString(
                        R.plurals.dorrilia_glueckstaschen_long,
                        unopenedCount,
                        unopenedCount
                    )
                unopenedView!!.visibility = View.VISIBLE
            } else {
                if (unopenedView != null) {
                    unopenedView!!.visibility = View.GONE
                }
                if (openedView == null) {
                    openedView = binding.openedStub.inflate()
                }
                // The opened view is never null here because it was inflated just above.
                openedView?.visibility = View.VISIBLE
            }
        }

        /**
         * Holds the listener from the latest bind so that it can be set on the unopened view.
         */
        private var clickListener: com.google.android.material.snackbar.a_2? = null

        private var unopenedView: View? = null

        /**
         * Set only in the unopened branch, so it must not be read before a bind with a positive
         * count.
         */
        private lateinit var unopenedBinding: DorriliaGlueckstaschenUnopenedViewstubBinding

        private var openedView: View? = null
    }

    inner class TierViewHolder(private val tierBinding: DorriliaTierViewHolderBinding) :
        BaseTierViewHolder<DorriliaTierViewHolderBinding, DorriLiaListItem.Tier>(tierBinding) {

        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaListItem.Tier
            val currentPoints = item.points
            val requiredPoints = item.requiredPoints

            // The base bind runs first, so anything it sets on these same views is overwritten by
            // the lines below.
            super.bind(item)

            // Below the threshold everything is grey with dark text; at or above it the background
            // and connector are red with white text. With requiredPoints 500, 320 points gives
            // grey and 500 points gives red.
            if (currentPoints < requiredPoints) {
                tierBinding.backgroundLayout.background = itemView.resources.getDrawable(
                    R.drawable.bg_bonchande_tier_points_grey,
                    itemView.context.theme
                )
                tierBinding.connectorLine.background = itemView.resources.getDrawable(
                    R.drawable.vertical_line_grey,
                    itemView.context.theme
                )
                tierBinding.statusIcon.background = itemView.resources.getDrawable(
                    R.drawable.vertical_line_grey,
                    itemView.context.theme
                )
                tierBinding.requiredPointsText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.font_dark,
                        itemView.context.theme
                    )
                )
                tierBinding.pointsNeededText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.font_dark,
                        itemView.context.theme
                    )
                )
            } else {
                tierBinding.backgroundLayout.background = itemView.resources.getDrawable(
                    R.drawable.bg_bonchande_tier_points_red,
                    itemView.context.theme
                )
                tierBinding.connectorLine.background = itemView.resources.getDrawable(
                    R.drawable.vertical_line_red,
                    itemView.context.theme
                )
                // When the points are exactly equal the status icon stays grey, and only points
                // above the threshold turn it red.
                if (currentPoints == requiredPoints) {
                    tierBinding.statusIcon.background = itemView.resources.getDrawable(
                        R.drawable.vertical_line_grey,
                        itemView.context.theme
                    )
                } else {
                    tierBinding.statusIcon.background = itemView.resources.getDrawable(
                        R.drawable.vertical_line_red,
                        itemView.context.theme
                    )
                }
                tierBinding.requiredPointsText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.white,
                        itemView.context.theme
                    )
                )
                tierBinding.pointsNeededText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.white,
                        itemView.context.theme
                    )
                )
            }

            val reachedMarker = tierBinding.reachedMarker
            val tierCard = tierBinding.cardBinding.card
            val discountText = tierBinding.discountText

            val current = item.current

            reachedMarker.visibility = if (currentPoints >= requiredPoints) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The connector uses the item's reached flag, not the point comparison used for the
            // reached marker.
            tierBinding.connectorLine.visibility =
                if (!item.reached) View.VISIBLE else View.GONE
            // INVISIBLE keeps the icon's space, so the current marker does not shift the row.
            tierBinding.statusIcon.visibility = if (current) View.INVISIBLE else View.VISIBLE
            tierBinding.currentMarker.visibility =
                if (current) View.VISIBLE else View.GONE

            tierBinding.requiredPointsText.text =
                requiredPoints.toString()
            // getQuantityText only chooses the plural form by requiredPoints and does no format
            // substitution.
            tierBinding.pointsNeededText.text = itemView.context.resources
                .getQuantityText(R.plurals.dorrilia_threshold_points, requiredPoints)

            // With 320 of 500 points the text gets 180 as its remaining-points argument in the
            // dimmed theme color; at 500 or more it shows the short reached text in green.
            if (currentPoints >= requiredPoints) {
                discountText.text = itemView.context.getString(R.string.lottery_status_tier_item_threshold_reached_short)
                discountText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.green,
                        itemView.context.theme
                    )
                )
            } else {
                discountText.text = itemView.context.getString(
                    R.string.lottery_status_tier_item_remaining_points_short,
                    requiredPoints - currentPoints
                )
                discountText.setTextColor(
                    Colors.resolveThemeColor(
                        R.attr.dimmedTextColor,
                        itemView.context
                    )
                )
            }

            // A selected tier gets a 2 dp green stroke and any other tier a 0.5 dp light grey
            // stroke, both converted to pixels for this view.
            val converter = itemView.forView()
            if (item.selected) {
                tierCard.strokeColor =
                    itemView.resources.getColor(R.color.green, itemView.context.theme)
                tierCard.strokeWidth = converter.dpToPx(2)
            } else {
                tierCard.strokeColor =
                    itemView.resources.getColor(R.color.light_grey2, itemView.context.theme)
                tierCard.strokeWidth = converter.dpToPx(0.5F)
            }
        }
    }

    class AddressViewHolder(private val binding: ViewHolderDorriliaAddressBinding) :
        GenericViewHolder<DorriLiaListItem.Address>(binding) {

        /**
         * One listener is created per holder and shared by both buttons, so it is not rebuilt when
         * the holder is rebound.
         */
        init {
            val clickListener = RouterClickListener(
                this,
                20
            )
            binding.shipmentAddAddressButton.setOnClickListener(clickListener)
            binding.shipmentUpdateAddressButton.setOnClickListener(clickListener)
        }

        /**
         * A null address shows the missing title and text with the add button; otherwise the
         * address is shown with the update button. INVISIBLE keeps both buttons' space reserved,
         * so the layout does not jump.
         */
        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaListItem.Address
            val address = item.address
            if (address != null) {
                binding.titleText.setText(R.string.bon_chance_address_title)
                binding.addressText.text = address
                binding.shipmentAddAddressButton.visibility = View.INVISIBLE
                binding.shipmentUpdateAddressButton.visibility = View.VISIBLE
            } else {
                binding.titleText.setText(R.string.bon_chance_address_missing_title)
                binding.addressText.setText(R.string.bon_chance_address_missing_text)
                binding.shipmentAddAddressButton.visibility = View.VISIBLE
                binding.shipmentUpdateAddressButton.visibility = View.INVISIBLE
            }
        }
    }

    inner class QuitViewHolder(private val binding: DorriliaQuitViewHolderBinding) :
        GenericViewHolder<DorriLiaListItem.Quit>(binding) {

        /**
         * The link action is attached to the message text once per holder, because the message
         * does not depend on the bound item.
         */
        init {
            val linkAction = TextLinkAction(
                CouponResultMapper(5),
                null,
                { view -> com.urbanairship.iam.adapter.banner.a_2(this, 11).invoke(view) }
            )
            binding.messageText.applyLinkActions(
                linkAction
            )
        }

        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaListItem.Quit
            // The action listener is rebuilt on every bind so that it is given this adapter and
            // the item now bound.
            binding.actionButton.setOnClickListener(
                com.google.android.material.snackbar.a_2(10, this@DorriLiaAdapter, item)
            )
            // The policy is stored on the holder and replaced on every bind.
            policy = item.policy
            // When the item is finished, the whole group is hidden.
            binding.group.visibility = if (item.finished) View.GONE else View.VISIBLE
        }

        /**
         * Null until the first bind, then the policy of the latest bound quit item.
         */
        var policy: Policy? = null
    }
}
