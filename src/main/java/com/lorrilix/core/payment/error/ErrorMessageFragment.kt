/*
 * Shows a payment failure screen with a fixed title, an error image and a message. The message
 * comes from the fallbackError of an ErrorPaymentState. Each time paymentState emits such a state,
 * its message is parsed as compact HTML, tracked as a PaymentError action and then displayed.
 * Other states are ignored, so the last error shown stays on screen. The retry button calls
 * startPayment(true).
 */
package com.lorrilix.core.payment.error

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentErrorMessageBinding
import com.lorrilix.core.payment.ErrorPaymentState
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

class ErrorMessageFragment : PaymentFragment() {
    private var _binding: ScFragmentErrorMessageBinding? = null
    private val binding get() = _binding!!

    private fun setupErrorInfo(errorMessage: Spanned) {
        // If the view has no context, nothing is set up, because the colors below need one to
        // resolve.
        val context = binding.paymentErrorMessageView.context ?: return

        binding.paymentErrorMessageView.apply {
            setImageResource(LorrilixImageProvider.instance.getImageResId(LorrilixImage.PAYMENT_ERROR))
            setInfoTitle(R.string.order_could_not_be_completed)
            setInfoTitleColor(ContextCompat.getColor(context, R.color.sc_comp_textDefault))
            setInfoMessage(errorMessage)
            setInfoMessageColor(ContextCompat.getColor(context, R.color.sc_comp_textDefault))
        }
    }

    private fun showError(errorMessage: Spanned) {
        // Tracking is skipped when paymentInfo is null, but the message is still shown.
        paymentViewModel.paymentInfo?.let {
            Track.action(TrackingEvent.Action.PaymentError(errorMessage.toString(), it))
        }

        setupErrorInfo(errorMessage)
    }

    override fun getRootView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScFragmentErrorMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener {
            // Only the retry path is wired up, and this screen has no toolbar cancellation.
            paymentViewModel.startPayment(true)
        }

        paymentViewModel.paymentState.observe(viewLifecycleOwner) { paymentState ->
            if (paymentState is ErrorPaymentState) {
                // LiveData delivers the current value again when the view is recreated, so the
                // same error is tracked once more each time.
                showError(HtmlCompat.fromHtml(paymentState.fallbackError.getMessage(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
        }
    }
    /**
     * No screen view is tracked for this screen, and only the PaymentError action in showError is
     * recorded.
     */
    override fun onTrackScreen() {

    }
}
