/*
 * Hosts the payment screen, in which either a payment web page or a native card form runs, and
 * passes events between that screen and the shared payment view model. It observes the view
 * model's allowRealPayment and paymentState. Each paymentState change is handled twice: once to
 * show or hide the toolbar back arrow, and once to choose what ProcessingPaymentView shows. The
 * view reports page loads, card submits, success, cancellation and failure through
 * ProcessingPaymentListener, and each report is forwarded to the view model. The binding exists
 * only from onCreateView to onDestroyView, and all observers are tied to the view lifecycle.
 */
package com.lorrilix.core.payment.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentProcessingPaymentBinding
import com.lorrilix.core.payment.AddNativeFormPaymentState
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.DoPaymentInWebviewPaymentState
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentState
import com.lorrilix.core.payment.ResolvePaymentState
import com.lorrilix.core.payment.SwitchToWebFormPaymentState
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.resource.ResourceError

class DoPaymentInWebviewFragment : PaymentFragment(), ProcessingPaymentView.ProcessingPaymentListener {

    private var _binding: ScFragmentProcessingPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Reports 0 until the root view has been laid out.
     */
    override fun getContentHeight(): Int = binding.root.height
    override fun getRootView(): View = binding.root
    override fun onTrackScreen() {}

    /**
     * A null value leaves the view's flag unchanged. The view only stores the flag and hands it to
     * a card form when that form is created, so a change after the form is shown does not reach
     * it.
     */
    private fun handleAllowRealPaymentChanged(isAllowed: Boolean?) {
        if (isAllowed != null) {
            binding.processingPaymentView.setAllowRealPayment(isAllowed)
        }
    }

    private fun handleCancellationStateChanged(paymentState: PaymentState) {
        val cancellationState = paymentState.cancellationState
        // ASK_BEFORE_CANCELLATION is matched by type and CANCELLATION_ALLOWED by equality. Any
        // other state clears the icon, which hides the navigation button, but the click listener
        // from setupToolbar stays set.
        if (cancellationState is CancellationState.ASK_BEFORE_CANCELLATION
            || cancellationState == CancellationState.CANCELLATION_ALLOWED
        ) {
            binding.toolbar.setNavigationIcon(
                LorrilixImageProvider.instance.getImageResId(LorrilixImage.BACK_ARROW_COLORED)
            )
        } else {
            binding.toolbar.navigationIcon = null
        }
    }

    /**
     * Maps the state to what the view shows: the redirect page, the native card form, a waiting
     * screen, or the web view itself. Any other state leaves the view as it is.
     */
    private fun handleWebviewPaymentWebForm(paymentState: PaymentState) {
        if (paymentState is DoPaymentInWebviewPaymentState) {
            binding.processingPaymentView.processPayment(paymentState.paymentRedirectResponse)
        } else if (paymentState is AddNativeFormPaymentState) {
            binding.processingPaymentView.showCreditCard(
                getString(R.string.sc_payment_mask_credit_card_title),
                getString(R.string.sc_payment_credit_card_mask_info)
            )
        } else if (paymentState is ResolvePaymentState) {
            binding.processingPaymentView.showWaitingForPaymentResolution(getString(R.string.sc_payment_resolving_payment_info2))
        } else if (paymentState is SwitchToWebFormPaymentState) {
            binding.processingPaymentView.showWebView()
        }
    }

    private fun setupToolbar() {
        // Pressing back in the toolbar only asks the view model to cancel; this fragment never
        // closes itself here.
        binding.toolbar.setNavigationOnClickListener { paymentViewModel.onRequestPaymentCancellation() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScFragmentProcessingPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Sets the toolbar's top margin to the status bar inset, which keeps the toolbar below the
        // status bar. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root)  { view: View, compat: WindowInsetsCompat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = insets.top
            compat
        }
        // Set before the observers, so callbacks from a page load started by the first state
        // delivery reach this fragment.
        binding.processingPaymentView.setProcessingPaymentListener(this)


        paymentViewModel.allowRealPayment.observe(viewLifecycleOwner) { isAllowed: Boolean? ->
            handleAllowRealPaymentChanged(isAllowed)
        }
        // Both observers watch the same LiveData and both are called on each change, so one state
        // update drives both the toolbar and the view content.
        paymentViewModel.paymentState.observe(viewLifecycleOwner) { cancellationState: PaymentState ->
            handleCancellationStateChanged(cancellationState)
        }
        paymentViewModel.paymentState.observe(viewLifecycleOwner) { paymentState: PaymentState ->
            handleWebviewPaymentWebForm(paymentState)
        }
    }

    override fun onInitialPageLoaded() {
        paymentViewModel.onInitialPageLoaded()
    }

    override fun onCreditCardSubmit() {
        paymentViewModel.onCreditCardSubmit()
    }

    override fun onPaymentSuccess() {
        // Success is not treated as final here. The view model is asked to wait for a payment
        // action update, with successVibrateOnAdvance set to false.
        paymentViewModel.waitForPaymentActionUpdate(successVibrateOnAdvance = false)
    }

    override fun onPaymentCancel() {
        paymentViewModel.onPaymentCancel()
    }

    override fun onPaymentFailure(type: ResourceError.Type) {
        paymentViewModel.onPaymentFailure(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view hierarchy while it lives
        // on without a view.
        _binding = null
    }
}
