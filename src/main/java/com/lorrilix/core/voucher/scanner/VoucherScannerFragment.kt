/*
 * Runs a voucher scan screen: the ScanView reports focused codes, the view model loads the
 * matching voucher, and each result appears either as a voucher card animated in above the dismiss
 * button or as an error tooltip. currentVoucher and voucherItemLayout track the card on screen, so
 * a rescan of the same voucher only rebinds it, while a different voucher replaces the card with
 * exit and entry animations. Scanning runs between onResume and onPause, and the listener is told
 * when the dismiss button is tapped.
 */
package com.lorrilix.core.voucher.scanner

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.viewModels
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentVoucherScannerBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherLayout
import com.lorrilix.core.voucher.VoucherLayoutFactoryProvider
import com.lorrilix.core.voucher.VoucherLayoutListener
import com.lorrilix.core.voucher.VoucherViewType
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannerInfoViewType
import com.lorrilix.util.util.viewLifecycleValues

/**
 * This ScannerFragment is used to implement the ScanVoucher process.
 *
 * It acts as a listener on the ScanView and displays
 * the scanned voucher information of the VoucherScannerViewModel on the
 * specific VoucherLayout.
 */
open class VoucherScannerFragment : BaseFragment(), ScanView.ScanListener {

    /**
     * Scoped to this fragment, so the view model outlives each view while currentVoucher and
     * voucherItemLayout are reset in onCreateView.
     */
    private val viewModel: VoucherScannerViewModel by viewModels()
    private var voucherItemLayout: VoucherLayout? = null
    private var currentVoucher: Voucher? = null
    var binding: ScFragmentVoucherScannerBinding by viewLifecycleValues()
    var listener: VoucherScannerFragmentListener? = null

    override fun getRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScFragmentVoucherScannerBinding.inflate(inflater, container, false)
        // Reset for each new view because a card added to an earlier view is not in this one;
        // without the reset, the first result could be treated as the same voucher and only
        // rebound on a detached layout.
        currentVoucher = null
        voucherItemLayout = null

        binding.dismissBtn.setIcon(LorrilixImage.CHECKMARK_DARK)
        binding.scanView.setScanListener(this)
        binding.scanView.setScanInfoText(R.string.sc_voucher_scanner_info_title, R.string.sc_voucher_scanner_info_message)
        binding.dismissBtn.applyButtonStyle(StylesheetProvider.stylesheet.dismissVoucherScannerButtonStyle)

        // Observed with viewLifecycleOwner, so results stop arriving when the view is destroyed
        // and each new view registers its own observer.
        viewModel.scannedVoucher.observe(viewLifecycleOwner) { voucherResource -> onVoucherResourceChanged(voucherResource) }

        binding.dismissBtn.setOnClickListener {
            listener?.onCloseVoucherScanner()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Scanning runs only while the fragment is resumed, paired with startScanning in onResume.
        binding.scanView.stopScanning()
    }

    override fun onResume() {
        super.onResume()
        binding.scanView.startScanning()
    }

