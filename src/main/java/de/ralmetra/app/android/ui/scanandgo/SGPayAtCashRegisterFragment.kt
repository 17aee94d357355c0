/*
 * Shows the pay-at-cash-register screen: it turns the payment view model's state into a scannable
 * code image, an error dialog or a log line. The view binding lives between onCreateView and
 * onDestroyView, and every view access goes through it. The screen keeper is held between onResume
 * and onPause. The code bitmap is drawn off the main thread and then faded in over the progress
 * bar. The button's only job is to cancel the payment through the view model.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.google.zxing.WriterException
import com.lorrilix.core.payment.ErrorPaymentState
import com.lorrilix.core.payment.WaitForCashRegisterHandoverPaymentState
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterCodeFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentPayAtCashRegisterBinding
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.toolbox.android.view.ScreenKeeper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SGPayAtCashRegisterFragment : PayAtCashRegisterFragment() {

    /**
     * Null outside the view's lifetime, so getRootView and the other !! accesses must only run
     * while the view exists.
     */
    private var binding: FragmentPayAtCashRegisterBinding? = null

    override fun getRootView() = binding!!.root

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first onResume
     * creates it.
     */
    private val screenKeeper: ScreenKeeper by lazy {
        ScreenKeeper(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pay_at_cash_register, group, false)
        binding = FragmentPayAtCashRegisterBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Undoes the keep from onResume, so the keeper is held only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        screenKeeper.unkeep()
    }

    override fun onResume() {
        super.onResume()
        screenKeeper.keep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentViewModel.paymentState.observe(viewLifecycleOwner) { paymentState ->
            when (paymentState) {
                is WaitForCashRegisterHandoverPaymentState -> {
                    val code = paymentState.payAtCashRegisterParams?.codeContent.orEmpty()
                    // Tied to the view's lifecycle, so the coroutine is cancelled when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The height is used for both sides, so the code is drawn square; it is
                        // read on the main thread before switching dispatchers.
                        val size = binding!!.codeImage.layoutParams.height
                        val context = requireContext()
                        val codeBitmap = withContext(Dispatchers.Default) { // prepare bitmap on background thread
                            try {
                                PayAtCashRegisterCodeFactoryProvider.factory
                                    .getPayAtCashRegisterCodeBitmap(context, code, true, size, size)
                            } catch (ex: WriterException) {
                                Timber.e(ex)
                                null
                            }
                        }
                        codeBitmap?.let {
                            binding!!.codeImage.setImageBitmap(codeBitmap)
                            // The progress bar fades out first; then() chains the code image's
                            // fade-in after it.
                            AdditiveAnimator(binding!!.progressBar)
                                .alpha(0f)
                                .then()
                                .target(binding!!.codeImage)
                                .alpha(1f)
                                .start()
                        }
                    }
                }
                is ErrorPaymentState -> Dialogs.showMessageDialog(ContextThemeWrapper(requireContext(), R.style.SGPayAtCashRegisterDialog)) {
                    getString(R.string.sg_pay_at_cash_register_error)
                }
                else -> Timber.d("State %s suspended", paymentState)
            }
        }

        binding!!.button.setOnClickListener(::onClosePayAtCashRegisterClick)
    }

    private fun onClosePayAtCashRegisterClick(view: View) {
        // The clicked view is ignored; the click only asks the view model to cancel the payment.
        paymentViewModel.cancelPACPayment()
    }
}
