/*
 * Fragment for the recurring payment screen, driven by the shared paymentViewModel. The binding
 * exists from onCreateView until onDestroyView. onViewCreated wires the close and pay buttons and
 * observes three LiveData streams tied to the view lifecycle. The options list rebuilds the
 * content container, the request-complete flag restyles the pay button, and a type-chooser state
 * fills in the total line. The handlers live in the companion object and receive the fragment
 * explicitly.
 */
package com.lorrilix.core.payment.recurring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentRecurringPaymentBinding

import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentState
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.payment.ShowPaymentTypeChooserPaymentState
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.TextStyleUtil

class RecurringPaymentFragment : PaymentFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: ScFragmentRecurringPaymentBinding? = null
    private val binding: ScFragmentRecurringPaymentBinding
        get() = _binding!!

    /**
     * Gives content items access to the inherited view model, since they receive only this
     * fragment in init.
     */
    fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentRecurringPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Track.screenView(TrackingEvent.ScreenView.Checkout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.frpCloseImg.setLorrilixImage(LorrilixImage.CLOSE_DARK)
        binding.frpCloseImg.setOnClickListener { onCancelClicked(this, it) }
        binding.payButton.setOnClickListener { onPayClicked(this, it) }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, before
        // these handlers could reach the cleared binding.
        paymentViewModel.recurringPaymentContentItems.observe(viewLifecycleOwner) { onRecurringOptionsChanged(this, it) }
        paymentViewModel.paymentRequestComplete.observe(viewLifecycleOwner) { onPaymentValidityChanged(this, it) }
        paymentViewModel.paymentState.observe(viewLifecycleOwner) { onPaymentStateChanged(this, it) }
    }

    private fun setupRecurringOptions(recurringPaymentContentItems: List<RecurringPaymentContentItem>) {
        // Clearing first makes each emission replace the list instead of appending to it; every
        // item gets init before its view is taken.
        binding.recurringContainer.removeAllViews()

        for (contentItem in recurringPaymentContentItems) {
            contentItem.init(this)
            binding.recurringContainer.addView(contentItem.getView())
        }
    }

    /**
     * The screen view is recorded in onResume instead, once per resume.
     */
    override fun onTrackScreen() {
        // nothing
    }

    override fun getRootView(): View {
        return binding.root
    }

    companion object {

        private fun onRecurringOptionsChanged(fragment: RecurringPaymentFragment, recurringOptions: List<RecurringPaymentContentItem>?) {
            // A null list is treated as empty, which leaves the container cleared.
            val recurringPaymentContentItems = recurringOptions ?: emptyList()
            fragment.setupRecurringOptions(recurringPaymentContentItems)
        }

        /**
         * Only the text colour and background change; the click listener stays attached in both
         * cases. If the fragment has no context, nothing is updated.
         */
        private fun onPaymentValidityChanged(fragment: RecurringPaymentFragment, validity: Boolean) {
            fragment.context?.let {
                if (validity) {
                    fragment.binding.payButton.setTextColor(ContextCompat.getColor(it, R.color.sc_default__white))
                    fragment.binding.payButton.setBackgroundResource(R.drawable.sc_payment_button_bg)
                } else {
                    fragment.binding.payButton.setTextColor(ContextCompat.getColor(it, R.color.sc_default__grey))
                    fragment.binding.payButton.setBackgroundResource(R.drawable.sc_payment_button_bg_disabled)
                }
            }
        }

        private fun onCancelClicked(fragment: RecurringPaymentFragment, view: View) {
            fragment.paymentViewModel.onRequestPaymentCancellation()
        }

        private fun onPayClicked(fragment: RecurringPaymentFragment, view: View?) {
            // With no selected payment method the click is ignored.
            val selectedItem = fragment.paymentViewModel.selectedPaymentMethod.value ?: return
            fragment.paymentViewModel.doNextPaymentAction(selectedItem.paymentAction)
        }

        private fun onPaymentStateChanged(fragment: RecurringPaymentFragment, paymentState: PaymentState) {
            // Other states leave the total text as it was. The text is the total label, a space
            // and the formatted price, with only the price part made bold.
            if (paymentState is ShowPaymentTypeChooserPaymentState) {
                val totalString = PriceFormatter.format(paymentState.initPaymentResponse.priceBreakdown.total)
                fragment.binding.totalText.text = TextStyleUtil.makeSectionsBold((fragment.getString(R.string.sc_total_amount) + " " + totalString), totalString)
            }
        }
    }
}
