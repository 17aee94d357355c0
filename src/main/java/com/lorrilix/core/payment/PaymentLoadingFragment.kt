package com.lorrilix.core.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.databinding.ScFragmentPaymentLoadingBinding
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.util.util.LifecycleAwareCallback

class PaymentLoadingFragment() : PaymentFragment() {

    private var _binding: ScFragmentPaymentLoadingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why
     * finishPendingTransitions checks _binding before touching it.
     */
    internal val binding get() = _binding!!

    override fun getRootView(): View = binding.root

    /**
     * The callback is ignored, and construction delegates to the empty constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    @Deprecated("Use the empty constructor")
    constructor(
        onSuccess: (orderId: String, callPaymentFinish: Boolean) -> Unit
    ) : this()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScFragmentPaymentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy and marks the view as gone for
        // finishPendingTransitions.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never reaches a null binding.
        paymentViewModel.paymentState.observe(viewLifecycleOwner) {
            when (it) {
                is InitPaymentState -> showLoading(PaymentLoadingView.PaymentLoadingState.INITIALISATION)
                is ProcessingPaymentState -> {
                    // If a processing state arrives while the view still shows INITIALISATION, it
                    // goes through TRANSFORMATION_TO_PROCESSING; for example, Init followed by
                    // Processing takes this branch, and any other current state jumps straight to
                    // PROCESSING.
                    if (binding.loadingView.currentState == PaymentLoadingView.PaymentLoadingState.INITIALISATION) {
                        showLoading(PaymentLoadingView.PaymentLoadingState.TRANSFORMATION_TO_PROCESSING)
                    } else {
                        showLoading(PaymentLoadingView.PaymentLoadingState.PROCESSING)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun showLoading(paymentLoadingState: PaymentLoadingView.PaymentLoadingState) {
        when (paymentLoadingState) {
            PaymentLoadingView.PaymentLoadingState.INITIALISATION -> {
                // Only the initialisation state passes paymentInitType to the view.
                binding.loadingView.setState(
                    PaymentLoadingView.PaymentLoadingState.INITIALISATION,
                    null,
                    false,
                    paymentViewModel.paymentInitType
                )
            }
            PaymentLoadingView.PaymentLoadingState.PROCESSING -> {
                binding.loadingView.setState(
                    PaymentLoadingView.PaymentLoadingState.PROCESSING,
                    null,
                    false
                )
            }
            PaymentLoadingView.PaymentLoadingState.TRANSFORMATION_TO_PROCESSING -> {
                // This is a three-step chain: the current loop ends, then the transformation
                // plays, then its callback switches to PROCESSING. Each step is wrapped in a
                // LifecycleAwareCallback bound to the fragment lifecycle.
                binding.loadingView.stopAtTheEndOfLoop(
                    LifecycleAwareCallback(lifecycle) {
                        binding.loadingView.setState(
                            PaymentLoadingView.PaymentLoadingState.TRANSFORMATION_TO_PROCESSING,
                            LifecycleAwareCallback(lifecycle) {
                                binding.loadingView.setState(PaymentLoadingView.PaymentLoadingState.PROCESSING, null)
                            }
                        )
                    }
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * This screen reports no tracking event.
     */
    override fun onTrackScreen() {}

    override fun doPaymentActivityDisappearanceTransition(
        fragmentBackgroundView: View,
        completion: LifecycleAwareCallback<Unit>
    ) {
        // Wait for pending animations before continue
        finishPendingTransitions(
            LifecycleAwareCallback(lifecycle) {

                // This runs only after pending transitions complete. It grows the background view
                // to the full root height and fades this fragment's root out while moving it 50dp
                // down, then signals completion from the end action.
                AdditiveAnimator(fragmentBackgroundView)
                    .height(fragmentBackgroundView.rootView.height)
                    .target(rootView)
                    .alpha(0F)
                    .translationY(DpConverter.convertDpToPx(50F, requireContext()).toFloat())
                    .addEndAction { completion.onComplete(Unit) }
                    .start()
            }
        )
    }

    /**
     * Completion is called at once when there is no activity, when the state is error, chooser or
     * webview, when the view is destroyed, or when nothing is animating. Otherwise it is called
     * only after the SUCCESS state finishes.
     */
    override fun finishPendingTransitions(completion: LifecycleAwareCallback<Unit>) {
        val activity = activity
        if (activity == null) {
            completion.onComplete(Unit)
            return
        }

        // For these states the loading view does not play the success sequence.
        if (paymentViewModel.paymentState.value is ErrorPaymentState ||
            paymentViewModel.paymentState.value is ShowPaymentTypeChooserPaymentState ||
            paymentViewModel.paymentState.value is DoPaymentInWebviewPaymentState
        ) {
            completion.onComplete(Unit)
            return
        }

        // Guards the binding getter, which would throw after onDestroyView.
        if (_binding == null) {
            completion.onComplete(Unit)
            return
        }

        if (!binding.loadingView.isAnimating) {
            completion.onComplete(Unit)
        } else {
            // The current loop is allowed to end before SUCCESS is set, and the caller's
            // completion waits for SUCCESS's own callback.
            binding.loadingView.stopAtTheEndOfLoop(
                LifecycleAwareCallback(lifecycle) {
                    binding.loadingView.setState(
                        PaymentLoadingView.PaymentLoadingState.SUCCESS,
                        LifecycleAwareCallback(lifecycle) {
                            completion.onComplete(Unit)
                        }
                    )
                }
            )
        }
    }
}
