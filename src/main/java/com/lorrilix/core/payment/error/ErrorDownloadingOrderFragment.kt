/*
 * Error screen for when downloading the order fails, with buttons to abandon or retry the download
 * through the payment view model. The orderDownloadResponse observer switches the retry button
 * between a loading look and a retry look. In the retry look it picks the message to show. A
 * connection error shows the no-internet text, and any other error shows a generic retry text. A
 * non-error result shows the server's consumer message if the payment failed and a message is
 * present, or else the unknown-error message.
 */
package com.lorrilix.core.payment.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentErrorDownloadingOrderBinding
import com.lorrilix.core.networking.payment.PaymentStatus
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus

class ErrorDownloadingOrderFragment : PaymentFragment() {

    private var _binding: ScFragmentErrorDownloadingOrderBinding? = null
    private val binding get() = _binding!!

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            paymentViewModel.onRequestPaymentCancellation()
        }
    }

    private fun showLoading() {
        binding.retryButton.isEnabled = false
        // The label is cleared while loading, and showTryAgain restores it along with re-enabling
        // the button.
        binding.retryButton.text = ""
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showTryAgain() {
        binding.retryButton.isEnabled = true
        binding.retryButton.setText(R.string.try_again)
        binding.progressBar.visibility = View.GONE
    }

    override fun getContentHeight(): Int = binding.root.height

    override fun getRootView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScFragmentErrorDownloadingOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fedoIconImg.setLorrilixImage(LorrilixImage.RECEIPT_DOWNLOAD_ERROR)

        setupToolbar()
        binding.message.setInfoMessage(R.string.error_downloading_order)

        binding.abandonButton.setOnClickListener {
            paymentViewModel.onAbandonedDownloadingOrder()
        }

        binding.retryButton.setOnClickListener {
            paymentViewModel.onRetryDownloadingOrder()
        }

        // Hides the navigation icon even though setupToolbar attached a cancel listener, so no
        // back button appears on this screen.
        binding.toolbar.setNavigationIcon(null)

        paymentViewModel.orderDownloadResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.LOADING) {
                showLoading()
            } else if (resource.status == ResourceStatus.ERROR) {
                // A null error or any type other than CONNECTION falls through to the generic
                // order retry text.
                if (resource.error?.type == ResourceError.Type.CONNECTION) {
                    binding.errorText.setText(R.string.error_no_internet_connection)
                } else {
                    binding.errorText.setText(R.string.error_try_again_order)
                }
                showTryAgain()
            } else {
                // Reached for any status other than LOADING or ERROR, such as a finished download.
                // For example, a response with paymentStatus FAILURE and a non-null
                // paymentConsumerMessage shows that text. Any other payment status, or a missing
                // message, goes to the unknown-error branch.
                if (resource.value != null && (resource.value as OrderResponse?)?.paymentStatus == PaymentStatus.FAILURE && (resource.value as OrderResponse?)?.paymentConsumerMessage != null) {
                    binding.errorText.text = (resource.value as OrderResponse?)?.paymentConsumerMessage
                    showTryAgain()
                } else {
                    // Both branches end in showTryAgain, so the user can always retry from here.
                    binding.errorText.text = ResourceError.getError(ResourceError.Type.UNKNOWN).getMessage()
                    showTryAgain()
                }
            }
        }
    }

    // Like the other payment error screens, this one is not tracked as a screen view.
    override fun onTrackScreen() {
    }
}
