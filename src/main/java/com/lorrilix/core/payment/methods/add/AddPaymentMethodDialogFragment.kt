/*
 * Shows a full-screen dialog that adds a payment method for the given id and reports how it ends.
 * In onCreate it subscribes to the view model's streams and starts the add, then draws each
 * payment state into the embedded ProcessingPaymentView. That view reports page load, card submit,
 * success, failure and cancel back through its listener, and each is forwarded to the view model.
 * The final Boolean or an error reaches the host via AddPaymentMethodListener, after which the
 * dialog dismisses itself. The current cancellation state governs both the close button and Back.
 */
package com.lorrilix.core.payment.methods.add

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentDialogAddPaymentMethodBinding

import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.payment.AddNativeFormPaymentState
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.PaymentState
import com.lorrilix.core.payment.ResolvePaymentState
import com.lorrilix.core.payment.SwitchToWebFormPaymentState
import com.lorrilix.core.payment.processing.ProcessingPaymentView
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus

class AddPaymentMethodDialogFragment : AppCompatDialogFragment(),
    ProcessingPaymentView.ProcessingPaymentListener {

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access, which is the
     * observer setup in onCreate.
     */
    private val viewModel: AddPaymentMethodViewModel by lazy {
        ViewModelProvider(this).get(AddPaymentMethodViewModel::class.java)
    }

    /**
     * Written by newInstance; the cast to a non-null type throws if the argument is missing, so
     * the fragment must be built through newInstance.
     */
    private val paymentType: PaymentType by lazy {
        arguments?.getSerializable(TYPE_ARGUMENT) as PaymentType
    }
    /**
     * First read in onCreate when starting the add; it throws just like paymentType if the
     * argument is absent.
     */
    private val id: String by lazy {
        arguments?.getString(ID_ARGUMENT) as String
    }

    private var _binding: ScFragmentDialogAddPaymentMethodBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by the host; while null, every outcome is dropped without notice, though the dialog
     * still dismisses.
     */
    var addPaymentMethodListener: AddPaymentMethodListener? = null

    companion object {
        @JvmField
        val TAG: String = AddPaymentMethodDialogFragment::class.java.name

        private const val ID_ARGUMENT = "id_argument"
        private const val TYPE_ARGUMENT = "type_argument"

        @JvmStatic
        fun newInstance(id: String, paymentType: PaymentType): AddPaymentMethodDialogFragment {
            val fragment = AddPaymentMethodDialogFragment()

            val args = Bundle()
            args.putString(ID_ARGUMENT, id)
            args.putSerializable(TYPE_ARGUMENT, paymentType)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment lifecycle, so values arrive from onStart onward, after
        // onViewCreated has created the binding.
        viewModel.getPaymentState().observe(this, ::handlePaymentState)
        viewModel.getCancellationState().observe(this, ::handleCancellationState)
        viewModel.getAllowRealPayment().observe(this, ::applyAllowRealPayment)
        viewModel.getPaymentRedirectResponse().observe(this, ::handlePaymentResource)
        viewModel.getResult().observe(this, ::handleAddResult)
        // Starts the flow right after the observers are in place, so its emissions are not missed.
        viewModel.addNewPaymentMethod(id)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the title bar so the layout alone fills the window; this must happen before the
        // dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Routes key events to handleBackKey so Back obeys the cancellation state.
        dialog.setOnKeyListener(::handleBackKey)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentDialogAddPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fdapmCloseImg.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)

        binding.processingPayment.setProcessingPaymentListener(this)

        // Stops the processing view's loading before closing; allowing state loss avoids an
        // exception if state was already saved.
        binding.fdapmCloseImg.setOnClickListener {
            binding.processingPayment.stopLoading()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the window exists by then; the transparent background lets the
        // layout draw its own frame across the full screen.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Processing Payment Listener
     */

    override fun onInitialPageLoaded() {
        // Passes the argument type so the view model can pick which form state follows the first
        // page load.
        viewModel.onInitialPageLoaded(paymentType)
    }

    override fun onCreditCardSubmit() {
        viewModel.onCreditCardSubmit()
    }

    override fun onPaymentCancel() {
        viewModel.onNewPaymentMethodAddedCancelled()
    }

    override fun onPaymentFailure(type: ResourceError.Type) {
        viewModel.onNewPaymentMethodAddedFailure(type)
    }

    override fun onPaymentSuccess() {
        viewModel.onNewPaymentMethodAddedSuccess()
    }

    /**
     * Private methods
     */

    private fun showCancellationConfirmationRequestDialog() {
        // Yes cancels through the same view-model call as the processing view's cancel; No only
        // closes the prompt.
        CustomDialog
            .Builder(requireContext(), requireActivity().supportFragmentManager)
            .setTitle(R.string.core_payment_webform_cancel_request_title)
            .setMessage(R.string.core_payment_webform_cancel_request_message)
            .addAction(Action.Default(getString(R.string.sc_yes)) { viewModel.onNewPaymentMethodAddedCancelled() })
            .addAction(Action.Cancel(getString(R.string.sc_no)))
            .show()
    }

    /**
     * Its OK action does nothing beyond closing, so the payment continues.
     */
    private fun showWarningDialog() {
        CustomDialog
            .Builder(requireContext(), requireActivity().supportFragmentManager)
            .setTitle(R.string.core_payment_webform_cancel_error_title)
            .setMessage(R.string.core_payment_webform_cancel_error_message)
            .addAction(Action.Default(getString(R.string.sc_button_ok)) {})
            .show()
    }

    /**
     * Observers
     */

    private fun applyAllowRealPayment(allowRealPayment: Boolean) {
        binding.processingPayment.setAllowRealPayment(allowRealPayment)
    }

    private fun handlePaymentState(paymentState: PaymentState) {
        // Maps each form stage to a screen in the processing view; states with no branch leave the
        // screen unchanged.
        when (paymentState) {
            is AddNativeFormPaymentState ->
                binding.processingPayment.showCreditCard(getString(R.string.core_ccform_verify_title_core), getString(R.string.core_ccform_verify_text_body_core))
            is ResolvePaymentState -> binding.processingPayment.showWaitingForPaymentResolution(getString(R.string.core_ccform_verify_text_core))
            is SwitchToWebFormPaymentState -> binding.processingPayment.showWebView()
            else -> Unit
        }
    }

    private fun handlePaymentResource(resource: Resource<PaymentRedirectResponse>) {
        when (resource.status) {
            // The non-null assertion throws if a SUCCESS arrives without a value; otherwise the
            // redirect is handed to the processing view.
            ResourceStatus.SUCCESS -> binding.processingPayment.processPayment(resource.value!!)
            ResourceStatus.ERROR -> {
                // Closes before notifying, and falls back to the generic message when the error
                // carries none.
                dismissAllowingStateLoss()
                addPaymentMethodListener?.onError(paymentType,resource.error?.getMessage() ?: getString(R.string.sc_error_unknown_message))
            }
            ResourceStatus.LOADING -> {
                // Do nothing here
            }
            else -> Unit
        }
    }

    private fun handleAddResult(resource: Resource<Boolean>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                // A value of true means added; false or null are both reported as a cancel.
                if (resource.value == true) {
                    addPaymentMethodListener?.onSuccess(paymentType)
                } else {
                    addPaymentMethodListener?.onCancel(paymentType)
                }
            }
            ResourceStatus.ERROR -> addPaymentMethodListener?.onError(paymentType, resource.error?.getMessage() ?: getString(R.string.sc_error_unknown_message))
            ResourceStatus.LOADING -> {
                // Do nothing here
            }
            else -> Unit
        }

        // Runs for every status, LOADING included, so any emission on this stream closes the
        // dialog.
        dismissAllowingStateLoss()
    }

    private fun handleCancellationState(cancellationState: CancellationState) {
        // The close button shows only when cancelling is allowed; every other state, ask-first
        // included, hides it.
        when (cancellationState) {
            is CancellationState.CANCELLATION_ALLOWED ->
                binding.fdapmCloseImg.visibility = View.VISIBLE
            else ->
                binding.fdapmCloseImg.visibility = View.GONE
        }
    }

    /**
     * Back press handler
     */

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back acts; returning true for it skips the dialog's own back cancel,
        // while the key-down returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event.action == KeyEvent.ACTION_UP) {
                // Reads the value directly; a null (nothing emitted yet) matches no branch, so
                // Back does nothing but is still consumed.
                when (val cancellationState = viewModel.getCancellationState().value) {
                    is CancellationState.CANCELLATION_ALLOWED -> dismissAllowingStateLoss()
                    is CancellationState.CANNOT_CANCEL -> if (cancellationState.showWarning) showWarningDialog()
                    is CancellationState.ASK_BEFORE_CANCELLATION -> showCancellationConfirmationRequestDialog()
                    else -> Unit
                }

                return true
            }
        }

        return false
    }

    /**
     * Implemented by the host to learn the outcome; each callback carries the payment type the
     * dialog was created with.
     */
    interface AddPaymentMethodListener {
        fun onSuccess(paymentType: PaymentType)
        fun onCancel(paymentType: PaymentType)
        fun onError(paymentType: PaymentType, message: String)
    }
}
