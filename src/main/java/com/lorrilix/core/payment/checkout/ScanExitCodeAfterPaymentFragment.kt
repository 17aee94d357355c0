/*
 * Shows a QR scanner after payment and passes the first code it reads to the payment view model as
 * an exit code. Scanning starts on each resume and whenever checkoutAuthorisationValid emits. It
 * stops on pause and again on every detection, so one scan run yields at most one code. Tapping
 * the toolbar's navigation requests cancellation, and the paymentState observer shows the back
 * arrow only while cancellation is allowed. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.lorrilix.core.payment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import at.quaratro.common.databinding.ScFragmentCheckoutPaymentBinding
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.scanner.ScannerInfoViewType
import com.lorrilix.util.scanner.provider.ScanProvider

class ScanExitCodeAfterPaymentFragment : PaymentFragment(), ScanView.ScanListener {

    private var _binding: ScFragmentCheckoutPaymentBinding? = null
    /**
     * Throws once onDestroyView has cleared the backing field, so it is only usable while the
     * fragment's view exists.
     */
    private val binding get() = _binding!!

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            paymentViewModel.onRequestPaymentCancellation()
        }
    }

    override fun getRootView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScFragmentCheckoutPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetect(code: ScannedCode) {
        // Stopping first keeps later frames from calling onExitCodeScan again. Scanning restarts
        // only through onResume or a new checkoutAuthorisationValid value.
        binding.scanView.stopScanning()
        paymentViewModel.onExitCodeScan(code.value)
    }

    override fun onFocus(scanInfo: DecoderScanInfo, previewItemUpdate: ScanView.ScanPreviewItemLoadedCallback) {

    }

    override fun onGrabFinished(
        scanPreviewItem: ScanPreviewItem,
        imageView: ImageView,
        grabHandoverCompleteCallback: Runnable
    ) {
        // The handover completes at once, and the preview item and image view are not used.
        grabHandoverCompleteCallback.run()
    }

    override fun setUserInteractionEnabledWhileScanning(isEnabled: Boolean) {
        // nothing is handled
    }

    override fun onInfoViewChanged(infoViewType: ScannerInfoViewType, scorePositive: Boolean) {
        super.onInfoViewChanged(infoViewType, scorePositive)
    }

    override fun onPause() {
        // Stops the scanner before the fragment pauses, and onResume starts it again, so the
        // camera runs only while the screen is in the foreground.
        binding.scanView.stopScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scanView.startScanning()
        // The screen view is tracked on every resume, which is why onTrackScreen stays empty.
        Track.screenView(TrackingEvent.ScreenView.QrCodeScanner)
    }

    override fun getContentHeight(): Int = binding.root.height

    override fun onTrackScreen() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Sets the toolbar's top margin to the status bar height so the toolbar sits below the
        // bar. The insets are returned unconsumed so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = bars.top
            insets
        }

        binding.scanView.apply {
            // Only QR codes are accepted, and focus is set for far distances.
            setAllowedCodeTypes(arrayOf(ScannedCodeType.QR))
            setPreferredFocusLength(ScanProvider.PreferredFocusLength.FAR)
            setScanListener(this@ScanExitCodeAfterPaymentFragment)
        }

        // The emitted value is ignored, and any emission restarts scanning after the stop in
        // onDetect.
        paymentViewModel.checkoutAuthorisationValid.observe(viewLifecycleOwner) {
           binding.scanView.startScanning()
        }

        // ASK_BEFORE_CANCELLATION is matched by type and CANCELLATION_ALLOWED by equality. Any
        // other state removes the icon, so there is nothing to tap even though the click listener
        // from setupToolbar stays attached.
        paymentViewModel.paymentState.observe(viewLifecycleOwner) { paymentState ->
            if (paymentState.cancellationState is CancellationState.ASK_BEFORE_CANCELLATION ||
                paymentState.cancellationState == CancellationState.CANCELLATION_ALLOWED
            ) {
                // cancellation is possible -> we show the back button
                binding.toolbar.setNavigationIcon(
                    LorrilixImageProvider.instance.getImageResId(LorrilixImage.BACK_ARROW_COLORED)
                )
            } else {
                // cancellation is not possible
                binding.toolbar.navigationIcon = null
            }
        }
    }

}
