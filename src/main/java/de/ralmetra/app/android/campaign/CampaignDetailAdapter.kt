/*
 * Renders a campaign's detail screen as a list with four kinds of rows: header, address,
 * description and legal notes. createBindingViewHolder picks a holder from a numeric view type,
 * and each holder casts the list item to its own subtype in bind. Most taps go to the
 * AdapterControl passed to the constructor: participate, address, quit and coupon. The code button
 * shows a toast itself, and the legal links open PrivacyPolicyActivity directly. Picasso and
 * TimeProvider are injected in init, so the header holder can use them as soon as it binds.
 */
package de.ralmetra.app.android.campaign

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.PrivacyPolicyActivity
import de.ralmetra.app.android.core.GenericAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.databinding.CampaignDetailAddressViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailDescriptionViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailHeaderViewItemBinding
import de.ralmetra.app.android.databinding.CampaignDetailLegalTextsViewItemBinding
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.util.StringUtils
import de.ralmetra.app.android.util.ViewUtils
import javax.inject.Inject

internal class CampaignDetailAdapter(val control: AdapterControl) :
    GenericAdapter<CampaignDetailListItem>() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var timeProvider: TimeProvider

    var isExpanded = false

    init {
        // Fills the lateinit picasso and timeProvider fields. HeaderViewHolder.bind reads both, so
        // this must happen before any header is bound.
        Injector.getAppComponent().injectCampaignDetailAdapter(this)
        setItemCallback(CampaignDetailListItem.ItemCallback())
    }

    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericBindingViewHolder<out CampaignDetailListItem> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Each number here must match the view type of the matching list item subtype. Any other
        // value ends in UnsupportedOperationException, so a new row kind needs its own branch.
        return when (viewType) {
            53001 -> HeaderViewHolder(
                CampaignDetailHeaderViewItemBinding
                    .inflate(layoutInflater, parent, false)
            )

            53002 -> AddressViewHolder(
                CampaignDetailAddressViewItemBinding
                    .inflate(layoutInflater, parent, false)
            )

            53003 -> DescriptionViewHolder(
                CampaignDetailDescriptionViewItemBinding
                    .inflate(layoutInflater, parent, false)
            )

            53004 -> LegalNotesViewHolder(
                CampaignDetailLegalTextsViewItemBinding
                    .inflate(layoutInflater, parent, false)
            )

            else -> throw UnsupportedOperationException("ViewType $viewType unknown")
        }
    }

    /**
     * A plain nested class because it uses no adapter state. Binding any item other than
     * Description throws ClassCastException at the cast.
     */
    class DescriptionViewHolder constructor(
        private val binding: CampaignDetailDescriptionViewItemBinding
    ) :
        GenericBindingViewHolder<CampaignDetailListItem>(binding) {

        override fun bind(listItem: CampaignDetailListItem) {
            binding.text.text = (listItem as CampaignDetailListItem.Description).text
        }
    }

    /**
     * An inner class because bind uses the adapter's picasso, timeProvider and control.
     */
    open inner class HeaderViewHolder constructor(
        private val binding: CampaignDetailHeaderViewItemBinding
    ) :
        GenericBindingViewHolder<CampaignDetailListItem>(binding) {

        private val delegate = CampaignViewHolderDelegate(context)

        /**
         * The progress view is hidden once the completed label shows (showCompleted) or when the
         * campaign is a PARTICIPATE one. Otherwise it is visible.
         */
        private fun updateProgressVisibility(
            item: CampaignDetailListItem.Header,
            campaign: Campaign
        ) {
            binding.progress.root.setVisibility(
                if (item.showCompleted || campaign.variantType == CampaignEntity.VariantType.PARTICIPATE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }

        override fun bind(listItem: CampaignDetailListItem) {
            val item = listItem as CampaignDetailListItem.Header
            (binding.progress.progressBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = HEADER_INITIAL_VALUE
            val campaign = item.campaign
            val imageUrl = campaign.imageUrl
            // The image is made visible first, then switched. With an empty or null URL the
            // fallback replaces it right away. Otherwise the Picasso callback picks image or
            // fallback once loading succeeds or fails.
            binding.image.setVisibility(View.VISIBLE)
            if (StringUtils.isNullOrEmpty(imageUrl)) {
                binding.image.setVisibility(View.INVISIBLE)
                binding.imageFallback.setVisibility(View.VISIBLE)
            } else {
                picasso.load(imageUrl).into(binding.image, object : Callback {
                    override fun onError(exception: Exception?) {
                        binding.imageFallback.setVisibility(View.VISIBLE)
                        binding.image.setVisibility(View.INVISIBLE)
                    }

                    override fun onSuccess() {
                        binding.imageFallback.setVisibility(View.GONE)
                        binding.image.setVisibility(View.VISIBLE)
                    }
                })
            }
            binding.title.text = campaign.title
            // Both dates are needed for the validity text. In every other case the text is cleared
            // so a recycled row shows no stale dates.
            if (campaign.validFrom != null && campaign.validTo != null) {
                binding.validity.text = CouponDisplayModel.buildValidUntilString(
                    context,
                    campaign.validFrom,
                    campaign.validTo
                )
            } else {
                binding.validity.text = null
            }
            // Date.after is strict: when now equals validTo exactly, the campaign is not yet
            // finished. A null validTo means it never counts as finished.
            val isFinished = campaign.validTo != null &&
                timeProvider.getCurrentDate().after(campaign.validTo)
            if (isFinished) {
                binding.finishedLabel.setVisibility(View.VISIBLE)
                binding.button.setVisibility(View.GONE)
            } else {
                binding.finishedLabel.setVisibility(View.GONE)
                // A null validFrom counts as not started, so the button stays hidden. For example,
                // the button shows only for an unsubscribed campaign whose validFrom lies before
                // now and which has not finished.
                val hasStarted = campaign.validFrom != null &&
                    timeProvider.getCurrentDate().after(campaign.validFrom)
                binding.button
                    .setVisibility(
                        if (!(campaign.isSubscribed)
                            && hasStarted
                        ) View.VISIBLE else View.GONE
                    )
            }
            // The listener is set even while the button is hidden, and it always reports true.
            binding.button.setOnClickListener { control.onParticipationChanged(true) }
            // The delegate fills the progress view. Its visibility is then set through post, which
            // runs after this bind returns, so that setting wins over any set during this call.
            delegate.bind(campaign, binding.progress)

            // The progress bar stays hidden while the completed label is shown
            // and for participate campaigns.

            binding.progress.root.post(
                { updateProgressVisibility(item, campaign) }
            )
            binding.completeLabel
                .setVisibility(if (item.showCompleted) View.VISIBLE else View.GONE)
            // The when covers every VariantType, and UNKNOWN throws even when showCompleted is
            // false and the label stays hidden. PARTICIPATE reuses the lottery text.
            binding.completeLabel.text = when (campaign.variantType) {
                CampaignEntity.VariantType.UNKNOWN -> throw UnsupportedOperationException("Unknown view type")

                CampaignEntity.VariantType.PARTICIPATE,
                CampaignEntity.VariantType.LOTTERY ->
                    context.getString(R.string.campaign_complete_text_lottery)

                CampaignEntity.VariantType.GIFT -> context.getString(R.string.campaign_complete_text_gift)
                CampaignEntity.VariantType.COUPON ->
                    context.getString(R.string.campaign_complete_text_coupon)

                CampaignEntity.VariantType.CODE ->
                    context.getString(R.string.campaign_complete_text_code)
            }
            // The code or coupon panel appears only for completed campaigns. CODE needs a
            // non-blank promoCode and COUPON a non-blank couponEan. Every path sets the root's
            // visibility, so recycling cannot leave a stale panel.
            if (campaign.isCompleted) {
                if (campaign.variantType === CampaignEntity.VariantType.CODE &&
                    !campaign.promoCode.isNullOrBlank()
                ) {
                    // The code variant shows every part of the panel, including the code text
                    // itself.
                    binding.codeCouponView.separator.setVisibility(View.VISIBLE)
                    binding.codeCouponView.icon.setVisibility(View.VISIBLE)
                    binding.codeCouponView.title.setVisibility(View.VISIBLE)
                    binding.codeCouponView.code.setVisibility(View.VISIBLE)
                    binding.codeCouponView.code.setText(campaign.promoCode)
                    binding.codeCouponView.button.setVisibility(View.VISIBLE)
                    binding.codeCouponView.root.setVisibility(View.VISIBLE)
                    binding.codeCouponView.button.text =
                        context.getText(R.string.campaign_code_button)
                    // The button shows the promo code as a message.
                    binding.codeCouponView.button.setOnClickListener {
                        Toast.makeText(context, campaign.promoCode, Toast.LENGTH_LONG).show()
                    }
                } else if (campaign.variantType === CampaignEntity.VariantType.COUPON &&
                    !campaign.couponEan.isNullOrBlank()
                ) {
                    binding.codeCouponView.separator.setVisibility(View.VISIBLE)
                    // The coupon variant keeps only the separator and the button. The icon, title
                    // and code text are hidden.
                    binding.codeCouponView.icon.setVisibility(View.GONE)
                    binding.codeCouponView.title.setVisibility(View.GONE)
                    binding.codeCouponView.code.setVisibility(View.GONE)
                    binding.codeCouponView.button.setVisibility(View.VISIBLE)
                    binding.codeCouponView.root.setVisibility(View.VISIBLE)
                    binding.codeCouponView.button.text =
                        context.getText(R.string.campaign_coupon_button)
                    // couponEan is read again at click time. If it has become null by then, the
                    // tap does nothing.
                    binding.codeCouponView.button.setOnClickListener(
                        View.OnClickListener { campaign.couponEan?.let { control.onUrlClicked(it) } }
                    )
                } else {
                    binding.codeCouponView.root.setVisibility(View.GONE)
                }
            } else {
                binding.codeCouponView.root.setVisibility(View.GONE)
            }
        }
    }

    inner class LegalNotesViewHolder constructor(
        private val binding: CampaignDetailLegalTextsViewItemBinding
    ) :
        GenericBindingViewHolder<CampaignDetailListItem>(binding) {

        override fun bind(listItem: CampaignDetailListItem) {
            val item = listItem as CampaignDetailListItem.LegalNotes
            // The quit button and the legal title and text are toggled separately. The separator
            // shows when at least one of them is visible.
            binding.button.visibility = if (item.showQuit) View.VISIBLE else View.GONE
            binding.title.visibility = if (item.showLegals) View.VISIBLE else View.GONE
            binding.text.visibility = if (item.showLegals) View.VISIBLE else View.GONE
            binding.separator.visibility = if (item.showQuit || item.showLegals)
                View.VISIBLE
            else
                View.GONE
            // Two clickable spans are added on the text, one on the participation-condition
            // substring and one on the privacy-policy substring. Each opens PrivacyPolicyActivity
            // with its own URL, and a null URL makes the tap do nothing.
            LinkUtils.addClickableSpan(
                binding.text,
                R.string.campaign_detail_legal_texts_participation_condition_subtext,
                ViewUtils.BlockingClickListener { view -> item.condOfParticipation?.let { view.context.startActivity(PrivacyPolicyActivity.createIntent(view.context, it)) } },
                0,
                true,
                LinkUtils.ClickTextStyle.BOLD
            )
            LinkUtils.addClickableSpan(
                binding.text,
                R.string.campaign_detail_legal_texts_privacy_policy_subtext,
                ViewUtils.BlockingClickListener { view -> item.privacyPolicy?.let { view.context.startActivity(PrivacyPolicyActivity.createIntent(view.context, it)) } },
                0,
                true,
                LinkUtils.ClickTextStyle.BOLD
            )
            // quitDialogText is passed as the second argument, which AdapterControl names
            // titleResId.
            binding.button.setOnClickListener { control.quit(item.campaignId, item.quitDialogText) }
        }
    }

    inner class AddressViewHolder constructor(
        private val binding: CampaignDetailAddressViewItemBinding
    ) :
        GenericBindingViewHolder<CampaignDetailListItem>(binding) {

        override fun bind(listItem: CampaignDetailListItem) {
            val item = listItem as CampaignDetailListItem.Address
            // Both branches set the title, the button text, the text appearance and the
            // background. A recycled row therefore keeps none of the other state. An existing
            // address gets the secondary button style, and a missing one gets the primary style.
            if (item.isUserAddressExists) {
                binding.title.text = itemView.context.getString(
                    R.string.campaign_detail_address_item_title_with_address
                )
                binding.button.text = itemView.context.getString(
                    R.string.campaign_detail_address_item_button_with_address
                )
                binding.button.setTextAppearance(
                    R.style.TextAppearance_RalmetraTheme_Button_Secondary
                )
                binding.button.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_button_secondary
                )
            } else {
                binding.title.text = itemView.context.getString(
                    R.string.campaign_detail_address_item_title_without_address
                )
                binding.button.text = itemView.context.getString(
                    R.string.campaign_detail_address_item_button_without_address
                )
                binding.button.setTextAppearance(
                    R.style.TextAppearance_RalmetraTheme_Button
                )
                binding.button.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_button_primary
                )
            }
            binding.text.text = item.text
            binding.button.setOnClickListener { control.onAddressClicked() }
        }
    }

    /**
     * Implemented by whoever owns the adapter. In this adapter, onParticipationChanged is only
     * ever called with true.
     */
    interface AdapterControl {
        fun quit(campaignId: Long, titleResId: Int)

        fun onUrlClicked(url: String)

        fun onAddressClicked()

        fun onParticipationChanged(participated: Boolean)
    }

    internal companion object {
        /**
         * Used as the bottom margin in pixels that the header resets on the progress bar.
         */
        private const val HEADER_INITIAL_VALUE = 0
    }
}
