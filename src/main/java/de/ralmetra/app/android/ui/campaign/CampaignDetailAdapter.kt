/*
 * Shows a campaign's detail screen as a list of four row kinds: a header, an address row, a
 * description and legal notes. createViewHolder picks a holder and its inflated binding from the
 * item's view type. Each holder's bind casts the generic ListItem to its own
 * CampaignDetailListItem subtype, then sets texts, visibility and click listeners. Taps go out
 * through the nullable AdapterControl, so with a null control every button does nothing. Only the
 * header uses timeProvider and imageLoader, for its date texts and campaign image.
 */
@file:OptIn(ExperimentalTextApi::class)

package de.ralmetra.app.android.ui.campaign

import androidx.compose.ui.text.ExperimentalTextApi
import de.ralmetra.app.feature.campaign.ui.drawProgressBar
import de.ralmetra.app.android.ui.shared.view.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CampaignDetailAddressViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailDescriptionViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailHeaderViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailLegalTextsViewItemBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.TextLinkStyle
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.applyLinkTransformation
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toInstant
import de.ralmetra.toolbox.datetime.toLocalDate
import java.math.BigDecimal
import java.util.Date
import kotlinx.datetime.LocalDateRange
import kotlin.time.Instant

/**
 * The adapter is built with a starting value of 0 for GenericAdapter. Holders that need control,
 * timeProvider or imageLoader are inner classes so they can reach these properties.
 */
