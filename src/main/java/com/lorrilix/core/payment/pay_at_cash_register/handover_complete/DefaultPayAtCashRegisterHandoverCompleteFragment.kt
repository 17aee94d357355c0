/*
 * Default handover-complete screen: it inflates its layout, binds it, and fills the animation,
 * title and description from the cash register type the view model chose, picking the cash
 * register or exit terminal variant for each. The binding exists only between onCreateView and
 * onDestroyView, and getRootView and getContentHeight both read through it, so they work only
 * while the view exists.
 */
package com.lorrilix.core.payment.pay_at_cash_register.handover_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentHandoverToPacCompleteBinding
import com.lorrilix.core.networking.payment.CashRegisterType
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider

class DefaultPayAtCashRegisterHandoverCompleteFragment : PayAtCashRegisterHandoverCompleteFragment() {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the destroyed view is not
     * held.
     */
    private var _binding: ScFragmentHandoverToPacCompleteBinding? = null

    /**
     * Each of these when expressions covers both CashRegisterType cases without an else, so adding
     * a type forces new branches here.
     */
    private fun getAnimationResId(cashRegisterType: CashRegisterType): Int = when (cashRegisterType) {
        CashRegisterType.CASH_REGISTER -> LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_HANDOVER_COMPLETE)
        CashRegisterType.EXIT_TERMINAL -> LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAY_AT_EXIT_TERMINAL_HANDOVER_COMPLETE)
    }

    private fun getDescription(cashRegisterType: CashRegisterType) = when (cashRegisterType) {
        CashRegisterType.CASH_REGISTER -> resources.getString(R.string.sc_handover_to_cash_register_complete_description)
        CashRegisterType.EXIT_TERMINAL -> resources.getString(R.string.sc_handover_to_exit_terminal_complete_description)
    }
    private fun getTitle(cashRegisterType: CashRegisterType) = when (cashRegisterType) {
        CashRegisterType.CASH_REGISTER -> resources.getString(R.string.sc_handover_to_cash_register_complete_title)
        CashRegisterType.EXIT_TERMINAL -> resources.getString(R.string.sc_handover_to_exit_terminal_complete_title)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getRootView(): View = binding.root
    /**
     * Measured height of the root view, so it is 0 until layout has happened.
     */
    override fun getContentHeight(): Int = rootView.height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sc_fragment_handover_to_pac_complete, container, false).apply {
            // The binding must be set here before the binding getter is used on the following
            // lines.
            _binding = ScFragmentHandoverToPacCompleteBinding.bind(this)
            binding.lorrilixLottieAnimationView.setAnimation(getAnimationResId(viewModel.chosenCashRegisterTypeAfterHandover))
            binding.lorrilixTitle.text = getTitle(viewModel.chosenCashRegisterTypeAfterHandover)
            binding.lorrilixDescription.text = getDescription(viewModel.chosenCashRegisterTypeAfterHandover)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
