/*
 * Shows a pay-at-cash-register QR code. When the view model's payment state carries a transaction
 * id, the bitmap is built off the main thread, and then the progress bar fades out and the image
 * fades in. Screen brightness is maximized while the fragment is resumed and restored on pause.
 * The binding exists only between onCreateView and onDestroyView, and the retry button asks the
 * view model to check for the transaction again.
 */
package de.ralmetra.app.android.scanandgo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.zxing.WriterException
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterCodeFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragment

import de.ralmetra.app.android.databinding.FragmentPayAtCashRegisterBinding
import de.ralmetra.app.android.wallet.BrightnessController

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SGPayAtCashRegisterFragment : PayAtCashRegisterFragment() {

    /**
     * Cleared in onDestroyView; `binding` throws when read outside that window.
     */
    private var _binding: FragmentPayAtCashRegisterBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Lazy so requireActivity is first called in onResume, when the fragment is attached.
     */
    private val brightnessControllerLazy = lazy { BrightnessController(requireActivity()) }

    override val rootView: View
        get() = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayAtCashRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        brightnessControllerLazy.value.restoreBrightness()
    }

    override fun onResume() {
        super.onResume()

        brightnessControllerLazy.value.maximizeBrightness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission with a non-null transaction id regenerates the image; states without one
        // leave the current image as it is.
        viewModel.paymentState.observe(viewLifecycleOwner) { state ->
            state.transactionId?.let { transactionId -> showImageForTransactionId(transactionId) }
        }

        binding.rsaRetryButton.setOnClickListener { viewModel.checkForTransaction() }
    }

    private fun showImageForTransactionId(transactionId: String) {
        // Uses the view's lifecycle scope, so the job is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The layout height is used as both sides, so a 600 px height produces a 600×600
            // bitmap.
            val imageHeight = binding.payAtCashRegisterQrCodeImageView.layoutParams.height
            val transactionIdQrCodeBitmap = generateBarcode(transactionId, imageHeight)

            // On a null bitmap the progress bar stays visible and the image is not shown.
            if (transactionIdQrCodeBitmap != null) {
                binding.payAtCashRegisterQrCodeImageView.setImageBitmap(transactionIdQrCodeBitmap)

                // The two fades run in sequence: the progress bar goes to alpha 0 first, then the
                // image goes to alpha 1.
                AdditiveAnimator.animate(binding.payAtCashRegisterTransactionIdProgressBar)
                    .alpha(0f)
                    .then()
                    .target(binding.payAtCashRegisterQrCodeImageView)
                    .alpha(1f)
                    .start()
            }
        }
    }

    /**
     * Runs on the Default dispatcher. Only a WriterException is caught, logged and turned into
     * null; any other exception propagates to the caller.
     */
    private suspend fun generateBarcode(transactionId: String, size: Int): Bitmap? = withContext(Dispatchers.Default) {
        try {
            val payAtCashRegisterCodeFactory = PayAtCashRegisterCodeFactoryProvider.getFactory()
            payAtCashRegisterCodeFactory.getPayAtCashRegisterCodeBitmap(requireContext(), transactionId, size, size)
        } catch (ex: WriterException) {
            Timber.e(ex)
            null
        }
    }
}