class CampaignDetailAdapter
(
    val control: AdapterControl?,
    val timeProvider: TimeProvider,
    val world: World,
    val imageLoader: ImageLoaderWithCoil
) :
    GenericAdapter<CampaignDetailListItem>(0) {
    var isLoaded = false

    init {
        // Set once at construction, so every list the adapter shows uses CampaignDetailListItem's
        // own callback.
        itemCallback = CampaignDetailListItem.ItemCallback()
    }

    // Callbacks for user actions on the rows. Each is called through control?., so none runs when
    // the adapter has no control.
    interface AdapterControl {
        fun showMessage(message: String?)
        fun onRetry()
        /**
         * LegalNotesViewHolder passes the item's quitDialogText and campaignId through these two
         * parameters, so the parameter names do not describe that call.
         */
        fun onItemSelected(viewType: Int, itemId: Long)
        fun onRefresh()
    }

    // Each binding is inflated with attachToRoot false, because the list adds the row view itself.
    // An unknown view type throws. A holder's bind also casts without checking, so each item's
    // view type must match the item class its holder expects.
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<*> {
        when (viewType) {
            53001 -> {
                val binding: CampaignDetailHeaderViewItemBinding =
                    CampaignDetailHeaderViewItemBinding.inflate(inflater, parent, false)
                return HeaderViewHolder(binding)
            }

            53002 -> {
                val binding: CampaignDetailAddressViewItemBinding =
                    CampaignDetailAddressViewItemBinding.inflate(inflater, parent, false)
                return AddressViewHolder(binding)
            }

            53003 -> {
                val binding: CampaignDetailDescriptionViewItemBinding =
                    CampaignDetailDescriptionViewItemBinding.inflate(inflater, parent, false)
                return DescriptionViewHolder(binding)
            }

            53004 -> {
                val binding: CampaignDetailLegalTextsViewItemBinding =
                    CampaignDetailLegalTextsViewItemBinding.inflate(inflater, parent, false)
                return LegalNotesViewHolder(binding)
            }

            else -> throw UnsupportedOperationException("ViewType $viewType unknown")
        }
    }

    // Shows or hides the quit button and the legal texts from two flags on the item. It also turns
    // two spans of the legal info text into bold links.
    inner class LegalNotesViewHolder(val binding: CampaignDetailLegalTextsViewItemBinding) :
        GenericViewHolder<CampaignDetailListItem.LegalNotes>(binding) {
        override fun bind(listItem: ListItem) {
            val item = listItem as CampaignDetailListItem.LegalNotes
            val legalNotes = item

            val showTexts: Boolean = legalNotes.showLegals
            val showQuit: Boolean = legalNotes.showQuit

            binding.quitButton.setVisibility(if (showQuit) View.VISIBLE else View.GONE)
            binding.legalsTitle.setVisibility(if (showTexts) View.VISIBLE else View.GONE)
            binding.legalsInfo.setVisibility(if (showTexts) View.VISIBLE else View.GONE)
            // The separator shows when at least one of the two parts shows, so it is hidden only
            // when both flags are false.
            binding.legalsSeparator.setVisibility((if (showQuit) View.VISIBLE else if (showTexts) View.VISIBLE else View.GONE))

            // Each link pairs a CouponResultMapper key with a bold style and a
            // LegalNotesClickHandler. The handler gets the item, this holder and an index: 0 for
            // the first link, 1 for the second.
            binding.legalsInfo.applyLinkActions(
                  TextLinkAction(
                      CouponResultMapper(19), TextLinkStyle.Companion.create(
                          binding.root.getContext(), TextLinkStyle.Typeface.BOLD
                      ), LegalNotesClickHandler(
                          legalNotes, this, 0
                      )
                  ),
                  TextLinkAction(
                      CouponResultMapper(20), TextLinkStyle.Companion.create(
                          binding.root.getContext(), TextLinkStyle.Typeface.BOLD
                      ), LegalNotesClickHandler(
                          legalNotes, this, 1
                      )
                  )
              )

            // Quitting asks first: the dialog shows the item's quit text and quits its campaign (the
            // older twin campaign/CampaignDetailAdapter calls control.quit(campaignId, quitDialogText)).
            binding.quitButton.setOnClickListener { control?.onItemSelected(item.quitDialogText, item.campaignId) }
        }
    }

    // Switches the title, the button label and the button style depending on whether the user
    // already has an address.
    inner class AddressViewHolder(val binding: CampaignDetailAddressViewItemBinding) :
        GenericViewHolder<CampaignDetailListItem.Address>(binding) {
        override fun bind(listItem: ListItem) {
            val item = listItem as CampaignDetailListItem.Address
            val address = item

            val isUserAddressExists: Boolean = address.isUserAddressExists
            // Both branches set the same four properties. A recycled row therefore never keeps the
            // other branch's text or style.
            if (isUserAddressExists) {
                binding.addressTitle.setText(itemView.context.getString(R.string.campaign_title_my_address))
                binding.button.setText(itemView.context.getString(R.string.campaign_button_my_address))
                binding.button.setTextAppearance(R.style.Widget_App_OutlinedButton)
                binding.button.setBackground(
                    itemView.context.getDrawable(R.drawable.background_outlined_button_background)
                )
            } else {
                binding.addressTitle.setText(itemView.context.getString(R.string.campaign_title_address_raw))
                binding.button.setText(itemView.context.getString(R.string.campaign_button_address_raw))
                binding.button.setTextAppearance(R.style.Widget_App_FilledButton)
                binding.button.setBackground(
                    itemView.context.getDrawable(R.drawable.background_filled_button_background)
                )
            }
            binding.addressText.setText(address.text)

            // In both branches the button reports onRetry. Only its label and look differ.
            binding.button.setOnClickListener { control?.onRetry() }
        }
    }

    // The class is open, but bind is final, so a subclass cannot change how the header is filled.
    open inner class HeaderViewHolder(val binding: CampaignDetailHeaderViewItemBinding) :
        GenericViewHolder<CampaignDetailListItem.Header>(binding) {
        final override fun bind(listItem: ListItem) {
            val item = listItem as CampaignDetailListItem.Header
            val header = item

            // unwrap view references
            val progress = binding.progress
            val typeLabel = binding.labelType
            val progressView = progress.root
            val expiredLabel = binding.labelExpired
            val validTo = binding.validTo
            val infoButton = binding.infoButton
            val completedCoupon = binding.completedCoupon
            val couponTitle = completedCoupon.title
            val qrCode = completedCoupon.qrCode
            val separator = completedCoupon.separator
            val code = completedCoupon.code
            val couponBlock = completedCoupon.root
            val couponButton = completedCoupon.button
            val progressLabel = progress.labelProgressLabel
            val progressValue = progress.labelProgressValue
            val progressDescription = progress.labelProgressDescription

            val context = itemView.context
            val descriptionParams = progressDescription.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is reset to 0 on every bind, so a value left on a recycled row
            // does not carry over.
            descriptionParams.bottomMargin = 0

            val campaign = header.campaign

            val imageUrl = campaign.imageUrl
            val promoCode = campaign.promoCode
            val isCompleted = campaign.isCompleted
            val isSubscribed = campaign.isSubscribed
            val validToDate = campaign.validTo
            val variantType = campaign.variantType

            // load image
            val image = binding.image
            // Made visible again at the start of every bind, because the error path and the no-URL
            // path leave the image INVISIBLE on a recycled row.
            image.visibility = View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) {
                val builder: Builder = imageLoader.builderForUrl(imageUrl)
                // On an error the image is made INVISIBLE rather than GONE, so it keeps its
                // space while the placeholder shows.
                builder.listener(successCallback = {}, errorCallback = { _ ->
                    binding.image.visibility = View.INVISIBLE
                    binding.imagePlaceholder.visibility = View.VISIBLE
                })
                builder.into(image)
            } else {
                // Like the error callback, this uses INVISIBLE, so the image's space stays in the
                // layout while the placeholder shows.
                image.visibility = View.INVISIBLE
                binding.imagePlaceholder.visibility = View.VISIBLE
            }

            binding.title.text = campaign.title

            val zone = timeProvider.timeZone

            // calculate campaign date range validity
            val validFromDate = campaign.validFrom
            // Both dates go from epoch milliseconds to a calendar date in the provider's time
            // zone. The day shown therefore depends on that zone, not on the device default.
            val startDate = validFromDate
                ?.let { Instant.fromEpochMilliseconds(it.time).toLocalDate(zone) }
            val endDate = validToDate
                ?.let { Instant.fromEpochMilliseconds(it.time).toLocalDate(zone) }

            // A validity message needs both ends. If either date is missing, the text is cleared
            // so a recycled row shows no old range.
            if (startDate != null && endDate != null) {
                val range = LocalDateRange(startDate, endDate)
                validTo.text = range.getValidityMessage(context)
            } else {
                validTo.text = null
            }

            // display info button
            if (validToDate != null && Date(timeProvider.now().toEpochMilliseconds()).after(validToDate)) {
                // Reached only when there is an end date and the current time is strictly after
                // it. The expired label then replaces the info button.
                expiredLabel.visibility =
                    View.VISIBLE
                infoButton.visibility = View.GONE
            } else {
                expiredLabel.visibility = View.GONE

                // Registration counts as open only when there is a start date and the current time
                // is strictly later than the instant toInstant gives for that date in the same
                // zone.
                val openRegistration = startDate != null &&
                  timeProvider.now() > startDate.toInstant(zone)
                infoButton.visibility =
                    if (!isSubscribed && openRegistration) View.VISIBLE else View.GONE
            }
            // The button shows while not subscribed and open for registration: it takes part (the
            // older twin's participate button calls onParticipationChanged(true)).
            infoButton.setOnClickListener { control?.onRefresh() }


            // setContent replaces the composed content on each bind with this campaign's values.
            // Both BigDecimals are cut to whole numbers by toInt, so a progress of 12.75 is drawn
            // as 12.
            progress.progressBar.setContent {
                // The collected count against the campaign's goal.
                drawProgressBar(campaign.progress.toInt(), campaign.threshold.toInt())
            }

            // calculate progress text and value, as well as info
            val targetCount: BigDecimal = campaign.threshold
            val currentCount: BigDecimal = campaign.progress
            // Every money amount in this header is formatted as EUR, whatever the campaign holds.
            val currencyCode = "EUR"

            val type = campaign.collectionType

            // Identity comparison on an enum constant gives the same result as equality. Every
            // other collection type takes the money branches below.
            val isProductCount = CollectionType.PRODUCTS_COUNT === type

            val progressValueText: String?
            val progressTargetText: String?
            if (isProductCount) {
                // Product counts are truncated by toInt, so a target of 10.9 is shown as 10.
                progressValueText = currentCount.toInt().toString()
                progressTargetText =
                    context.getString(R.string.progress_target_products, targetCount.toInt().toString())
            } else {
                progressValueText = Money.formatValue(currencyCode, currentCount)
                progressTargetText = Money.formatValue(currencyCode, targetCount)
            }

            progressValue.text = progressValueText
            progressLabel.text =
                context.getString(R.string.progress_target_prefix, progressTargetText)

            // Picks the description string; 0 means no description. Lottery and gift share one
            // text once completed. Coupon and code ignore completion, and any other variant, such
            // as PARTICIPATE, gets 0.
            var info: Int
            when (variantType) {
                VariantType.LOTTERY -> info =
                    if (isCompleted) R.string.progress_description_lottery_completed else if (isProductCount) R.string.progress_description_lottery_products else R.string.progress_description_lottery_money
                VariantType.GIFT -> info =
                    if (isCompleted) R.string.progress_description_lottery_completed else if (isProductCount) R.string.progress_description_gift_products else R.string.progress_description_gift_money
                VariantType.COUPON -> info =
                    if (isProductCount) R.string.progress_description_coupon_products else R.string.progress_description_coupon_money
                VariantType.CODE -> info =
                    if (isProductCount) R.string.progress_description_code_products else R.string.progress_description_code_money
                else -> info = 0
            }

            if (info != 0) {
                val remainingText: String
                // The remaining amount is target minus current. For example, target 10 products
                // with 7 collected gives the text 3, and a money target of 50 with 20 collected
                // gives 30 formatted as EUR.
                val remaining = targetCount.subtract(currentCount)
                if (isProductCount) {
                    remainingText = remaining.toInt().toString()
                } else {
                    remainingText = Money.formatValue(currencyCode, remaining)
                }

                progressDescription.text = context.getString(info, remainingText)
                progressDescription.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the progress block keeps its height when no
                // description applies.
                progressDescription.visibility = View.INVISIBLE
            }


            // progress is only shown while subscribed to a campaign that is not completed yet
            progressView.visibility = if (isSubscribed && !isCompleted) View.VISIBLE else View.GONE

            // The type label's visibility comes only from the header's showCompleted flag. Its
            // text is still set below, even while it is hidden.
            typeLabel.visibility = if (header.showCompleted) View.VISIBLE else View.GONE

            val codeTypeTextResId: Int
            // This when covers every VariantType. UNKNOWN throws, so binding a header with an
            // unknown variant fails instead of showing a label.
            when (variantType) {
                VariantType.UNKNOWN -> throw UnsupportedOperationException("Unknown view type")
                VariantType.PARTICIPATE -> codeTypeTextResId = R.string.cell_code_title
                VariantType.LOTTERY -> codeTypeTextResId = R.string.cell_code_title
                VariantType.GIFT -> codeTypeTextResId = R.string.cell_gift_title
                VariantType.COUPON -> codeTypeTextResId = R.string.coupon_card_title
                VariantType.CODE -> codeTypeTextResId = R.string.status_code_title
            }
            typeLabel.setText(codeTypeTextResId)

            // The coupon block shows only for a completed campaign. It also needs either a CODE
            // variant with a non-blank promo code or a COUPON variant with a non-blank EAN. In
            // every other case the block is hidden.
            if (isCompleted) {
                val couponEan = campaign.couponEan
                // The code variant shows the QR view, the title and the code text, and its button
                // passes the promo code to showMessage.
                if (variantType === VariantType.CODE && promoCode != null && promoCode.isNotBlank()) {
                    separator.visibility = View.VISIBLE
                    qrCode.visibility = View.VISIBLE
                    couponTitle.visibility = View.VISIBLE
                    code.visibility = View.VISIBLE
                    code.text = promoCode
                    couponButton.visibility = View.VISIBLE
                    couponBlock.setVisibility(View.VISIBLE)
                    couponButton.setText(R.string.cell_redeem_button_secondary_title)
                    couponButton.setOnClickListener { control?.showMessage(campaign.promoCode) }
                } else if (variantType === VariantType.COUPON && couponEan != null && couponEan.isNotBlank()) {
                    separator.visibility = View.VISIBLE
                    qrCode.visibility = View.GONE
                    couponTitle.visibility = View.GONE
                    code.visibility = View.GONE
                    couponButton.setVisibility(View.VISIBLE)
                    couponBlock.setVisibility(View.VISIBLE)
                    couponButton.setText(R.string.campaign_action_button_title)
                    couponButton.setOnClickListener { control?.showMessage(couponEan) }
                } else {
                    couponBlock.setVisibility(View.GONE)
                }
            } else {
                couponBlock.setVisibility(View.GONE)
            }
        }
    }

    // Not an inner class: it uses nothing from the adapter and only sets the item's text.
    class DescriptionViewHolder(val binding: CampaignDetailDescriptionViewItemBinding) :
        GenericViewHolder<CampaignDetailListItem.Description>(binding) {
        init {
            // Runs once, when the holder is created, not on each bind. Every later setText goes
            // into a view that already has the link transformation.
            binding.description.applyLinkTransformation()
        }

        override fun bind(listItem: ListItem) {
            val item = listItem as CampaignDetailListItem.Description
            val description = item

            binding.description.setText(description.text)
        }
    }
}
