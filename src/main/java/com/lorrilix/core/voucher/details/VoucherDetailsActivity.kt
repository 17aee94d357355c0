/*
 * Shows the details of one voucher that is passed serialized in the launching intent. onCreate
 * inflates the layout and sets the toolbar, then touches the lazily built ViewModel, which is
 * created from that intent voucher. VoucherObserver redraws every section from each voucher the
 * ViewModel emits. The redeem button toggles the state through the ViewModel and tracks a redeem
 * or a remove action, and every resume tracks a screen view.
 */
package com.lorrilix.core.voucher.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import at.quaratro.common.databinding.ScActivityVoucherDetailsBinding

import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.image.ImageLoader

class VoucherDetailsActivity : LorrilixBaseActivity() {
    private lateinit var binding: ScActivityVoucherDetailsBinding

    /**
     * Requires a Voucher under VOUCHER_EXTRA, as createIntent puts it; otherwise the cast throws.
     * The factory carries the voucher to the ViewModel, which ViewModelProvider keeps for this
     * activity.
     */
    private val viewModel: VoucherDetailsViewModel by lazy {
        val voucher = intent.getSerializableExtra(VOUCHER_EXTRA) as Voucher
        val factory = VoucherDetailsViewModelFactory(voucher)
        ViewModelProvider(this, factory)[VoucherDetailsViewModel::class.java]
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.scToolbarNavigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityVoucherDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        val observer = VoucherObserver(this)
        // Bound to the activity lifecycle, so updates arrive only while the activity is started.
        viewModel.getVoucherDetails().observe(this, observer)
    }

    override fun onResume() {
        super.onResume()
        // Tracks the voucher from the launching intent, not the latest one emitted by the
        // ViewModel.
        val voucher = intent.getSerializableExtra(VOUCHER_EXTRA) as Voucher
        Track.screenView(TrackingEvent.ScreenView.VoucherDetails(voucher))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is handled like the back button.
        onBackPressed()
        return true
    }

    companion object {
        private const val VOUCHER_EXTRA = "voucher_extra"

        @JvmStatic
        fun createIntent(context: Context, voucher: Voucher): Intent {
            val intent = Intent(context, VoucherDetailsActivity::class.java)
            intent.putExtra(VOUCHER_EXTRA, voucher)

            return intent
        }

        /**
         * Holds the activity and reaches its private binding and viewModel, which is allowed
         * because it is nested inside the activity.
         */
        private class VoucherObserver(private val activity: VoucherDetailsActivity) :
            Observer<Voucher?> {
            override fun onChanged(voucher: Voucher?) {
                // A null emission leaves whatever is on screen unchanged.
                if (voucher == null) {
                    return
                }

                ImageLoader.loadImage(
                    activity.binding.avdImage,
                    Uri.parse(voucher.details?.voucherImage?.detailImageUrl ?: ""),
                    0f,
                    null
                )

                // The header is hidden when detailsTitle is null or empty, but its text is still
                // set. A null title puts the name there, while "" stays "" because the elvis only
                // handles null.
                val isHeadlineHidden = voucher.details?.detailsTitle.isNullOrEmpty()
                activity.binding.voucherDetailHeader.visibility =
                    if (isHeadlineHidden) View.GONE else View.VISIBLE
                activity.binding.voucherDetailHeader.text =
                    voucher.details?.detailsTitle ?: voucher.name
                // The validity view is only written when an expiry date exists.
                voucher.validUntil?.let {
                    activity.binding.voucherDetailValidity.setExpirationDate(
                        it
                    )
                }

                // The label and the text share one flag, so they are always shown or hidden
                // together.
                val isDescriptionHidden = voucher.details?.detailsDescription.isNullOrEmpty()
                activity.binding.voucherDescriptionLabel.visibility =
                    if (isDescriptionHidden) View.GONE else View.VISIBLE
                activity.binding.voucherDetailsDescription.visibility =
                    if (isDescriptionHidden) View.GONE else View.VISIBLE
                activity.binding.voucherDetailsDescription.text =
                    voucher.details?.detailsDescription

                val isTermsHidden = voucher.details?.conditions.isNullOrEmpty()
                activity.binding.conditionsLabel.visibility =
                    if (isTermsHidden) View.GONE else View.VISIBLE
                activity.binding.voucherDetailsTerms.visibility =
                    if (isTermsHidden) View.GONE else View.VISIBLE
                activity.binding.voucherDetailsTerms.text = voucher.details?.conditions

                // The fineprint section shows if either field has text. Example: a null title with
                // description "x" shows all three views, and the title view gets null text.
                val isFineprintHidden = voucher.details?.fineprintTitle.isNullOrEmpty()
                        && voucher.details?.fineprintDescription.isNullOrEmpty()
                activity.binding.voucherFineprintLabel.visibility =
                    if (isFineprintHidden) View.GONE else View.VISIBLE
                activity.binding.voucherFineprint.visibility =
                    if (isFineprintHidden) View.GONE else View.VISIBLE
                activity.binding.voucherFineprint.text = voucher.details?.fineprintTitle
                activity.binding.voucherFineprintDescription.visibility =
                    if (isFineprintHidden) View.GONE else View.VISIBLE
                activity.binding.voucherFineprintDescription.text =
                    voucher.details?.fineprintDescription

                // The tracked action is chosen by v.isRedeemed(), which is read after toggleState
                // has been called.
                activity.binding.redeemButton.bindVoucher(voucher, true) { v: Voucher ->
                    activity.viewModel.toggleState()
                    if (v.isRedeemed()) {
                        Track.action(TrackingEvent.Action.TapRedeemVoucher(v))
                    } else {
                        Track.action(TrackingEvent.Action.TapRemoveVoucher(v))
                    }
                }
            }
        }

    }
}