    @CallSuper
    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.VoucherScanner)
    }

    private fun onVoucherResourceChanged(voucherResource: Resource<Voucher>) {
        when(voucherResource.status) {

            // A SUCCESS that carries no value is ignored.
            ResourceStatus.SUCCESS -> showVoucherItem(voucherResource.value ?: return)
            ResourceStatus.ERROR -> {
               // The card fades out and currentVoucher is cleared, so the next success animates a
               // fresh card in.
               hideVoucher()
                currentVoucher = null
                activity?.let {
                    // The tooltip is anchored above the dismiss button, uses the error's message
                    // or a default string, and closes on any touch.
                    Tooltip.Builder(it)
                        .anchorView(binding.dismissBtn)
                        .position(Tooltip.Position.ABOVE)
                        .text(voucherResource.error?.getMessage() ?: getString(R.string.sc_error_voucher_scan_message))
                        .showDuration(-1L)
                        .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                        .hover(false)
                        .build()
                        .show()
                }
            }

            else -> {
                // Not used.
            }
        }
    }

    private fun showVoucherItem(voucher: Voucher) {
        if (currentVoucher == null) {
            // There is no voucher item displayed, so we just
            // animate the new voucher in.
            showVoucher(voucher)

        } else {

            // Vouchers are matched by id, so a rescan that changes only the state takes the rebind
            // path.
            if (voucher.id != currentVoucher?.id) {
                // We have a different voucher, so we
                // animate the old voucher out and the new voucher in.
                hideVoucher()
                showVoucher(voucher)

            } else {
                // We have the same voucher,
                // therefore we can just update the state
                // without additional animation.
                voucherItemLayout?.bindVoucher(voucher)
            }
        }
        // Recorded after every path so the next result is compared against it.
        currentVoucher = voucher
    }

    private fun showVoucher(voucher: Voucher) {
        // A listener is created per card, and its callbacks act on the voucher passed to them
        // rather than on currentVoucher.
        val voucherLayoutListener = object : VoucherLayoutListener {
            override fun onVoucherViewClick(voucher: Voucher) {
                startActivity(IntentProvider.voucherDetailsIntentFactory.createIntent(requireContext(), voucher))
            }

            override fun onActionButtonClick(voucher: Voucher) {
                // The tracking event is chosen from isRedeemed() on the passed voucher, read after
                // toggleState has been called.
                viewModel.toggleState(voucher)

                if (voucher.isRedeemed())
                    Track.action(TrackingEvent.Action.TapRedeemVoucher(voucher = voucher))
                else
                    Track.action(TrackingEvent.Action.TapRemoveVoucher(voucher = voucher))

                // Any action button tap sets the hosting activity's result to RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
            }

        }

        // A new SCAN_OVERLAY layout is created for every shown voucher; an old card is removed
        // only when its exit animation ends, so two cards can briefly overlap.
        val voucherItemLayout = VoucherLayoutFactoryProvider.factory.createVoucherLayout(requireContext(), VoucherViewType.SCAN_OVERLAY, voucherLayoutListener)

        // Binding the card and snapping it to the hidden pose with a zero-length hide before
        // adding it keeps it from appearing at full size before show animates it.
        voucherItemLayout.bindVoucher(voucher)

        // Set hidden.
        hide(voucherItemLayout, 0L)

        // Add voucher to display.
        val margin = resources.getDimensionPixelSize(R.dimen.sc_page_margin)
        // Full width minus the page margin on each side, placed above the dismiss button through a
        // RelativeLayout rule.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, 0, margin, 0)
        params.addRule(RelativeLayout.ABOVE, binding.dismissBtn.id)

        binding.root.addView(voucherItemLayout.view, params)

        // Let voucher appear.
        show(voucherItemLayout)

        // Stored last so that hideVoucher on the next result targets this card.
        this.voucherItemLayout = voucherItemLayout
    }

    private fun hideVoucher() {
        // Captured in a local so the end action removes this exact view, even after
        // voucherItemLayout points to a newer card.
        val voucherItemLayoutReference = voucherItemLayout

        if (voucherItemLayoutReference != null) {

            // Removal from the root waits for the end of the 300 ms exit animation.
            hide(voucherItemLayoutReference, 300L,
                AnimationEndListener {
                    binding.root.removeView(voucherItemLayoutReference.view)
                }
            )
        }
    }

    private fun show(voucherItemLayout: VoucherLayout) {
        // Animates from whatever pose hide left back to translation 0, full opacity and scale 1
        // over 400 ms, after a 100 ms delay, with a soft spring interpolator.
        AdditiveAnimator.animate(voucherItemLayout.view, 400L)
            .setStartDelay(100L)
            .setInterpolator(SpringInterpolator.extraSoftSpring())

            .translationY(0f)
            .alpha(1f)
            .scale(1f)

            .start()
    }

    /**
     * Moves the card down by the hidden translation dimension, fades it to 0 and shrinks it to 0.9
     * over the given duration; showVoucher passes 0 to set this pose at once.
     */
    private fun hide(voucherItemLayout: VoucherLayout, duration: Long, animationEndListener: AnimationEndListener? = null) {
        // Vertical offset of the hidden voucher item.
        val y = resources.getDimension(R.dimen.sc_voucher_hidden_translation_y)

        val animator = AdditiveAnimator.animate(voucherItemLayout.view, duration)

            .translationY(y)
            .alpha(0f)
            .scale(0.9f)

        // Only attached when one is given, so the initial hide in showVoucher removes nothing.
        if (animationEndListener != null) animator.addEndAction(animationEndListener)

        animator.start()
    }

    override fun setUserInteractionEnabledWhileScanning(isEnabled: Boolean) {
        // Not used.
    }

    override fun onDetect(code: ScannedCode) {
        // Not used.
    }

    override fun onFocus(scanInfo: DecoderScanInfo, callback: ScanView.ScanPreviewItemLoadedCallback) {
        // Each focused code starts a load; the preview callback is not invoked here, and results
        // arrive through scannedVoucher instead.
        viewModel.loadVoucher(scanInfo.scannedCode)
    }

    override fun onInfoViewChanged(type: ScannerInfoViewType, visible: Boolean) {
        super.onInfoViewChanged(type, visible)
    }

    override fun onGrabFinished(scanPreviewItem: ScanPreviewItem, previewImageView: ImageView, grabHandoverCompleteCallback: Runnable) {
        // No transition effect between the
        // ScanView and the voucher item.
        grabHandoverCompleteCallback.run()
    }

    /**
     * Implemented by the host, which is called when the dismiss button is tapped.
     */
    interface VoucherScannerFragmentListener {
        fun onCloseVoucherScanner()
    }
}
