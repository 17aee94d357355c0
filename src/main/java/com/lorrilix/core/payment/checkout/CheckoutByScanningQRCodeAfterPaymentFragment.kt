/*
 * A payment screen that reads a QR code with the camera and hands its text to the shared
 * PaymentViewModel through onExitCodeScan. Scanning starts in onResume and again on every
 * checkoutAuthorisationValid emission, and it stops on pause or as soon as a code is detected. The
 * toolbar's back arrow follows cancellationState, and tapping it asks the view model to cancel.
 * The view binding only exists between onCreateView and onDestroyView, so every binding access
 * must fall inside that window.
 */
package com.lorrilix.core.payment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentCheckoutPaymentBinding
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingScreenViews
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.scanner.provider.ScanProvider

internal class CheckoutByScanningQRCodeAfterPaymentFragment : PaymentFragment(), ScanView.ScanListener {

    /**
     * Scoped to the host activity, so this fragment and the other payment fragments of that
     * activity share one PaymentViewModel and its state.
     */
    private val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws a NullPointerException through the !!.
     */
    private var _binding: ScFragmentCheckoutPaymentBinding? = null
    private val binding
        get() = _binding!!

    override fun getRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentCheckoutPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the reference so the destroyed view hierarchy is not kept alive by the fragment,
        // which can outlive its view.
        _binding = null
    }

    override fun onDetect(code: ScannedCode) {
        // Stops scanning before reporting, so the camera does not keep detecting codes while the
        // view model handles this one. onResume or a checkoutAuthorisationValid emission restarts
        // it.
        binding.scanView.stopScanning()

        viewModel.onExitCodeScan(code.value)
    }

    override fun onFocus(scanInfo: DecoderScanInfo, previewItemUpdate: ScanView.ScanPreviewItemLoadedCallback) {
    }

    override fun onGrabFinished(
        scanPreviewItem: ScanPreviewItem,
        imageView: ImageView,
        grabHandoverCompleteCallback: Runnable
    ) {
        // Completes the handover at once without using the grabbed preview or the image view.
        grabHandoverCompleteCallback.run()
    }

    override fun setUserInteractionEnabledWhileScanning(value: Boolean) {
    }

    override fun onPause() {
        // Releases the camera before the fragment pauses, and onResume starts it again.
        binding.scanView.stopScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Also restarts scanning after onDetect stopped it, for example when the user returns from
        // another app.
        binding.scanView.startScanning()

        Track.screenView(TrackingScreenViews.qrCodeScanner)
    }

    override fun onTrackScreen() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        with(binding.scanView) {
            setAllowedCodeTypes(arrayOf(ScannedCodeType.QR))
            // Only QR codes are accepted, with focus tuned for distant codes.
            setPreferredFocusLength(ScanProvider.PreferredFocusLength.FAR)
            setScanListener(this@CheckoutByScanningQRCodeAfterPaymentFragment)
        }

        // The emitted value is ignored, and any emission restarts scanning.
        viewModel.checkoutAuthorisationValid.observe(viewLifecycleOwner) {
            binding.scanView.startScanning()
        }

        viewModel.cancellationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // These two states show the back arrow. Any other state, null included, sets a
                // null icon, which removes the toolbar's navigation button and so its click
                // target.
                CancellationState.ASK_BEFORE_CANCELLATION, CancellationState.CANCELLATION_ALLOWED -> {
                    binding.fcpToolbar.setNavigationIcon(R.drawable.sc_ic_nav_back_arrow)
                }
                else -> binding.fcpToolbar.setNavigationIcon(null)
            }
        }
    }

    private fun setupToolbar() {
        with(binding.fcpToolbar) {
            setNavigationOnClickListener {
                // Only sends a cancellation request to the view model. This fragment does not
                // navigate by itself.
                viewModel.onRequestPaymentCancellation()
            }
        }
    }
}
