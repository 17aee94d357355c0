/*
 * Hosts ProcessingPaymentView and switches its display according to PaymentViewModel.paymentState.
 * That state can trigger processing of a redirect response, a native card form, a waiting message
 * or a web form, and any other state leaves the view unchanged. Events from the view (card submit,
 * initial page load, success, failure, cancel) are forwarded one-to-one to the view model. A
 * scan-card request launches a card-scanning activity, and a non-null result fills the card
 * fields. allowRealPayment is passed straight to the view. The toolbar back arrow follows
 * cancellationState, and tapping it requests cancellation.
 */
package com.lorrilix.core.payment.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentProcessingPaymentBinding
import com.lorrilix.core.payment.AddNativeFormPaymentState
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.CardActivityResultContract
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.payment.ProcessPaymentState
import com.lorrilix.core.payment.ResolvePaymentState
import com.lorrilix.core.payment.SwitchToWebFormPaymentState
import com.lorrilix.util.resource.ResourceError
import io.card.payment.CreditCard

internal class ProcessingPaymentFragment :
    PaymentFragment(),
    ProcessingPaymentView.ProcessingPaymentListener {

    /**
     * Non-null only from onCreateView until onDestroyView; binding throws through !! outside that
     * window.
     */
    private var _binding: ScFragmentProcessingPaymentBinding? = null
    private val binding
        get() = _binding!!

    private val viewModel: PaymentViewModel by activityViewModels()

    override fun getRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentProcessingPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view hierarchy reference while the fragment itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        with(binding.processingPaymentView) {
            setProcessingPaymentListener(this@ProcessingPaymentFragment)
        }

        viewModel.allowRealPayment.observe(viewLifecycleOwner) {
            // Forwards every emitted value unchanged.
            binding.processingPaymentView.setAllowRealPayment(it)
        }

        viewModel.cancellationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                CancellationState.ASK_BEFORE_CANCELLATION, CancellationState.CANCELLATION_ALLOWED -> {
                    // Back arrow for these two states. Any other state, or null, removes the
                    // navigation button.
                    binding.fppToolbar.setNavigationIcon(R.drawable.sc_ic_nav_back_arrow)
                }
                else -> binding.fppToolbar.setNavigationIcon(null)
            }
        }

        // LiveData hands its latest value to a new observer, so a recreated view immediately shows
        // the current payment state again.
        viewModel.paymentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProcessPaymentState -> {
                    with(binding.processingPaymentView) {
                        processPayment(state.paymentRedirectResponse)
                    }
                }

                is AddNativeFormPaymentState -> {
                    with(binding.processingPaymentView) {
                        // Passes the card form title and info message as localized strings.
                        showCreditCard(getString(R.string.sc_cart_pay), getString(R.string.sc_payment_card_info_message))
                    }
                }

                is ResolvePaymentState -> {
                    with(binding.processingPaymentView) {
                        // Shows a waiting message while the payment is being resolved.
                        showWaitingForPaymentResolution(getString(R.string.sc_payment_processing_message))
                    }
                }

                is SwitchToWebFormPaymentState -> {
                    with(binding.processingPaymentView) {
                        showWebView()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onTrackScreen() {
    }

    /**
     * Registered in a property initializer, which runs during construction, because
     * registerForActivityResult must be called before the fragment is created. A null result, such
     * as a cancelled scan, changes nothing.
     */
    private val startCardActivityForResult =
        registerForActivityResult(CardActivityResultContract()) { creditCard: CreditCard? ->
            creditCard?.let {
                // Uses binding, so this relies on the result arriving while the view exists.
                binding.processingPaymentView.setCreditCardDetails(it)
            }
        }

    override fun onCreditCardSubmit() {
        viewModel.onCreditCardSubmit()
    }

    override fun onInitialPageLoaded() {
        viewModel.onInitialPageLoaded()
    }

    override fun onPaymentSuccess() {
        viewModel.onPaymentSuccess()
    }

    override fun onPaymentFailure(type: ResourceError.Type) {
        viewModel.onPaymentFailure(type)
    }

    override fun onPaymentCancel() {
        viewModel.onPaymentCancel()
    }

    override fun onScanCreditCard() {
        // Launches the card-scanning activity without any input.
        startCardActivityForResult.launch(null)
    }

    private fun setupToolbar() {
        with(binding.fppToolbar) {
            setNavigationOnClickListener {
                // Cancellation is only requested here, and the view model decides what follows.
                viewModel.onRequestPaymentCancellation()
            }
        }
    }
}
